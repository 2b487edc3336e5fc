package app.coloring.callbacks;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.telmevia.coloringbook.Completed;

public final class ScoreStoragePermissionClickListener implements View.OnClickListener {
    public final Completed completed;

    public ScoreStoragePermissionClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public final void onClick(View view) {
        // API 33 (TIRAMISU) and above pass READ_MEDIA_IMAGES with MediaPermissionCallback; older
        // versions pass WRITE_EXTERNAL_STORAGE with StoragePermissionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            new b.p.a.a(completed).a(Manifest.permission.READ_MEDIA_IMAGES).e(new MediaPermissionCallback(completed));
        } else {
            new b.p.a.a(completed).a(Manifest.permission.WRITE_EXTERNAL_STORAGE).e(new StoragePermissionCallback(completed));
        }
    }
}
