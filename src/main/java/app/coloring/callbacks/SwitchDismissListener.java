/*
 * When a dialog closes, preloads an interstitial ad for the AppSwitchManager's activity, but only
 * while no switch is in progress.
 */
package app.coloring.callbacks;

import android.content.DialogInterface;

import com.telmevia.coloringbook.AppSwitchManager;

import app.monetize.AdManager;

/**
 * Stores the AppSwitchManager whose activity is used for preloading.
 */
public final class SwitchDismissListener implements DialogInterface.OnDismissListener {
    public final AppSwitchManager switchManager;

    public SwitchDismissListener(AppSwitchManager switchManager) {
        this.switchManager = switchManager;
    }

    /**
     * onDismiss runs whenever the dialog closes, however it was closed.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // During a switch, no preload is started.
        if (!switchManager.isSwitching()) {
            AdManager.preloadInterstitial(switchManager.activity);
        }
    }
}
