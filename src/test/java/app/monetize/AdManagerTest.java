/*
 * Exercises AdManager's interstitial and native ad paths under Robolectric: the show gate, load
 * retries, the unit swap for a "ru" network, the app-switch dialog and actions that wait for an
 * ad. setUp waits for the app's startup thread to write PremiumStore.preferences. It then resets
 * the statics every test reads, and APIMediation's private filled map, so no test sees state left
 * by another. Loads only complete once the main looper is idled, so tests call idle() between
 * loading and checking loaded(). open() puts clickCount and lastInterstitialTime where canShow()
 * passes.
 */
package app.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.coloring.callbacks.action.ActionHelper;
import app.coloring.callbacks.startup.StartupUtils;
import app.config.AdUnitIds;
import app.core.data.prefs.PremiumStore;

import com.telmevia.coloringbook.AppSwitchManager;
import com.telmevia.coloringbook.Launcher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * A plain activity, built fresh for each test and used as the context for loads, shows and the
     * show gate.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // GameApp's startup thread sets PackageUtils.isRussia, then PremiumStore.preferences
        for (int i = 0; i < 500 && PremiumStore.preferences != app.getSharedPreferences("jesus_color_config", 0); i++) {
            Thread.sleep(10);
        }
        // filled is private, so reflection is the only way to clear it; otherwise whatever an
        // earlier test stored there would carry over.
        Field filled = APIMediation.class.getDeclaredField("filled");
        filled.setAccessible(true);
        ((Map<?, ?>) filled.get(APIMediation.getIns())).clear();
        // All of these are statics, so values left by a previous test would leak into the next one
        // without this reset.
        PackageUtils.isRussia = false;
        AdRunEnvironment.adSwitchEnable = true;
        AdManager.interstitialRetryCount = 0;
        AdManager.interstitialListener = null;
        AdManager.lastInterstitialTime = 0;
        Launcher.clickCount = 0;
        AppSwitchManager.instance.activity = null;
        AppSwitchManager.instance.inBackground = false;
        AppSwitchManager.instance.switching = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void launcherResult4444ShowsInterstitialThenCountsAndReloads() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        launcher.uiHandler.sendEmptyMessage(4);
        idle();
        assertTrue(loaded(AdUnitIds.interstitial));
        open();
        // Taken just before the call, so lastInterstitialTime >= before proves the show stamped it
        // during the call.
        long before = System.currentTimeMillis();
        launcher.onActivityResult(1, 4444, null);
        assertNull(AdManager.interstitialListener);
        assertTrue(AdManager.lastInterstitialTime >= before);
        assertEquals(0, Launcher.clickCount);
        assertFalse(AdRunEnvironment.adSwitchEnable);
        // The shown ad is gone at once, but the reload is posted, so it only lands after the next
        // idle.
        assertFalse(loaded(AdUnitIds.interstitial));
        idle();
        assertTrue(loaded(AdUnitIds.interstitial));
        controller.destroy();
    }

    @Test
    public void failedLoadRetriesElevenTimesThenTellsCaller() {
        // A one-element array lets the anonymous caller bump a counter captured from this method.
        final int[] errors = {0};
        AdManager.loadInterstitial2(activity, null, true, new MediationCaller() {
            @Override
            public void onAdError(int code, String msg) {
                errors[0]++;
            }
        });
        // Each retry is posted to the main looper, and idle runs the whole chain.
        idle();
        assertEquals(11, AdManager.interstitialRetryCount);
        assertEquals(1, errors[0]);
    }

    @Test
    public void gateClickCountAndPremiumEachKeepItShut() {
        AdManager.preloadInterstitial(activity);
        idle();
        open();
        assertTrue(canShow());
        // 19 s since the last show fails where open()'s 20 s passes, so the minimum gap lies
        // between the two.
        AdManager.lastInterstitialTime = System.currentTimeMillis() - 19000;
        assertFalse(canShow());
        // open() is called again before each check, so each assert changes exactly one condition
        // from the passing state.
        open();
        Launcher.clickCount = 1;
        assertFalse(canShow());
        open();
        PremiumStore.savePremium(activity);
        assertFalse(canShow());
    }

    @Test
    public void russiaSwapsTheUnit() {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkCountryIso("ru");
        // init runs again after the country change because setUp forced PackageUtils.isRussia to
        // false.
        StartupUtils.init(activity);
        AdManager.preloadInterstitial(activity);
        // A native ad is loaded as well, so showNativeAd further down has one to show.
        AdManager.loadNativeAd(activity, 0, false, null);
        idle();
        assertTrue(loaded(AdUnitIds.russiaUnitId));
        assertFalse(loaded(AdUnitIds.interstitialUnitId));
        open();
        assertTrue(canShow());
        long before = System.currentTimeMillis();
        // The call asks for AdUnitIds.interstitial, yet it is the russia unit that gets consumed.
        AdManager.showInterstitial2(activity, AdUnitIds.interstitial, new MediationCaller());
        assertFalse(loaded(AdUnitIds.russiaUnitId));
        assertNull(AdManager.interstitialListener);
        assertTrue(AdManager.lastInterstitialTime >= before);
        // Clearing first makes get(0) the first log written by showNativeAd.
        ShadowLog.clear();
        AdManager.showNativeAd(activity, new FrameLayout(activity), 1, new BannerAdListener());
        assertEquals("ad_banner_impression", ShadowLog.getLogsForTag("Analysis").get(0).msg);
    }

    @Test
    public void backToForegroundOffersAdBehindDialogAndDismissalPreloads() {
        AdManager.loadInterstitial2(activity, AdUnitIds.interstitial, false, null);
        idle();
        open();
        AppSwitchManager manager = AppSwitchManager.instance;
        manager.onActivityStarted(activity);
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        // Before any onStop the app was never in the background, so this start shows no dialog.
        manager.onStart(owner);
        assertNull(ShadowDialog.getLatestDialog());
        // onStop marks the app as backgrounded, so the next onStart counts as a return.
        manager.onStop(owner);
        manager.onStart(owner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(0, Launcher.clickCount);
        // By the time control returns, the dialog exists but is no longer showing, and the ad
        // behind it has been shown and consumed.
        assertFalse(dialog.isShowing());
        assertFalse(loaded(AdUnitIds.interstitial));
        idle();
        assertTrue(loaded(AdUnitIds.interstitial));
    }

    @Test
    public void actionRunsAfterInterstitialWhenAllowedElseAtOnce() {
        final List<Boolean> afterAd = new ArrayList<>();
        // Records whether adSwitchEnable was already off when the action ran; the first test shows
        // that showing an interstitial turns it off.
        ActionHelper.ActionCallback action = () -> afterAd.add(!AdRunEnvironment.adSwitchEnable);
        // Nothing is loaded yet, so this call runs the action at once and records false.
        ActionHelper.doAction(activity, action);
        AdManager.preloadInterstitial(activity);
        idle();
        open();
        // With an ad loaded and the gate open, the action runs after the interstitial and records
        // true.
        ActionHelper.doAction(activity, action);
        assertEquals(Arrays.asList(false, true), afterAd);
    }

    @Test
    public void nativeAdHiddenOnTestDeviceOrWhenOffElseShownAndCounted() {
        FrameLayout frame = new FrameLayout(activity);
        AdManager.loadNativeAd(activity, 0, false, null);
        idle();
        // Each flag is set, checked and restored in turn, so only the final call has both the test
        // device off and native ads on.
        PackageUtils.isTestDevice = true;
        AdManager.showNativeAd(activity, frame, 1, new BannerAdListener());
        assertEquals(View.GONE, frame.getVisibility());
        PackageUtils.isTestDevice = false;
        PackageUtils.isShowNativeAd = false;
        AdManager.showNativeAd(activity, frame, 1, new BannerAdListener());
        assertEquals(View.GONE, frame.getVisibility());
        PackageUtils.isShowNativeAd = true;
        ShadowLog.clear();
        AdManager.showNativeAd(activity, frame, 1, new BannerAdListener());
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("ad_banner_impression", ShadowLog.getLogsForTag("Analysis").get(0).msg);
    }

    /**
     * Two clicks and 20 s since the last show are the values where canShow() passes, as the gate
     * test confirms.
     */
    private void open() {
        Launcher.clickCount = 2;
        AdManager.lastInterstitialTime = System.currentTimeMillis() - 20000;
    }

    private boolean canShow() {
        return AdManager.canShowInterstitial(AdUnitIds.interstitial, activity);
    }

    private static boolean loaded(String unitId) {
        return APIMediation.getIns().isInterstitialLoaded(unitId);
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
