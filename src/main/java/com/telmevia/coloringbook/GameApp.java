/*
 * Sets up process-wide state and third-party services when the app process starts.
 * attachBaseContext installs MultiDex first, so the classes in the extra dex files can load before
 * onCreate. onCreate stores the application in static holders, builds the activity tracker and
 * registers its lifecycle callbacks, and starts mobile ads initialization. It then fills
 * AppGlobals and ends by calling initSdks. initSdks starts the startup runnable, crash reporting,
 * the SDK entry point and the downloader, and on API 28 and above gives each non-main process its
 * own WebView data directory and resets a held WebView lock file.
 */
package com.telmevia.coloringbook;

import android.annotation.TargetApi;
import android.app.Application;
import android.coloring.tm.monetize.AdApplication;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import app.coloring.callbacks.AppStartupRunnable;
import app.coloring.callbacks.utils.SystemUtils;
import app.core.base.AppHolder;
import app.core.base.runtime.ActivityTracker;
import app.core.base.runtime.internal.ActivityCallbacks;
import app.core.base.runtime.internal.ActivityTrackerImpl;
import app.core.base.runtime.internal.defaults.DefaultTrackerListener;
import app.core.base.runtime.internal.listener.TrackerListener;
import app.core.config.AppGlobals;
import app.core.data.prefs.PremiumStore;
import app.thirdparty.sdk.init.SdkEntry;
import app.thirdparty.sdk.init.api.InitCallback;
import app.toolkit.android.base.common.context.ContextHolder;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.tencent.bugly.crashreport.CrashReport;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import paint.by.number.tap.coloring.stranger.thing.R;

public class GameApp extends AdApplication {

    /**
     * Set in onCreate, so it stays null until the application has been created.
     */
    public static Context instance;
    /**
     * Filled from SystemUtils in onCreate and copied into AppGlobals.isDebugBuild there.
     */
    public static boolean isDebugBuild;

    // Recreates the WebView data lock file when it cannot be locked by this process.
    @TargetApi(28)
    public static void clearWebViewLock(Context context, String processSuffix) {
        // The main process passes an empty suffix, giving <dataDir>/app_webview/webview_data.lock.
        // A process named "p" passes "_p", giving <dataDir>/app_webview_p/webview_data.lock.
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + processSuffix + "/webview_data.lock";
        File webViewLockFile = new File(path);
        if (webViewLockFile.exists()) {
            try (RandomAccessFile randomAccessFile = new RandomAccessFile(webViewLockFile, "rw")) {
                FileChannel channel = randomAccessFile.getChannel();
                // tryLock returns null when another program holds a lock on the file; it throws if
                // this JVM already holds an overlapping lock, which the catch below handles.
                FileLock lock = channel.tryLock();
                if (lock != null) {
                    // Getting the lock shows nobody else holds it, so it is released at once and
                    // the file is kept as is.
                    lock.close();
                } else {
                    // The empty file is recreated only when the delete succeeds; if the delete
                    // fails, the held file stays in place.
                    if (webViewLockFile.delete()) {
                        try {
                            if (!webViewLockFile.exists()) {
                                webViewLockFile.createNewFile();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while opening or locking, including an overlapping lock inside this
                // JVM, ends in the same delete-and-recreate step.
                if (webViewLockFile.exists()) {
                    if (webViewLockFile.delete()) {
                        try {
                            if (!webViewLockFile.exists()) {
                                webViewLockFile.createNewFile();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public final void initSdks() {
        // Runs on its own thread, so the rest of startup does not wait for it.
        new Thread(new AppStartupRunnable(this)).start();
        Context globalContext = getApplicationContext();
        if (globalContext != null) {
            // The shared context and crash reporting are set up only when an application context
            // exists.
            ContextHolder.context = globalContext;
            // Crash reporting setup
            CrashReport.initCrashReport(globalContext, "YOUR_BUGLY_APP_ID", true);
        }

        try {
            // Catching Throwable keeps a failure in this SDK from stopping the downloader and
            // WebView setup below.
            SdkEntry.instance.init(getBaseContext(), new InitCallback() {});
        } catch (Throwable ignore) {
        }

        // Both connection timeouts are set to 15000.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new FileDownloadUrlConnection.Creator(
                new FileDownloadUrlConnection.Configuration().connectTimeout(15000).readTimeout(15000)));

        if (Build.VERSION.SDK_INT >= 28) {
            try {
                String processName = PremiumStore.getProcessName(this);
                String processSuffix = "";
                // The main process, whose name equals the package name, keeps the default WebView
                // directory. Any other process gets the suffix "_" + its name. An empty name falls
                // back to the package name.
                if (!TextUtils.equals(getPackageName(), processName)) {
                    if (TextUtils.isEmpty(processName)) {
                        processName = getPackageName();
                    }
                    // WebView requires this call before any WebView is used in the process, and it
                    // is only available from API 28.
                    WebView.setDataDirectorySuffix(processName);
                    processSuffix = "_" + processName;
                }
                clearWebViewLock(this, processSuffix);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached and before onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Stores the application in the holder's delegated property
        // Index 0 of delegatedProperties is the property this value is stored under.
        AppHolder.appDelegate.setValue(AppHolder.INSTANCE, AppHolder.delegatedProperties[0], this);

        // The listener is read before the tracker is rebuilt, so a listener set earlier is kept,
        // and a DefaultTrackerListener is used only when none was set.
        TrackerListener trackerListener = ActivityTracker.listener;
        ActivityTracker.application = this;
        ActivityTrackerImpl tracker = new ActivityTrackerImpl();
        ActivityTracker.tracker = tracker;
        // The tracker and ActivityTracker share the same Application, which receives the lifecycle
        // callbacks.
        Application application = tracker.application = ActivityTracker.application;
        ActivityCallbacks activityCallbacks = new ActivityCallbacks();
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        tracker.callbacks = activityCallbacks;
        if (trackerListener == null) {
            trackerListener = new DefaultTrackerListener();
        }
        ActivityTracker.listener = trackerListener;
        ActivityTracker.tracker.listener = trackerListener;

        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });

        // Stays 0 when the package lookup fails, and that 0 is what AppGlobals receives.
        int versionCode = 0;

        // An exception in any step skips every later step, initSdks included, and is only printed.
        try {
            isDebugBuild = SystemUtils.isDebugBuild(this);
            AppGlobals.sdkInt = Build.VERSION.SDK_INT;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionCode = pInfo.versionCode;
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            AppGlobals.versionCode = versionCode;
            AppGlobals.dimensionSize = getResources().getDimensionPixelSize(R.dimen.e5);
            AppGlobals.isDebugBuild = isDebugBuild;
            // Debug builds get level 3 and other builds get level 2.
            AppGlobals.level = isDebugBuild ? 3 : 2;
            // Runs last, after AppGlobals has been filled.
            initSdks();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

}
