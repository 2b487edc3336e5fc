package app.coloring.callbacks.listener;

/**
 * Gets the answer of a dialog: checkedId is the DialogInterface button id.
 */
public interface DialogResultCallback {
    void onResult(int checkedId, String other);
}
