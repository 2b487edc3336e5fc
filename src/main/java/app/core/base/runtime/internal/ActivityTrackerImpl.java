/*
 * Plain holder of an application, an ActivityCallbacks instance and a TrackerListener, with no
 * behaviour of its own.
 */
package app.core.base.runtime.internal;

import android.app.Application;

import app.core.base.runtime.internal.listener.TrackerListener;

public class ActivityTrackerImpl {
    public Application application;
    public ActivityCallbacks callbacks;
    public TrackerListener listener;
}
