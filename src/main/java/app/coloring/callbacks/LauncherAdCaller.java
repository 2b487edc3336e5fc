/*
 * Receives the splash ad's mediation callbacks for the launcher and records in launcher.adLoaded
 * that the ad has loaded. If privacy has not yet been handled, it ends the launch timer early,
 * fills the progress bar and sends message 7 one second later.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.Launcher;

public class LauncherAdCaller extends MediationCaller {
    public final Launcher launcher;

    public LauncherAdCaller(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded(String s) {
        super.onAdLoaded(s);
        launcher.adLoaded = true;
        Logger.d("onAdLoaded   adLoaded:" + launcher.adLoaded + " hasEnterTimerFinish:" + launcher.privacyHandled);
        // This branch needs a non-null splashTimer. When privacy is already handled, only the flag
        // is updated.
        if (!launcher.privacyHandled) {
            launcher.splashTimer.cancel();
            launcher.splashTimer = null;
            // Setting progress to the bar's max shows the bar as complete before the delayed
            // message.
            launcher.progressBar.setProgress(launcher.progressBar.getMax());
            launcher.uiHandler.sendEmptyMessageDelayed(7, 1000);
        }
    }
}
