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
        Launcher launcher = this.launcher;
        int initialFlag = Launcher.initialFlag;
        (launcher.adHelper = new LauncherDialog(launcher)).setCancelable(true);
        launcher.adHelper.setOnDismissListener(new LauncherDismissListener(launcher));
        launcher.adHelper.show();
    }
}
