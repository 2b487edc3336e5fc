package app.coloring.callbacks;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.Launcher;

import app.monetize.AdManager;

public class AdInitSuccessHandler implements APIMediation.AdInitSuccessListener {
    public final Launcher launcher;

    public AdInitSuccessHandler(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSuccess() {
        // The splash ad loads only after mediation init succeeds; adLoaded is set only in
        // onAdLoaded.
        AdManager.loadSplashAd(launcher, new MediationCaller() {
            @Override
            public void onAdLoaded(String s) {
                super.onAdLoaded(s);
                launcher.adLoaded = true;
            }
        });
    }
}
