/*
 * Drives the launcher's progress bar toward a fixed 3000, whatever the total duration. When the
 * timer ends, it releases launcher.splashTimer and sends message 7 to the launcher's UI handler.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.Logger;

import com.telmevia.coloringbook.Launcher;

import app.common.base.util.CountdownTimer;

/**
 * 进度上限固定为3000的倒计时器，progressTarget 参数未使用
 */
public class FixedProgressTimer extends CountdownTimer {
    public final Launcher launcher;

    public FixedProgressTimer(Launcher launcher, long totalMilliseconds, long intervalInMilliseconds, int progressTarget) {
        super(totalMilliseconds, intervalInMilliseconds);
        this.launcher = launcher;
    }

    @Override
    public void onFinish() {
        // splashTimer is cleared first, so AutoCheckChangeListener sees no running timer from here
        // on.
        launcher.splashTimer = null;
        Logger.d("setProgress onFinish:" + launcher.adLoaded);
        Logger.d("setProgress:3000");
        launcher.progressBar.setProgress(3000);
        launcher.uiHandler.sendEmptyMessage(7);
    }

    @Override
    public void onTick(long remainingTime) {
        // For example, 2400 ms remaining gives 600; a total above 3000 ms gives negative values on
        // early ticks.
        int progress = (int) (3000 - remainingTime);
        Logger.d("setProgress:" + progress);
        launcher.progressBar.setProgress(progress);
    }
}
