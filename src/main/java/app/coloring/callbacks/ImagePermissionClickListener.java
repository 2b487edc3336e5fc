package app.coloring.callbacks;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.telmevia.coloringbook.Completed;

public final class ImagePermissionClickListener implements View.OnClickListener {
    public final Completed completed;

    public ImagePermissionClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onClick(View view) {
        // Below API 33, WRITE_EXTERNAL_STORAGE goes to PermissionResultCallback; from API 33,
        // READ_MEDIA_IMAGES goes to the same callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionX.init(completed).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionResultCallback(completed));
        } else {
            PermissionX.init(completed).permissions(Manifest.permission.READ_MEDIA_IMAGES).request(new PermissionResultCallback(completed));
        }
    }
}
