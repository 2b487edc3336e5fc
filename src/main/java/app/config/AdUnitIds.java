package app.config;

/**
 * Ad unit ids (placeholders). The alias fields carry the same id as the field they stand for, so a
 * unit loaded under one name is found under the other.
 */
public class AdUnitIds {
    public static String russiaUnitId = "russia_interstitial_unit";
    public static String defaultInterstitialUnitId = "default_interstitial_unit";
    public static String interstitialUnitId = "interstitial_unit";
    public static String splashUnitId = "splash_unit";
    public static String russiaRewardedUnitId = "russia_rewarded_unit";
    public static String nativeUnitId = "native_unit";
    public static String interstitial = interstitialUnitId;
    public static String rewardedVideo = "rewarded_unit";
    public static String splashInterstitial = splashUnitId;

    // Points the aliases at their units again.
    public static void init() {
        interstitial = interstitialUnitId;
        splashInterstitial = splashUnitId;
        AdConfig.splashUnitId = splashUnitId;
        AdConfig.placementId = splashUnitId;
    }
}
