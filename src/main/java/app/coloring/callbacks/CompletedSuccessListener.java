/*
 * Does the same as CompletedFinishListener: it sets RESULT_OK with an empty Intent on Completed,
 * then sends message 1005 after 100 ms.
 */
package app.coloring.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.telmevia.coloringbook.Completed;

import app.coloring.callbacks.action.ActionHelper;

public final class CompletedSuccessListener implements ActionHelper.ActionCallback {
    public final Completed completed;

    public CompletedSuccessListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onAction() {
        completed.setResult(Activity.RESULT_OK, new Intent());
        // The 100 ms delay lets onAction return before the handler processes 1005.
        completed.handler.sendEmptyMessageDelayed(1005, 100L);
    }
}
