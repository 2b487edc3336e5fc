package app.config;

/**
 * Ad settings; the splash ids are the same unit as AdUnitIds.splashUnitId.
 */
public class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public static String splashUnitId = AdUnitIds.splashUnitId;
    public static String placementId = AdUnitIds.splashUnitId;

    public static AdConfig getInstance() {
        return instance;
    }
}
