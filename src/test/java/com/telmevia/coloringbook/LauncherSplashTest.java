/*
 * Drives the Launcher splash under Robolectric by advancing the paused main looper in fixed steps,
 * checking the privacy panel, progress bar, timer type, keep-screen-on flag and the stored
 * "sp:privacy:show" value. Each test builds a new activity through launch after reset has cleared
 * static state from earlier tests. The tests together pin down the rules: the box starts ticked,
 * the main screen waits for a confirmed privacy choice, and a tick confirms only after a delay.
 */
package com.telmevia.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.coloring.tm.monetize.APIMediation;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.coloring.callbacks.FixedProgressTimer;
import app.coloring.callbacks.LaunchProgressTimer;
import app.coloring.callbacks.utils.PrefsUtils;
import app.config.AdUnitIds;
import app.core.data.prefs.PremiumStore;
import paint.by.number.tap.coloring.stranger.thing.R;

// Times below follow the Launcher's messages; runs stop before 10004 and 17 (billing, config fetch).
@RunWith(RobolectricTestRunner.class)
public class LauncherSplashTest {
    private Application app;

    @Before
    public void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // APIMediation is a static singleton whose filled map outlives a test, so the splash ad
        // that laterLaunchHidesPanelAndLoadedAdFixesTimer preloads would otherwise look loaded to
        // every later launch.
        Field filled = APIMediation.class.getDeclaredField("filled");
        filled.setAccessible(true);
        ((Map<?, ?>) filled.get(APIMediation.getIns())).clear();
        // PremiumStore.preferences is static as well, so it is reset for the same reason before
        // each test.
        PremiumStore.preferences = null;
    }

    @Test
    public void firstLaunchTickingTheBoxReachesMainScreen() {
        Launcher launcher = launch();
        // Right after setup, vs shows and oe is hidden; assertMainScreen expects the reverse once
        // the splash is over.
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.vs).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.oe).getVisibility());
        run(1000);
        assertEquals(View.VISIBLE, launcher.privacyLayout.getVisibility());
        // The box starts ticked, so this click unticks it and the splash has to wait.
        launcher.privacyCheckBox.performClick();
        run(2000);
        // By 3000 ms the 10000-unit bar is already full, yet nothing is handled while the box
        // stays unticked.
        assertEquals(10000, launcher.progressBar.getMax());
        assertEquals(10000, launcher.progressBar.getProgress());
        assertFalse(launcher.privacyHandled);
        // While the splash waits on the panel the window keeps the screen on; the flag is expected
        // to be cleared on the main screen.
        assertTrue(keepsScreenOn(launcher));
        launcher.privacyCheckBox.performClick();
        run(1200);
        assertMainScreen(launcher);
        assertFalse(keepsScreenOn(launcher));
    }

    @Test
    public void laterLaunchHidesPanelAndLoadedAdFixesTimer() {
        // A stored 1 is the value assertMainScreen expects after a confirmed choice, so this
        // launch counts as a later one and the panel stays hidden.
        PrefsUtils.getPreferences(app, null).edit().putInt("sp:privacy:show", 1).commit();
        // The stub posts the fill on the main looper with delay 0 and no caller, so the splash
        // unit is loaded once the looper runs. The expected result is a FixedProgressTimer rather
        // than the LaunchProgressTimer of a premium launch.
        APIMediation.getIns().loadSplashInterstitial(null, 0, AdUnitIds.splashUnitId, null);
        Launcher launcher = launch();
        run(1000);
        assertEquals(View.GONE, launcher.privacyLayout.getVisibility());
        assertTrue(launcher.splashTimer instanceof FixedProgressTimer);
        assertEquals(10000, launcher.progressBar.getMax());
        run(4500);
        assertMainScreen(launcher);
    }

    @Test
    public void premiumBarIsShortAndGoesOnWithoutAd() {
        PremiumStore.savePremium(app);
        Launcher launcher = launch();
        run(1000);
        // A premium launch gets a 2000-unit bar instead of 10000.
        assertEquals(2000, launcher.progressBar.getMax());
        assertTrue(launcher.splashTimer instanceof LaunchProgressTimer);
        run(3000);
        // No splash unit was filled, yet the main screen is reached within 4000 ms of looper time
        // in all.
        assertFalse(APIMediation.getIns().isSplashInterstitialLoaded(AdUnitIds.splashUnitId));
        assertMainScreen(launcher);
    }

    @Test
    public void untickedBoxConfirmsNothing() {
        Launcher launcher = launch();
        run(1000);
        // This click unticks the box; opening the policy through so and closing it later must then
        // leave the choice pending.
        launcher.privacyCheckBox.performClick();
        launcher.findViewById(R.id.so).performClick();
        run(3000);
        launcher.privacyDialog.dismiss();
        run(3000);
        assertFalse(launcher.privacyHandled);
        // 0 means no choice was stored, unlike the 1 that assertMainScreen checks.
        assertEquals(0, privacyShow());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.vs).getVisibility());
    }

    @Test
    public void boxUntickedBeforeDelayedConfirmThenTickedAgainConfirms() {
        Launcher launcher = launch();
        run(1000);
        launcher.privacyCheckBox.performClick();
        run(2000);
        // Ticking starts a delayed confirm; unticking at once must drop it, so a second later
        // nothing is handled.
        launcher.privacyCheckBox.performClick();
        launcher.privacyCheckBox.performClick();
        run(1000);
        assertFalse(launcher.privacyHandled);
        launcher.privacyCheckBox.performClick();
        run(1200);
        assertMainScreen(launcher);
    }

    @Test
    public void policyDialogDismissedWithBoxTickedConfirms() {
        Launcher launcher = launch();
        run(1000);
        launcher.findViewById(R.id.so).performClick();
        run(2000);
        assertTrue(launcher.privacyDialog.isShowing());
        assertFalse(launcher.privacyHandled);
        // With the box still ticked, closing the policy dialog confirms the choice within 1200 ms.
        launcher.privacyDialog.dismiss();
        run(1200);
        assertMainScreen(launcher);
    }

    private static Launcher launch() {
        // The startup provider is set up by hand with the authority the manifest gives it, so
        // androidx startup initializers run before the activity is created.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "paint.by.number.tap.coloring.stranger.thing.androidx-startup");
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    private static void run(long ms) {
        // Robolectric's main looper is paused, so this moves its clock ms forward and runs, in
        // order, every message due by then; anything later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean keepsScreenOn(Launcher launcher) {
        // Tests only the FLAG_KEEP_SCREEN_ON bit; other window flags don't affect the result.
        return (launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private int privacyShow() {
        // Reads the key that laterLaunchHidesPanelAndLoadedAdFixesTimer writes, giving 0 when it
        // is absent.
        return PrefsUtils.getInt(app, "sp:privacy:show", 0);
    }

    /**
     * End state of every path that finishes the splash: vs gone, oe shown and the choice stored as
     * 1.
     */
    private void assertMainScreen(Launcher launcher) {
        assertEquals(View.GONE, launcher.findViewById(R.id.vs).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.oe).getVisibility());
        assertEquals(1, privacyShow());
    }
}
