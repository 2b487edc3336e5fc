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
import app.shop.billing.util.PremiumStore;
import app.thirdparty.sdk.init.SdkEntry;
import app.thirdparty.sdk.init.api.InitCallback;
import app.toolkit.android.base.common.context.ContextHolder;
import b.m.a.p;
import b.q.a.b_2;
import b.q.a.d.b1;
import b.q.a.d.c;
import b.q.a.d.c$a;
import b.q.a.d.c1;
import b.q.a.d.e1;
import b.q.a.d.f1;
import b.q.a.d.i1;
import b.q.a.d.k1;
import b.q.a.d.l;
import b.q.a.d.n;
import b.q.a.d.o;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import paint.by.number.tap.coloring.stranger.thing.R;

/**
 * Application entry point. onCreate fills the static holders and globals first, then calls
 * initSdks, so everything initSdks starts can already read them.
 */
public class GameApp extends AdApplication {

    /**
     * Set in onCreate, and null before that runs.
     */
    public static Context instance;
    public static boolean isDebugBuild;

    // Recreates the WebView data lock file when it cannot be locked by this process.
    @TargetApi(28)
    public static void clearWebViewLock(Context context, String processSuffix) {
        // From API 28, each process that uses WebView needs its own data directory. The main
        // process uses app_webview, and any other process uses app_webview_<process name>, which
        // is where this lock file sits. getDataDir needs API 24, and the only caller here runs on
        // API 28 and up.
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + processSuffix + "/webview_data.lock";
        File webViewLockFile = new File(path);
        if (webViewLockFile.exists()) {
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(webViewLockFile, "rw");
                FileChannel channel = randomAccessFile.getChannel();
                // tryLock returns null when another process holds an overlapping lock. A lock that
                // is acquired is released at once, which leaves the file as it was.
                FileLock lock = channel.tryLock();
                if (lock != null) {
                    lock.close();
                } else {
                    // If the lock is held elsewhere, the file is deleted and recreated empty.
                    // Recreation only happens when the delete succeeds.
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
                // If opening or locking throws, the file is replaced the same way. Every failure
                // here is only printed, and nothing is thrown to the caller.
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

    /**
     * Steps run in this order: the startup thread, crash-reporting setup, SdkEntry, the download
     * connection settings, and the WebView directory. Only SdkEntry and the WebView step catch
     * their own exceptions. A throw anywhere else reaches onCreate's catch and skips every later
     * step.
     */
    public final void initSdks() {
        // This thread runs alongside the rest of initSdks, and nothing below waits for it.
        AppStartupRunnable startupRunnable = new AppStartupRunnable(this);
        new Thread(startupRunnable).start();
        Context globalContext = getApplicationContext();
        if (globalContext != null) {
            ContextHolder.context = globalContext;
            // Crash reporting setup
            b1 crashModule = b_2.c_4;
            // The loop below passes this field to moduleSwitches.c to decide whether this module
            // gets started.
            crashModule.a_5 = 1004;
            synchronized (c1.class) {
                // The contains check keeps repeated calls from registering the module twice.
                if (!c1.a.contains(crashModule)) {
                    c1.a.add(crashModule);
                }
            }
            synchronized (c1.class) {
                // This flag makes the block run once per process. Any later call only logs and
                // returns.
                if (c1.d) {
                    l.h("[init] initial Multi-times, ignore this.");
                } else {
                    c1.d = true;
                    c1.b = true;
                    l.a = true;
                    l.h("Bugly debug\u6a21\u5f0f\u5f00\u542f\uff0c\u8bf7\u5728\u53d1\u5e03\u65f6\u628aisDebug\u5173\u95ed\u3002 -- Running in debug model for 'isDebug' is enabled. Please disable it when you release.");
                    l.i("--------------------------------------------------------------------------------------------");
                    l.h("Bugly debug\u6a21\u5f0f\u5c06\u6709\u4ee5\u4e0b\u884c\u4e3a\u7279\u6027 -- The following list shows the behaviour of debug model: ");
                    l.h("[1] \u8f93\u51fa\u8be6\u7ec6\u7684Bugly SDK\u7684Log -- More detailed log of Bugly SDK will be output to logcat;");
                    l.h("[2] \u6bcf\u4e00\u6761Crash\u90fd\u4f1a\u88ab\u7acb\u5373\u4e0a\u62a5 -- Every crash caught by Bugly will be uploaded immediately.");
                    l.h("[3] \u81ea\u5b9a\u4e49\u65e5\u5fd7\u5c06\u4f1a\u5728Logcat\u4e2d\u8f93\u51fa -- Custom log will be output to logcat.");
                    l.i("--------------------------------------------------------------------------------------------");
                    l.e("[init] Open debug mode of Bugly.");
                    l.c(" crash report start initializing...");
                    l.e("[init] Bugly start initializing...");
                    l.c("[init] Bugly complete version: v%s", "4.1.9.3");
                    Context buglyContext = o.a(globalContext);
                    b.q.a.d.a clientInfo = b.q.a.d.a.b(buglyContext);
                    clientInfo.r();
                    n.a(buglyContext);
                    k1 strategyManager;
                    // The instances below are created lazily under their class locks. The first
                    // caller's context is the one kept.
                    synchronized (k1.class) {
                        if (k1.a == null) {
                            k1.a = new k1(buglyContext, c1.a);
                        }
                        strategyManager = k1.a;
                    }
                    c1.c = strategyManager;
                    synchronized (b.q.a.d.i.class) {
                        if (b.q.a.d.i.a_5 == null) {
                            b.q.a.d.i.a_5 = new b.q.a.d.i(buglyContext);
                        }
                    }
                    synchronized (c.class) {
                        if (c.a_5 == null) {
                            c.a_5 = new c(buglyContext, c1.a);
                        }
                    }
                    i1 moduleSwitches = i1.a(buglyContext);
                    List<String> excludedModules = clientInfo.C;
                    // The whole block is skipped when the excluded list contains "bugly". A null
                    // list counts as not excluded.
                    if (!(excludedModules != null && excludedModules.contains("bugly"))) {
                        clientInfo.x = "YOUR_BUGLY_APP_ID";
                        clientInfo.g("APP_ID", "YOUR_BUGLY_APP_ID");
                        l.c("[param] Set APP ID:%s", "YOUR_BUGLY_APP_ID");
                        // Each registered module is started on its own. A Throwable from one
                        // module is logged, and the loop goes on to the next.
                        for (int index = 0; index < c1.a.size(); index++) {
                            try {
                                if (moduleSwitches.c(c1.a.get(index).a_5)) {
                                    c1.a.get(index).b(buglyContext, true, null);
                                }
                            } catch (Throwable t) {
                                if (!l.d(t)) {
                                    t.printStackTrace();
                                }
                            }
                        }
                        // This guard makes the block below run at most once.
                        if (!f1.a_5) {
                            boolean enabled = f1.k_3 = b.q.a.d.a.b(buglyContext).i;
                            f1.h = new e1(buglyContext, enabled);
                            f1.a_5 = true;
                            f1.b(buglyContext);
                        }
                        c uploader = c.a();
                        uploader.c.c(new c$a(uploader), 0L);
                        l.e("[init] Bugly initialization finished.");
                    }
                }
            }
        }

        // The callback is empty and any Throwable from init is swallowed, so nothing later depends
        // on this init succeeding.
        InitCallback initCallback = new InitCallback() {};
        try {
            SdkEntry.instance.init(getBaseContext(), initCallback);
        } catch (Throwable ignore) {
        }

        b.m.a.i0.c.a initMaker = p.e(this);
        b.m.a.b0.c.a connectionConfig = new b.m.a.b0.c.a();
        // Both connection fields are set to 15000.
        connectionConfig.b = 15000;
        connectionConfig.a = 15000;
        initMaker.a = new b.m.a.b0.c.b_2(connectionConfig);

        if (Build.VERSION.SDK_INT >= 28) {
            try {
                String processName = PremiumStore.getProcessName(this);
                String processSuffix = "";
                // The main process keeps the default directory and an empty suffix. An empty
                // process name falls back to the package name as the suffix.
                if (!TextUtils.equals(getPackageName(), processName)) {
                    if (TextUtils.isEmpty(processName)) {
                        processName = getPackageName();
                    }
                    // setDataDirectorySuffix must be called before the first WebView in this
                    // process is created, otherwise it throws. A throw is caught below, which also
                    // skips the lock cleanup.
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
        // This must stay right after super. Classes in secondary dex files cannot load until
        // MultiDex.install has run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Stores the application in the holder's delegated property
        AppHolder holder = AppHolder.INSTANCE;
        ReadWriteProperty appDelegate = AppHolder.appDelegate;
        KProperty<Object>[] properties = AppHolder.delegatedProperties;
        // Index 0 of delegatedProperties is the property this value is stored under.
        appDelegate.setValue(holder, properties[0], this);

        TrackerListener trackerListener = ActivityTracker.listener;
        ActivityTracker.application = this;
        ActivityTrackerImpl tracker = new ActivityTrackerImpl();
        ActivityTracker.tracker = tracker;
        Application application = tracker.application = ActivityTracker.application;
        ActivityCallbacks activityCallbacks = new ActivityCallbacks();
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        tracker.callbacks = activityCallbacks;
        // A listener assigned before onCreate is kept. Otherwise a default is used. The same
        // listener is given to ActivityTracker and to the tracker.
        if (trackerListener == null) {
            trackerListener = new DefaultTrackerListener();
        }
        ActivityTracker.listener = trackerListener;
        ((ActivityTrackerImpl) ActivityTracker.tracker).listener = trackerListener;

        MobileAds.initialize(this, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });

        // This stays 0 if the package lookup fails.
        int versionCode = 0;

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
            // Level 3 is used for debug builds and 2 otherwise.
            AppGlobals.level = isDebugBuild ? 3 : 2;
            // This is called last so that the globals above are already set. Any exception it
            // throws is only printed.
            initSdks();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

}
