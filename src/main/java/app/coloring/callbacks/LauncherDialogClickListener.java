/*
 * Opens a fresh, cancelable privacy dialog on each click. The dialog is stored in
 * launcher.privacyDialog, and LauncherDismissListener handles what happens after it closes.
 */
package app.coloring.callbacks;

import android.view.View;

import com.telmevia.coloringbook.Launcher;

import app.coloring.callbacks.dialog.LauncherDialog;

public class LauncherDialogClickListener implements View.OnClickListener {
    public final Launcher launcher;

    public LauncherDialogClickListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the stored reference, so the other privacy handlers see only the
        // latest dialog.
        launcher.privacyDialog = new LauncherDialog(launcher);
        launcher.privacyDialog.setCancelable(true);
        launcher.privacyDialog.setOnDismissListener(new LauncherDismissListener(launcher));
        launcher.privacyDialog.show();
    }
}
