/*
 * Builds the privacy policy dialog in code: a padded vertical layout with the scrollable policy
 * text above an OK button, and the title taken from resources.
 */
package app.coloring.callbacks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import paint.by.number.tap.coloring.stranger.thing.R;

/**
 * Shows the privacy policy text; the button, back or a touch outside dismisses it.
 */
public class LauncherDialog extends Dialog {

    public LauncherDialog(Context context) {
        super(context);
        setTitle(R.string.privacy_policy_title);
        setCanceledOnTouchOutside(true);
        // 16dp converted to pixels; at density 2.0 this gives 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);
        // Height 0 with weight 1 gives the scroll view the space left after the button. Long
        // policy text then scrolls while OK stays on screen.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);
        setContentView(root);
    }
}
