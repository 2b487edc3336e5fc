/*
 * Implements TrackerListener by following only resume and pause; created and destroyed events are
 * ignored.
 */
package app.core.base.runtime.internal.defaults;

import android.app.Activity;

import app.core.base.runtime.internal.listener.TrackerListener;

/**
 * Keeps the activity that is currently resumed, or null.
 */
public class DefaultTrackerListener implements TrackerListener {
    public Activity currentActivity;

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clearing only for the same activity keeps a newer resumed activity in place if another
        // activity's pause is reported after it.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
