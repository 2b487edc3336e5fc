/*
 * Reports the outcome of a storage permission request to the Completed screen.
 * onPermissionResult(true) is called only when every permission was granted and
 * SystemUtils.isStorageReady passes; any other outcome shows the same denial toast.
 */
package app.coloring.callbacks;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.callback.RequestCallback;
import com.telmevia.coloringbook.Completed;

import java.util.List;

import app.coloring.callbacks.utils.SystemUtils;
import app.common.base.ui.ToastUtils;
import paint.by.number.tap.coloring.stranger.thing.R;

/**
 * 存储权限请求结果回调
 */
public class PermissionResultCallback implements RequestCallback {
    public final Completed completed;

    public PermissionResultCallback(Completed activity) {
        completed = activity;
    }

    @Override
    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        if (allGranted) {
            // A full grant is not enough on its own; failing the storage check shows the denial
            // toast and skips the callback.
            if (!SystemUtils.isStorageReady(completed, 0)) {
                ToastUtils.show(R.string.str_store_per_permission_denied_tips);
                return;
            }
            //读写权限成功
            completed.onPermissionResult(true);
        } else {
            // The toast also appears when only some permissions were denied.
            ToastUtils.show(R.string.str_store_per_permission_denied_tips);
        }
    }
}
