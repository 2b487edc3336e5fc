package app.coloring.callbacks.config;

import com.color.config.RequestClient;

/**
 * One config: the RequestClient method that fetches it, the callback handed to that method, the
 * command posted when it arrives, and the last config body.
 */
public class ConfigEntry {
    public String methodName;
    public RequestClient.Callback argument;
    public int cmd;
    public volatile String config;

    public ConfigEntry(String methodName, int cmd) {
        this.methodName = methodName;
        this.cmd = cmd;
    }
}
