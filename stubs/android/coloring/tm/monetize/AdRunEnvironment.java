// Stand-in for the ad mediation SDK: the switch that allows or blocks app-switch ads.
package android.coloring.tm.monetize;

public class AdRunEnvironment {
    public static boolean adSwitchEnable = true;

    public static void setAdSwitchEnable(boolean enable) {
        adSwitchEnable = enable;
    }
}
