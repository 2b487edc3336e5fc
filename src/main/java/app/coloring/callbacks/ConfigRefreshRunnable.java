/*
 * Walks the config entries held by ConfigManager. For each entry, it calls the method of
 * RequestClient named by that entry, passing the entry's argument as the callback.
 */
package app.coloring.callbacks;

import com.color.config.RequestClient;

import java.lang.reflect.Method;

import app.coloring.callbacks.config.ConfigEntry;
import app.coloring.callbacks.config.ConfigManager;

public final class ConfigRefreshRunnable implements Runnable {
    /**
     * Shared single instance; the class has no state of its own.
     */
    public static final ConfigRefreshRunnable instance = new ConfigRefreshRunnable();

    @Override
    public final void run() {
        ConfigManager configManager = ConfigManager.getInstance();
        // The try wraps the whole loop, so one missing method or failing call stops all remaining
        // entries.
        try {
            // 按配置项中的方法名反射调用 RequestClient 的静态方法
            for (String name : configManager.entries.keySet()) {
                ConfigEntry entry = configManager.entries.get(name);
                // The lookup succeeds only for a public method named entry.methodName that takes
                // exactly one RequestClient.Callback.
                Method method = RequestClient.class.getMethod(entry.methodName, RequestClient.Callback.class);
                method.invoke(RequestClient.class, entry.argument);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
