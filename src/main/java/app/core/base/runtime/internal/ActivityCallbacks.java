/*
 * As the application's activity lifecycle callbacks, it forwards created, resumed, paused and
 * destroyed events to whatever listener ActivityTracker.listener holds at that moment. Started,
 * stopped and save-state events are ignored.
 */
package app.core.base.runtime.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.core.base.runtime.ActivityTracker;
import app.core.base.runtime.internal.listener.TrackerListener;

/**
 * Passes activity lifecycle steps on to ActivityTracker.listener, when there is one.
 */
public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The static field is read into a local once, so a listener replaced or cleared between
        // the check and the call cannot cause a NullPointerException.
        TrackerListener listener = ActivityTracker.listener;
        if (listener != null) {
            listener.onActivityCreated(activity);
        }
    }

    /**
     * Left empty because TrackerListener has no started, stopped or save-state methods to forward
     * to.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TrackerListener listener = ActivityTracker.listener;
        if (listener != null) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        TrackerListener listener = ActivityTracker.listener;
        if (listener != null) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        TrackerListener listener = ActivityTracker.listener;
        if (listener != null) {
            listener.onActivityDestroyed(activity);
        }
    }
}
