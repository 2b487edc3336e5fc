/*
 * Handles the privacy-agreement checkbox: when it is checked and no splash timer is running, the
 * privacy step is confirmed. If a splash interstitial is already loaded and the privacy dialog is
 * not on screen, the ad is shown first to non-premium users and confirmation follows 500 ms later.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.MediationCaller;
import android.os.Handler;
import android.widget.CompoundButton;

import com.telmevia.coloringbook.Launcher;

import app.monetize.AdManager;
import app.config.AdConfig;
import app.core.data.prefs.PremiumStore;

/**
 * 同意隐私协议开关
 */
public class AutoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Launcher launcher;

    public AutoCheckChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // While splashTimer is non-null, the launch timer still owns the flow, so checking the box
        // does nothing.
        if (isChecked && launcher.splashTimer == null) {
            if (AdManager.isSplashInterstitialLoaded2(AdConfig.splashUnitId)) {
                // If the privacy dialog is on screen, nothing happens here.
                if (launcher.privacyDialog == null || !launcher.privacyDialog.isShowing()) {
                    String placementId = AdConfig.placementId;
                    boolean isPremium = PremiumStore.isPremium(launcher);
                    if (!isPremium) {
                        AdManager.showSplashInterstitial2(launcher, placementId, new MediationCaller());
                    }
                    // The 500 ms delay applies even to premium users, who see no ad.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Launcher.confirmPrivacy(launcher);
                        }
                    }, 500);
                }
            } else {
                // Without a loaded splash ad, the privacy step is confirmed immediately.
                Launcher.confirmPrivacy(launcher);
            }
        }
    }


}
