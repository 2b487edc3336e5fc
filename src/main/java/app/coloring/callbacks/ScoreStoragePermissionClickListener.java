/*
 * On click, requests through PermissionX the storage permission that matches the SDK level, using
 * the Completed activity as host. The answer goes to a PermissionResultCallback, which calls
 * onPermissionResult(true) only after a full grant and a passing storage check.
 */
package app.coloring.callbacks;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.telmevia.coloringbook.Completed;

public final class ScoreStoragePermissionClickListener implements View.OnClickListener {
    public final Completed completed;

    public ScoreStoragePermissionClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onClick(View view) {
        // API 33 (TIRAMISU) and above pass READ_MEDIA_IMAGES; older versions pass
        // WRITE_EXTERNAL_STORAGE; both answers go to PermissionResultCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(completed).permissions(Manifest.permission.READ_MEDIA_IMAGES).request(new PermissionResultCallback(completed));
        } else {
            PermissionX.init(completed).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionResultCallback(completed));
        }
    }
}
