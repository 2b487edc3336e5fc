/*
 * Runs a caller's action behind an interstitial ad. If AdManager reports the shared interstitial
 * unit ready, the ad is shown and the action waits for its close callback. Otherwise the action
 * runs at once.
 */
package app.coloring.callbacks.action;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;

import app.config.AdUnitIds;
import app.monetize.AdManager;

public class ActionHelper {

    public interface ActionCallback {
        void onAction();
    }

    /** Runs the action after an interstitial when one can be shown, else at once. */
    public static void doAction(Activity activity, final ActionCallback callback) {
        if (AdManager.canShowInterstitial(AdUnitIds.interstitial, activity)) {
            AdManager.showInterstitial2(activity, AdUnitIds.interstitial, new MediationCaller() {
                @Override
                public void onAdClosed(String unitId, int type) {
                    // Only the close event triggers the action on this path, so if the ad never
                    // closes the action does not run.
                    super.onAdClosed(unitId, type);
                    callback.onAction();
                }
            });
        } else {
            callback.onAction();
        }
    }
}
