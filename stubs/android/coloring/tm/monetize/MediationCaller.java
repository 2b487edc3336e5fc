// Stand-in for the ad mediation SDK: the ad event callback; every event is a no-op by default.
package android.coloring.tm.monetize;

public class MediationCaller {
    public void onAdError(int code, String msg) {
    }

    public void onAdClosed(String unitId, int type) {
    }

    public void onAdLoaded(String unitId) {
    }

    public void onAdImpression(String unitId) {
    }

    public void onAdClick() {
    }
}
