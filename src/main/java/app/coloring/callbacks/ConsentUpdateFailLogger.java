/*
 * Logs a warning containing the a and b values of a failed consent-info update, under an empty log
 * tag.
 */
package app.coloring.callbacks;

import android.util.Log;

public final class ConsentUpdateFailLogger implements b.j.b.f.c.a {
    public static final ConsentUpdateFailLogger instance = new ConsentUpdateFailLogger();

    @Override
    public final void onConsentInfoUpdateFailure(b.j.b.f.e error) {
        // There is no null check here, unlike ConsentLoadErrorLogger, so error must be non-null.
        String msg = String.format("requestConsentInfoUpdate fail: %s: %s", error.a, error.b);
        Log.w("", msg);
    }
}
