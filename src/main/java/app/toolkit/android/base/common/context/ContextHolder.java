package app.toolkit.android.base.common.context;

import android.content.Context;

/**
 * The application context, set by GameApp.initSdks.
 */
public class ContextHolder {
    public static Context context;

    public static Context get() {
        return context;
    }
}
