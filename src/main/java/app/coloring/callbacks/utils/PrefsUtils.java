/*
 * Opens SharedPreferences in private mode by file name, falling back to the package's default
 * preferences file; getInt reads from that default file.
 */
package app.coloring.callbacks.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    // A null name gives the default preferences file (<package>_preferences).
    public static SharedPreferences getPreferences(Context context, String name) {
        if (name == null) {
            name = context.getPackageName() + "_preferences";
        }
        // MODE_PRIVATE limits the file to this app's uid.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return getPreferences(context, null).getInt(key, def);
    }
}
