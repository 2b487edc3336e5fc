/*
 * Handles the result of a dialog on the Completed screen. A positive answer saves progress, a
 * negative answer does nothing, and any other result replays the picture after 500 ms through
 * FillSortColorsRunnable with the stored filled ids and sort colors.
 */
package app.coloring.callbacks;

import android.content.DialogInterface;
import android.os.Handler;

import com.telmevia.coloringbook.Completed;

import app.coloring.callbacks.listener.DialogResultCallback;

/**
 * 对话框结果回调
 */
public final class ColorsDialogResultListener implements DialogResultCallback {
    public final Completed completed;
    public final String sortColors;
    public final String filledIds;

    /**
     * The parameter order is filledIds then sortColors, the same order FillSortColorsRunnable's
     * constructor takes.
     */
    public ColorsDialogResultListener(Completed completed, String filledIds, String sortColors) {
        this.completed = completed;
        this.sortColors = sortColors;
        this.filledIds = filledIds;
    }

    @Override
    public final void onResult(int checkedId, String other) {
        if (checkedId == DialogInterface.BUTTON_POSITIVE) {
            // Progress is saved only when the coloring view exists; otherwise the positive answer
            // is ignored.
            if (completed.coloringView != null) {
                completed.saveProgress();
            }
            return;
        }
        if (checkedId == DialogInterface.BUTTON_NEGATIVE) {
            return;
        }
        // Any result other than positive or negative, such as BUTTON_NEUTRAL, reaches this replay
        // path.
        new Handler().postDelayed(new FillSortColorsRunnable(completed, filledIds, sortColors), 500);
    }
}
