package app.coloring.callbacks.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.coloring.callbacks.config.ConfigEntry;
import app.coloring.callbacks.config.ConfigManager;

/**
 * Loads each entry's saved config back into ConfigManager and applies it.
 */
public class ConfigLoadTask extends AsyncTask<Void, Void, Void> {
    public final Context context;

    public ConfigLoadTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ConfigManager manager = ConfigManager.getInstance();
        SharedPreferences prefs = PrefsUtils.getPreferences(context, null);
        for (ConfigEntry entry : manager.entries.values()) {
            String saved = prefs.getString("config:" + entry.methodName, null);
            // A config already fetched in this run is newer than the saved one.
            if (saved != null && entry.config == null) {
                entry.config = saved;
                manager.apply(saved);
            }
        }
        return null;
    }
}
