/*
 * Logs a warning containing the a and b values of an error passed to a, under an empty log tag.
 */
package app.coloring.callbacks;

import android.util.Log;

public final class ConsentLoadErrorLogger implements b.j.b.f.b_2.a {
    /**
     * Shared single instance; the class holds no state.
     */
    public static final ConsentLoadErrorLogger instance = new ConsentLoadErrorLogger();

    @Override
    public final void a(b.j.b.f.e error) {
        // A null error is ignored instead of logged.
        if (error != null) {
            String msg = String.format("requestConsentInfoUpdate loadAndShowError : %s: %s", error.a, error.b);
            Log.w("", msg);
        }
    }
}
