/*
 * Lists the four activity lifecycle steps that ActivityCallbacks forwards; each step receives the
 * activity concerned.
 */
package app.core.base.runtime.internal.listener;

import android.app.Activity;

public interface TrackerListener {
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);
}
