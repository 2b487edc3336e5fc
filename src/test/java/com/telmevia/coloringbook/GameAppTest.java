/*
 * Checks what GameApp.onCreate set up when Robolectric created the app. This covers the holders
 * pointing at it and the activity tracker registered for lifecycle callbacks. It also covers the
 * AppGlobals values, the file downloader's context and timeouts, and the startup thread's
 * preferences, config entry and test-device flag. awaitStartup waits for AppConfigHolder, then
 * joins any thread running AppStartupRunnable, so the asserts see finished startup.
 * clearWebViewLock shows that an unlocked lock file keeps its bytes, while one held locked
 * elsewhere ends up empty.
 */
package com.telmevia.coloringbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.coloring.tm.monetize.PackageUtils;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.coloring.callbacks.AppStartupRunnable;
import app.coloring.callbacks.config.ConfigManager;
import app.coloring.callbacks.utils.AppConfigHolder;
import app.core.base.AppHolder;
import app.core.base.runtime.ActivityTracker;
import app.core.base.runtime.internal.defaults.DefaultTrackerListener;
import app.core.config.AppGlobals;
import app.core.data.prefs.PremiumStore;
import paint.by.number.tap.coloring.stranger.thing.R;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
    private GameApp app;

    // Robolectric has run GameApp.onCreate before this; wait until its startup thread has ended.
    @Before
    public void awaitStartup() throws Exception {
        app = (GameApp) RuntimeEnvironment.getApplication();
        // Waits at most 10 s; the assertSame after the loop fails the test if startup never set
        // gameApp.
        long end = System.currentTimeMillis() + 10000;
        while (AppConfigHolder.instance.gameApp != app && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertSame(app, AppConfigHolder.instance.gameApp);
        // Any thread with an AppStartupRunnable frame on its stack is joined, with a 10 s limit
        // for each.
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement s : e.getValue()) {
                if (s.getClassName().equals(AppStartupRunnable.class.getName())) {
                    e.getKey().join(10000);
                }
            }
        }
    }

    @Test
    public void onCreateAsTheHostCallsIt() throws Exception {
        assertSame(app, GameApp.instance);
        assertSame(app, AppHolder.INSTANCE.getApp());
        assertSame(app, ActivityTracker.application);
        assertSame(app, ActivityTracker.tracker.application);
        assertSame(ActivityTracker.listener, ActivityTracker.tracker.listener);
        // mActivityLifecycleCallbacks is a private framework field, read by reflection to confirm
        // the tracker's callbacks were registered.
        List<?> registered = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertTrue(registered.contains(ActivityTracker.tracker.callbacks));
        DefaultTrackerListener listener = (DefaultTrackerListener) ActivityTracker.listener;
        // Building the activity through setup fires the lifecycle callbacks, which is what sets
        // currentActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, listener.currentActivity);

        boolean debug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        assertEquals(debug, AppGlobals.isDebugBuild);
        // A debuggable build expects level 3; any other build expects level 2.
        assertEquals(debug ? 3 : 2, AppGlobals.level);
        assertEquals(1, AppGlobals.versionCode);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.e5), AppGlobals.dimensionSize);

        assertSame(app, FileDownloadHelper.getAppContext());
        // createConnection wraps a URLConnection in mConnection, whose connect and read timeouts
        // must both be 15000 ms.
        URLConnection c = ReflectionHelpers.getField(
                CustomComponentHolder.getImpl().createConnection("http://127.0.0.1/"), "mConnection");
        assertEquals(15000, c.getConnectTimeout());
        assertEquals(15000, c.getReadTimeout());

        // Robolectric's Build.TAGS is "robolectric", ADB is off and no su file exists
        assertSame(app.getSharedPreferences("jesus_color_config", 0), PremiumStore.preferences);
        assertTrue(ConfigManager.getInstance().entries.containsKey("getAppConfig"));
        // Builds whose tags contain "test-keys" are flagged as test devices.
        assertEquals(Build.TAGS.contains("test-keys"), PackageUtils.isTestDevice);
    }

    @Test
    public void clearWebViewLock() throws Exception {
        // The suffix "_p" is appended to "app_webview" to name the directory.
        File dir = new File(app.getDataDir(), "app_webview_p");
        dir.mkdirs();
        File file = new File(dir, "webview_data.lock");
        Files.write(file.toPath(), new byte[]{1, 2});
        GameApp.clearWebViewLock(app, "_p");
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(file.toPath()));

        // Another channel holds an exclusive lock on the file for the whole call; afterwards the
        // file still exists but is empty.
        try (RandomAccessFile other = new RandomAccessFile(file, "rw"); FileLock lock = other.getChannel().lock()) {
            GameApp.clearWebViewLock(app, "_p");
        }
        assertTrue(file.exists());
        assertEquals(0, file.length());
    }
}
