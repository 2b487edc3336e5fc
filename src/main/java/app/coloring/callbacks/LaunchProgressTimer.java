/*
 * Drives the launcher's progress bar during launch, with progressTarget as its full value. It
 * stops early once a splash interstitial is loaded, and either path ends with message 7 to the
 * launcher's UI handler.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.Logger;

import com.telmevia.coloringbook.Launcher;

import app.monetize.AdManager;
import app.config.AdConfig;
import app.common.base.util.CountdownTimer;

public class LaunchProgressTimer extends CountdownTimer {
    public final Launcher launcher;
    public final int progressTarget;

    public LaunchProgressTimer(Launcher launcher, long totalMilliseconds, long intervalInMilliseconds, int progressTarget) {
        super(totalMilliseconds, intervalInMilliseconds);
        this.launcher = launcher;
        this.progressTarget = progressTarget;
    }

    @Override
    public void onFinish() {
        // Clearing splashTimer lets AutoCheckChangeListener act on the checkbox again.
        launcher.splashTimer = null;
        Logger.d("setProgress onFinish:" + launcher.adLoaded);
        Logger.d("setProgress:" + progressTarget);
        launcher.progressBar.setProgress(progressTarget);
        launcher.uiHandler.sendEmptyMessage(7);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick checks for a loaded splash ad. launcher.splashTimer must hold this timer here,
        // and the progress update below still runs after the cancel.
        if (AdManager.isSplashInterstitialLoaded2(AdConfig.splashUnitId)) {
            launcher.splashTimer.cancel();
            launcher.splashTimer = null;
            launcher.uiHandler.sendEmptyMessage(7);
        }
        // For example, a target of 3000 with 1000 ms remaining gives 2000.
        int progress = (int) (progressTarget - millisUntilFinished);
        Logger.d("setProgress:" + progress);
        launcher.progressBar.setProgress(progress);
    }
}
