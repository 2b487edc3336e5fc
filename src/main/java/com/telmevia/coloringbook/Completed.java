/*
 * Builds the finished-picture screen in code: a hidden ColoringView under a spinner, a hidden Done
 * button, a Close/Save/Download bar, and a title-less three-button dialog whose answer goes to
 * ColorsDialogResultListener with the two intent strings. saveProgress stores those strings in
 * preferences. onPermissionResult renders the view into a PNG in the shared pictures collection.
 */
package com.telmevia.coloringbook;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.coloring.callbacks.ColorsDialogResultListener;
import app.coloring.callbacks.CompletedFinishListener;
import app.coloring.callbacks.CompletedSuccessListener;
import app.coloring.callbacks.ImagePermissionClickListener;
import app.coloring.callbacks.ScoreStoragePermissionClickListener;
import app.coloring.callbacks.action.ActionHelper;
import app.coloring.callbacks.utils.PrefsUtils;
import app.coloring.callbacks.widget.ColoringView;

/**
 * Screen of a finished picture (extras "filledIds" and "sortColors"). A dialog asks what to do:
 * save the progress, close it, or replay the picture (ColorsDialogResultListener). Message 1005
 * finishes the screen.
 */
public class Completed extends AppCompatActivity {

    /**
     * Raw extras: null when the intent lacks them, and passed unchanged to the result listener and
     * to saveProgress.
     */
    public String filledIds;
    public String sortColors;
    public ColoringView coloringView;
    public View successView;
    public View loadingView;
    /**
     * Bound to the main looper, so messages are handled on the UI thread; any message other than
     * 1005 is ignored.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1005) {
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filledIds = getIntent().getStringExtra("filledIds");
        sortColors = getIntent().getStringExtra("sortColors");

        // The picture stays hidden behind the loading view until a replay starts.
        FrameLayout root = new FrameLayout(this);
        coloringView = new ColoringView(this);
        coloringView.setVisibility(View.GONE);
        root.addView(coloringView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        successView = button("Done", v -> ActionHelper.doAction(this, new CompletedSuccessListener(this)));
        successView.setVisibility(View.GONE);
        root.addView(successView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        LinearLayout bar = new LinearLayout(this);
        root.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        // Done and Close go through ActionHelper.doAction, while Save and Download attach their
        // permission listeners directly as click listeners.
        bar.addView(button("Close", v -> ActionHelper.doAction(this, new CompletedFinishListener(this))));
        bar.addView(button("Save", new ImagePermissionClickListener(this)));
        bar.addView(button("Download", new ScoreStoragePermissionClickListener(this)));
        setContentView(root);

        ColorsDialogResultListener resultListener = new ColorsDialogResultListener(this, filledIds, sortColors);
        // One listener serves all three buttons. which arrives as the pressed button's
        // DialogInterface constant: positive -1 for Save, negative -2 for Close, neutral -3 for
        // Replay. The second argument is always null.
        DialogInterface.OnClickListener answer = (dialog, which) -> resultListener.onResult(which, null);
        new AlertDialog.Builder(this)
                .setPositiveButton("Save", answer)
                .setNegativeButton("Close", answer)
                .setNeutralButton("Replay", answer)
                .show();
    }

    /**
     * Keeps the picture's filled ids and colours in the default preferences.
     */
    public void saveProgress() {
        // Passing null to putString removes the key, so a missing extra clears an earlier saved
        // value; apply writes asynchronously.
        PrefsUtils.getPreferences(this, null).edit()
                .putString("filledIds", filledIds)
                .putString("sortColors", sortColors)
                .apply();
    }

    /**
     * Granted: the coloring view's drawing is saved as a PNG to the device's pictures.
     */
    public void onPermissionResult(boolean granted) {
        // A refusal or a missing view ends here without writing anything.
        if (!granted || coloringView == null) {
            return;
        }
        // A view that was never laid out (still hidden) is drawn at a fixed size.
        if (coloringView.getWidth() == 0 || coloringView.getHeight() == 0) {
            // At 4 bytes per ARGB_8888 pixel this fallback bitmap takes 512 × 512 × 4 = 1,048,576
            // bytes.
            coloringView.layout(0, 0, 512, 512);
        }
        Bitmap bitmap = Bitmap.createBitmap(coloringView.getWidth(), coloringView.getHeight(), Bitmap.Config.ARGB_8888);
        coloringView.draw(new Canvas(bitmap));
        // The name embeds the current time in milliseconds, as coloring_<millis>.png.
        // try-with-resources closes the stream, and any failure is printed and swallowed, so the
        // caller gets no signal.
        try (OutputStream out = openPicture("coloring_" + System.currentTimeMillis() + ".png")) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the storage route by API level. From Android 10 (Q) it inserts a MediaStore row under
     * Pictures with the PNG MIME type and opens its stream. Earlier versions write a plain file in
     * the public Pictures directory. The caller closes the returned stream.
     */
    private OutputStream openPicture(String name) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return getContentResolver().openOutputStream(uri);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Creates Pictures when absent; if the path still cannot be written, the FileOutputStream
        // constructor throws into the caller's catch.
        dir.mkdirs();
        return new FileOutputStream(new File(dir, name));
    }

    /**
     * Builds an unstyled Button with the given label and click listener; the caller places it.
     */
    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
