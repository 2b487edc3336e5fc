package app.core.config;

/**
 * Values GameApp.onCreate fills in before initSdks.
 */
public class AppGlobals {
    public static int sdkInt;
    public static int versionCode;
    public static int dimensionSize;
    public static int level;
    public static boolean isDebugBuild;
    public static boolean isAppShare;
}
