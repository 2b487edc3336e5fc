/*
 * Makes the Completed screen's success view visible when the coloring view's auto-play ends.
 * FillSortColorsRunnable registers it just before starting auto-play.
 */
package app.coloring.callbacks;

import android.view.View;

import com.telmevia.coloringbook.Completed;

import app.coloring.callbacks.listener.TimerFinishCallback;

/**
 * 自动播放结束回调
 */
public final class FinishRevealListener implements TimerFinishCallback {
    public final Completed completed;

    public FinishRevealListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onFinish() {
        completed.successView.setVisibility(View.VISIBLE);
    }
}
