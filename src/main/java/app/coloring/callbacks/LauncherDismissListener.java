/*
 * When the privacy dialog closes with the checkbox checked, asks AdManager to show the splash
 * interstitial to non-premium users, then confirms privacy 500 ms later.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.MediationCaller;
import android.content.DialogInterface;
import android.os.Handler;

import com.telmevia.coloringbook.Launcher;

import app.monetize.AdManager;
import app.config.AdConfig;
import app.core.data.prefs.PremiumStore;

public class LauncherDismissListener implements DialogInterface.OnDismissListener {
    public final Launcher launcher;

    public LauncherDismissListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Closing the dialog with the box unchecked leaves the launcher waiting.
        if (launcher.privacyCheckBox.isChecked()) {
            String placementId = AdConfig.placementId;
            boolean isPremium = PremiumStore.isPremium(launcher);
            // Unlike LauncherCheckRunnable, this path does not first check that the splash ad is
            // loaded.
            if (!isPremium) {
                AdManager.showSplashInterstitial2(launcher, placementId, new MediationCaller());
            }
            // Premium users also wait 500 ms before confirmation.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Launcher.confirmPrivacy(launcher);
                }
            }, 500);
        }
    }
}
