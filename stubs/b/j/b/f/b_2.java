// Stand-in for Google's User Messaging Platform (consent SDK): the consent form. No form is
// required here, so loading and showing it ends at once with no error.
package b.j.b.f;

import android.app.Activity;

public class b_2 {
    public interface a {
        void a(e error);
    }

    /** Loads and shows the form if required; it never is, so the listener gets a null error. */
    public static void a(Activity activity, a listener) {
        if (listener != null) {
            listener.a(null);
        }
    }
}
