/*
 * Replays a finished picture on the Completed screen. It loads the filled ids and sort colors into
 * the coloring view, shows the success and coloring views, hides the loading view, and starts
 * auto-play with a FinishRevealListener attached.
 */
package app.coloring.callbacks;

import android.view.View;

import com.telmevia.coloringbook.Completed;

import app.coloring.callbacks.widget.ColoringView;

public final class FillSortColorsRunnable implements Runnable {
    public final Completed completed;
    public final String filledIds;
    public final String sortColors;

    public FillSortColorsRunnable(Completed completed, String filledIds, String sortColors) {
        this.completed = completed;
        this.filledIds = filledIds;
        this.sortColors = sortColors;
    }

    @Override
    public final void run() {
        ColoringView coloringView = completed.coloringView;
        // If the coloring view is gone by the time this runs, nothing happens.
        if (coloringView != null) {
            // The data is set before the views become visible and before auto-play starts, so
            // playback uses the new ids and colors.
            coloringView.setFilledIds(this.filledIds);
            completed.coloringView.setAllSortColors(this.sortColors);
            // The listener is attached before startAutoPlay so the end of playback is not missed.
            completed.coloringView.setAutoPlayListener(new FinishRevealListener(completed));
            completed.successView.setVisibility(View.VISIBLE);
            completed.coloringView.setVisibility(View.VISIBLE);
            completed.loadingView.setVisibility(View.GONE);
            completed.coloringView.startAutoPlay(false);
        }
    }
}
