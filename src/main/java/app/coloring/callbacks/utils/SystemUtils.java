/*
 * Static helpers: a debuggable-flag check, analytics events sent through the shared Analysis
 * instance, stack-trace text, and an external-storage check.
 */
package app.coloring.callbacks.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.telmevia.coloringbook.events.Analysis;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SystemUtils {

    public static boolean isDebugBuild(Context context) {
        // True when the manifest marks the app debuggable, which debug builds do by default.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // Makes sure events can be sent; Analysis.init only keeps the context.
    public static void init(Context context) {
        Analysis.get().init(context);
    }

    public static void logEvent(String name) {
        Analysis.get().send(name);
    }

    public static void logEventValue(String name, String value) {
        Analysis.get().send(name, value);
    }

    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes the trace and its causes into the StringWriter, which then
        // returns it as one string.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static void onPermissionGranted(int code) {
        // The code is sent as its decimal string, so 3 becomes "3".
        Analysis.get().send("permission_granted", String.valueOf(code));
    }

    // The request code is not used: storage is ready when external storage is mounted.
    public static boolean isStorageReady(Context context, int requestCode) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
