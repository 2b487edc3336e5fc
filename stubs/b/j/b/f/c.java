// Stand-in for Google's User Messaging Platform (consent SDK): consent information; an update
// request always succeeds.
package b.j.b.f;

import android.app.Activity;

public class c {
    public interface a {
        void onConsentInfoUpdateFailure(e error);
    }

    public interface b {
        void onConsentInfoUpdateSuccess();
    }

    public void requestConsentInfoUpdate(Activity activity, d params, b success, a failure) {
        if (success != null) {
            success.onConsentInfoUpdateSuccess();
        }
    }
}
