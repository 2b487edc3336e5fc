package app.coloring.callbacks.listener;

/**
 * Marker for objects that belong to a PlayArea.
 */
public interface PlayAreaCallback {
}
