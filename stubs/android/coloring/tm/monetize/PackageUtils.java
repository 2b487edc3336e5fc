// Stand-in for the ad mediation SDK: the device/region flags it exposes to the app.
package android.coloring.tm.monetize;

public class PackageUtils {
    public static boolean isRussia = false;
    public static boolean isTestDevice = false;
    public static boolean isShowNativeAd = true;
}
