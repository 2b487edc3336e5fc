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
    public final GameApp gameApp;

    public AppStartupRunnable(GameApp gameApplication) {
        this.gameApp = gameApplication;
    }

    @Override
    public final void run() {
        GameApp app = this.gameApp;
        // Any exception is printed and ends startup there, skipping the later steps, including
        // isTestDevice and SystemUtils.init.
        try {
            ConfigManager.getInstance().init(app);
            StartupUtils.init(app);
            Analysis.get().init(app);
            Context base = app.getApplicationContext();
            new ConfigLoadTask(base).execute(new Void[0]);
            AppConfigHolder appConfigHolder = AppConfigHolder.instance;
            appConfigHolder.gameApp = app;
            appConfigHolder.config = AppConfigHolder.soundPool.load(app, R.raw.g, 1);
            // Assigned before the device checks, so it is set even if those throw.
            PremiumStore.preferences = app.getSharedPreferences("jesus_color_config", Context.MODE_PRIVATE);
            // A missing ADB setting counts as 0; any positive value marks the device without
            // running the further checks.
            int adb = Settings.Secure.getInt(ContextHolder.get().getContentResolver(), Settings.Global.ADB_ENABLED, 0);
            boolean rootFlag = false;
            if (adb > 0) {
                rootFlag = true;
            }
            if (!rootFlag) {
                String[] suPaths = RootCheck.suPaths;
                boolean initialFlag = false;
                // Stops at the first su path that exists.
                for (String index : suPaths) {
                    if (new File(index).exists()) {
                        initialFlag = true;
                        break;
                    }
                }
                String tags = Build.TAGS;
                if (tags != null) {
                    rootFlag = StringsKt.contains(tags, "test-keys", false);
                } else {
                    rootFlag = false;
                }
                // Otherwise the flag is true if the Build.TAGS check with "test-keys" or an su
                // path matched; null TAGS count as no match.
                if (rootFlag || initialFlag) {
                    rootFlag = true;
                } else {
                    rootFlag = false;
                }
            }
            PackageUtils.isTestDevice = rootFlag;
            SystemUtils.init(app);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
