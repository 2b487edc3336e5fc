/*
 * Re-checks the privacy checkbox. Unlike AutoCheckChangeListener, it ignores whether a splash
 * timer is running. When the box is checked, it confirms privacy, showing a loaded splash
 * interstitial to non-premium users first and confirming 500 ms later.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.MediationCaller;
import android.os.Handler;

import com.telmevia.coloringbook.Launcher;

import app.monetize.AdManager;
import app.config.AdConfig;
import app.core.data.prefs.PremiumStore;

public class LauncherCheckRunnable implements Runnable {
    public final Launcher launcher;

    public LauncherCheckRunnable(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // An unchecked box means nothing happens.
        if (launcher.privacyCheckBox.isChecked()) {
            if (AdManager.isSplashInterstitialLoaded2(AdConfig.splashUnitId)) {
                // If the privacy dialog is on screen, neither the ad nor confirmation occurs, even
                // with an ad loaded.
                if (launcher.privacyDialog == null || !launcher.privacyDialog.isShowing()) {
                    String placementId = AdConfig.placementId;
                    boolean isPremium = PremiumStore.isPremium(launcher);
                    if (!isPremium) {
                        AdManager.showSplashInterstitial2(launcher, placementId, new MediationCaller());
                    }
                    // Confirmation waits 500 ms whether or not an ad was shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Launcher.confirmPrivacy(launcher);
                        }
                    }, 500);
                }
            } else {
                // Without a loaded ad, confirmation happens at once.
                Launcher.confirmPrivacy(launcher);
            }
        }
    }
}
