/*
 * Runs the app's startup work in a fixed order on a worker: config, startup utilities and
 * analytics are initialized, a config loading task starts, and the app and a loaded sound id go
 * into the shared AppConfigHolder. It then opens the preferences PremiumStore reads and sets
 * PackageUtils.isTestDevice. A single try covers every step, so an exception in any step skips all
 * later steps, including the device flag, and is only printed.
 */
package app.coloring.callbacks;

import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.telmevia.coloringbook.GameApp;
import com.telmevia.coloringbook.events.Analysis;

import java.io.File;

import app.coloring.callbacks.config.ConfigManager;
import app.coloring.callbacks.startup.StartupUtils;
import app.coloring.callbacks.utils.AppConfigHolder;
import app.coloring.callbacks.utils.ConfigLoadTask;
import app.coloring.callbacks.utils.SystemUtils;
import app.common.base.util.RootCheck;
import app.core.data.prefs.PremiumStore;
import app.toolkit.android.base.common.context.ContextHolder;
import kotlin.text.StringsKt;
import paint.by.number.tap.coloring.stranger.thing.R;

public final class AppStartupRunnable implements Runnable {
    public final GameApp app;

    public AppStartupRunnable(GameApp gameApplication) {
        this.app = gameApplication;
    }

    @Override
    public final void run() {
        try {
            // ConfigManager is initialized before the config loading task starts.
            ConfigManager.getInstance().init(app);
            StartupUtils.init(app);
            Analysis.get().init(app);
            new ConfigLoadTask(app.getApplicationContext()).execute();
            AppConfigHolder appConfigHolder = AppConfigHolder.instance;
            appConfigHolder.gameApp = app;
            // The sound id comes from loading raw resource g into the shared sound pool with
            // priority 1.
            appConfigHolder.soundId = AppConfigHolder.soundPool.load(app, R.raw.g, 1);
            PremiumStore.preferences = app.getSharedPreferences("jesus_color_config", Context.MODE_PRIVATE);
            // A missing ADB setting reads as 0, meaning off; any positive value sets the flag at
            // once and skips the su-path and build-tag checks.
            int adb = Settings.Secure.getInt(ContextHolder.get().getContentResolver(), Settings.Global.ADB_ENABLED, 0);
            boolean rootFlag = adb > 0;
            if (!rootFlag) {
                boolean suFound = false;
                // The loop stops at the first path in RootCheck.suPaths that exists on disk.
                for (String path : RootCheck.suPaths) {
                    if (new File(path).exists()) {
                        suFound = true;
                        break;
                    }
                }
                String tags = Build.TAGS;
                // The match is case-sensitive, so only the exact text test-keys in a non-null
                // Build.TAGS counts.
                rootFlag = (tags != null && StringsKt.contains(tags, "test-keys", false)) || suFound;
            }
            PackageUtils.isTestDevice = rootFlag;
            SystemUtils.init(app);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
