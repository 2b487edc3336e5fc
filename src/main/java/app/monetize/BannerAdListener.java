/*
 * Sends an ad_banner_impression analytics event for each banner impression and adds one to
 * Launcher.clickCount per click, which canShowInterstitial needs above 1.
 */
package app.monetize;

import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.events.Analysis;

public class BannerAdListener extends MediationCaller {

    @Override
    public void onAdImpression(String unitId) {
        super.onAdImpression(unitId);
        Analysis.get().send("ad_banner_impression");
    }

    @Override
    public void onAdClick() {
        super.onAdClick();
        Launcher.clickCount++;
    }
}
