package app.core.base.runtime;

import android.app.Application;

import app.core.base.runtime.internal.ActivityTrackerImpl;
import app.core.base.runtime.internal.listener.TrackerListener;

/**
 * Static access to the activity tracking that GameApp.onCreate sets up.
 */
public class ActivityTracker {
    public static TrackerListener listener;
    public static Application application;
    public static ActivityTrackerImpl tracker;
}
