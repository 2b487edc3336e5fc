package app.thirdparty.sdk.init;

import android.content.Context;

import app.thirdparty.sdk.init.api.InitCallback;

/**
 * Entry for the bundled third-party SDKs; none needs set-up here, so init only reports back.
 */
public class SdkEntry {
    public static final SdkEntry instance = new SdkEntry();

    public void init(Context context, InitCallback callback) {
        if (callback != null) {
            callback.onInitialized();
        }
    }
}
