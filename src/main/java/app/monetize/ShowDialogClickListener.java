/*
 * Opens a new InfoDialog on the host ShopDialog's context every time the bound view is clicked.
 */
package app.monetize;

import android.view.View;

import app.dialog.InfoDialog;

public class ShowDialogClickListener implements View.OnClickListener {
    public final ShopDialog host;

    public ShowDialogClickListener(ShopDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        new InfoDialog(host.context).show();
    }
}
