package app.coloring.callbacks.listener;

/**
 * Told once when a timed run (e.g. ColoringView auto-play) ends.
 */
public interface TimerFinishCallback {
    void onFinish();
}
