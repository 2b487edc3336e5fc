/*
 * Shows a short toast from a string resource, using the context that ContextHolder holds.
 */
package app.common.base.ui;

import android.widget.Toast;

import app.toolkit.android.base.common.context.ContextHolder;

public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(ContextHolder.get(), resId, Toast.LENGTH_SHORT).show();
    }
}
