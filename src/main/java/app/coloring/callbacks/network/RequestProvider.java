package app.coloring.callbacks.network;

import android.content.Context;

import app.coloring.callbacks.utils.PrefsUtils;

/**
 * Gives RequestClient the config service address: the "config_base_url" setting, loopback by default.
 */
public class RequestProvider {
    public final Context context;

    public RequestProvider(Context context) {
        this.context = context;
    }

    public String getBaseUrl() {
        return PrefsUtils.getPreferences(context, null).getString("config_base_url", "http://127.0.0.1:8080");
    }
}
