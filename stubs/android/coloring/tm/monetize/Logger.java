// Stand-in for the ad mediation SDK: its debug logger.
package android.coloring.tm.monetize;

import android.util.Log;

public class Logger {
    public static void d(String msg) {
        Log.d("Mediation", msg);
    }
}
