/*
 * Reads and writes the premium flag, which defaults to false. It uses the shared preferences field
 * when set, otherwise the file opened from the caller's context. savePremium only ever sets the
 * flag to true. getProcessName looks up the current process name.
 */
package app.core.data.prefs;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Whether the user bought premium, kept in the "jesus_color_config" preferences.
 */
public class PremiumStore {
    // Set by AppStartupRunnable; until then the file is opened from the given context.
    public static SharedPreferences preferences;

    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean("premium", false);
    }

    public static void savePremium(Context context) {
        // apply writes to disk in the background, but a read right after still returns true from
        // the in-memory copy.
        prefs(context).edit().putBoolean("premium", true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return preferences != null ? preferences
                : context.getSharedPreferences("jesus_color_config", Context.MODE_PRIVATE);
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName exists from API 28; older versions search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Null when ActivityManager is unavailable or lists no process with this pid, so callers
        // must handle null.
        return null;
    }
}
