package app.coloring.callbacks;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.telmevia.coloringbook.Completed;

public final class ImagePermissionClickListener implements View.OnClickListener {
    public final Completed completed;

    public ImagePermissionClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onClick(View view) {
        Completed completed = this.completed;
        // Below API 33, WRITE_EXTERNAL_STORAGE goes to PermissionResultCallback; from API 33,
        // READ_MEDIA_IMAGES goes to ImageMediaPermissionCallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            new b.p.a.a(completed).a(Manifest.permission.WRITE_EXTERNAL_STORAGE).e(new PermissionResultCallback(completed));
        } else {
            b.p.a.a perHelper = new b.p.a.a(completed);
            perHelper.a(Manifest.permission.READ_MEDIA_IMAGES).e(new ImageMediaPermissionCallback(completed));
        }
    }
}
