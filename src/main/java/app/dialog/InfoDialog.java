/*
 * A dialog whose content is one padded TextView, built in onCreate, with fixed English text about
 * hints and hints packs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/** Explains the hints packs of the shop. */
public class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        // 16dp in pixels, so 48 px at density 3.0.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("A hint shows you where to paint the selected color. "
                + "Hints packs add hints to your balance; bigger packs come with a discount.");
        setContentView(text);
    }
}
