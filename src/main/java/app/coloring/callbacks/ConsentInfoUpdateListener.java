package app.coloring.callbacks;

import com.telmevia.coloringbook.Launcher;

/**
 * Consent info is up to date: load and show the consent form if it is required.
 */
public class ConsentInfoUpdateListener implements b.j.b.f.c.b {
    public final Launcher launcher;

    public ConsentInfoUpdateListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        b.j.b.f.b_2.a(launcher, ConsentLoadErrorLogger.instance);
    }
}
