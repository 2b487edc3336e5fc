/*
 * When its action fires, sets RESULT_OK with an empty Intent on the Completed activity, then sends
 * message 1005 to that activity's handler after 100 ms.
 */
package app.coloring.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.telmevia.coloringbook.Completed;

import app.coloring.callbacks.action.ActionHelper;

public final class CompletedFinishListener implements ActionHelper.ActionCallback {
    public final Completed completed;

    public CompletedFinishListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onAction() {
        completed.setResult(Activity.RESULT_OK, new Intent());
        // The result is set before the delayed message, so it is already in place when the handler
        // acts.
        completed.handler.sendEmptyMessageDelayed(1005, 100L);
    }
}
