// Stand-in for the config service's client: fetches each config over HTTP from the base address
// that the RequestProvider gives and hands the body, or the failure, to the callback.
package com.color.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.coloring.callbacks.network.RequestProvider;

public class RequestClient {
    public static final RequestClient instance = new RequestClient();

    public RequestProvider provider;

    public interface Callback {
        void onResponse(String body);

        void onFailure(Throwable error);
    }

    public static void setProvider(RequestClient client, RequestProvider provider) {
        client.provider = provider;
    }

    public static void getAppConfig(Callback cb) {
        get("/getAppConfig", cb);
    }

    /** Synchronous GET of base url + path; HTTP 200 gives the body, anything else a failure. */
    private static void get(String path, Callback cb) {
        String body;
        try {
            RequestProvider p = instance.provider;
            if (p == null) {
                throw new IllegalStateException("no RequestProvider set");
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(p.getBaseUrl() + path).openConnection();
            try {
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code + " for " + path);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    body = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            if (cb != null) {
                cb.onFailure(e);
            }
            return;
        }
        if (cb != null) {
            cb.onResponse(body);
        }
    }
}
