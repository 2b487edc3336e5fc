/*
 * Keeps one ConfigEntry per config-service method, in registration order, and handles each
 * response the same way. The body is stored on the entry, saved to the default preferences under
 * "config:" plus the method name, and applied. Its arrival is then announced on EventBus with the
 * entry's cmd. init registers the single "getAppConfig" entry with cmd 0. apply copies the
 * showNativeAd flag into PackageUtils.
 */
package app.coloring.callbacks.config;

import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.color.config.RequestClient;
import com.telmevia.coloringbook.item.DataResponseEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import app.coloring.callbacks.utils.PrefsUtils;
import app.toolkit.android.base.common.context.ContextHolder;

/**
 * The configs fetched from the config service, keyed by RequestClient method name.
 * ConfigRefreshRunnable fetches them; ConfigLoadTask restores the saved ones.
 */
public class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();
    public final Map<String, ConfigEntry> entries = new LinkedHashMap<>();
    public Context context;

    public static ConfigManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        init();
    }

    // Called from the main thread and the startup thread; registers once.
    public synchronized void init() {
        if (entries.isEmpty()) {
            register("getAppConfig", 0);
        }
    }

    public void register(String methodName, int cmd) {
        final ConfigEntry entry = new ConfigEntry(methodName, cmd);
        entry.argument = new RequestClient.Callback() {
            @Override
            public void onResponse(String body) {
                entry.config = body;
                // The context from init(Context) is preferred and ContextHolder is the fallback.
                // With neither, the body stays in memory only and is not saved.
                Context ctx = context != null ? context : ContextHolder.get();
                if (ctx != null) {
                    // Saved under the same key that ConfigLoadTask reads back, so the next start
                    // can restore this body.
                    PrefsUtils.getPreferences(ctx, null).edit().putString("config:" + entry.methodName, body).apply();
                }
                apply(body);
                // Posted after apply, so subscribers reacting to this cmd already see the new
                // settings.
                EventBus.getDefault().post(new DataResponseEvent(entry.cmd));
            }

            @Override
            public void onFailure(Throwable error) {
                Log.w("ConfigManager", entry.methodName + " failed", error);
            }
        };
        entries.put(methodName, entry);
    }

    // Applies the known settings of a config body; a body that is not JSON changes nothing.
    public void apply(String config) {
        try {
            JSONObject json = JSON.parseObject(config);
            // A body without the key leaves PackageUtils.isShowNativeAd as it was.
            if (json != null && json.containsKey("showNativeAd")) {
                PackageUtils.isShowNativeAd = json.getBooleanValue("showNativeAd");
            }
        } catch (Exception e) {
            Log.w("ConfigManager", "bad config: " + config, e);
        }
    }
}
