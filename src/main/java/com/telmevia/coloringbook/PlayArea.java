/*
 * Downloads the picture at the intent's url into a cache file and shows it once loaded. onCreate
 * builds an image view, a horizontal progress bar and a hidden message, then starts download. The
 * download listener feeds handler, which moves the bar, shows the failure text or decodes the
 * finished file. onRestart hands a PlayAreaResumeListener to ActionHelper, and resume restarts
 * work only while nothing has completed or is running.
 */
package com.telmevia.coloringbook;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Objects;

import app.coloring.callbacks.DownloadProgressListener;
import app.coloring.callbacks.PlayAreaResumeListener;
import app.coloring.callbacks.action.ActionHelper;

/**
 * Screen where a picture is played (extra "url"). The picture is downloaded with FileDownloader;
 * DownloadProgressListener reports to handler: 5001 progress (arg1), 5002 failed, 5003 done.
 */
public class PlayArea extends AppCompatActivity {

    public String url;
    public File file;
    public BaseDownloadTask task;
    /**
     * Set only by message 5003 and never cleared; once true, resume does nothing.
     */
    public boolean downloaded;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView messageView;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 5001:
                    // The bar keeps its default maximum of 100, which this class never changes.
                    progressBar.setProgress(msg.arg1);
                    break;
                case 5002:
                    progressBar.setVisibility(View.GONE);
                    messageView.setText("Download failed");
                    messageView.setVisibility(View.VISIBLE);
                    break;
                case 5003:
                    downloaded = true;
                    progressBar.setVisibility(View.GONE);
                    // decodeFile returns null for an unreadable or non-image file, which leaves
                    // the image view empty.
                    imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        // The name depends only on the url's hash, so the same url always maps to the same file; a
        // null url hashes to 0, giving picture_0.
        file = new File(getCacheDir(), "picture_" + Objects.hashCode(url));

        FrameLayout root = new FrameLayout(this);
        imageView = new ImageView(this);
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(this);
        messageView.setVisibility(View.GONE);
        root.addView(messageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        download();
    }

    /**
     * Goes on with the picture: restarts its download unless it is done or still running.
     */
    public void resume() {
        // Example: after a 5002 failure the task has stopped, so a new one starts; while it runs,
        // or after 5003, nothing happens.
        if (!downloaded && (task == null || !task.isRunning())) {
            download();
        }
    }

    private void download() {
        if (url == null) {
            // A missing url reports failure without creating a task, so task stays null and each
            // later resume fails again the same way.
            handler.sendEmptyMessage(5002);
            return;
        }
        // Hides a previous failure text before a retry.
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Each call builds a new task for the same path and replaces the field, handing this
        // activity to DownloadProgressListener.
        task = FileDownloader.getImpl().create(url).setPath(file.getPath())
                .setListener(new DownloadProgressListener(this));
        task.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActionHelper.doAction(this, new PlayAreaResumeListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DownloadProgressListener drops its callbacks from now on.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
