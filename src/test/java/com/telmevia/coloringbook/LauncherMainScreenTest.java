/*
 * Runs Launcher through setup with the androidx startup provider registered. It lets 15 s of
 * looper time pass to reach the main screen, then clears logs so each test sees only its own
 * "Analysis" messages. Tests cover tab switches by click and by MainTabEvent, the third tab's
 * badge, config commands reaching the first page, the double back press, share results and
 * permission reports. tearDown pauses, stops and destroys the activity so it does not outlive the
 * test.
 */
package com.telmevia.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import app.coloring.callbacks.config.ConfigEntry;
import app.coloring.callbacks.config.ConfigManager;
import app.core.config.AppGlobals;

import com.telmevia.coloringbook.events.MainTabEvent;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;

import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import paint.by.number.tap.coloring.stranger.thing.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherMainScreenTest {
    private ActivityController<Launcher> controller;
    private Launcher launcher;

    @Before
    public void setUp() {
        Launcher.clickCount = 0;
        // After this clear, any entry read later was registered while this setUp built the
        // launcher.
        ConfigManager.getInstance().entries.clear();
        Robolectric.setupContentProvider(InitializationProvider.class,
                "paint.by.number.tap.coloring.stranger.thing.androidx-startup");
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        // After 15 s, vs is hidden and oe is shown, which the first test treats as the main
        // screen.
        run(15000);
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void launchReachesMainScreenAndSwitchesTabs() {
        assertEquals(View.GONE, launcher.findViewById(R.id.vs).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.oe).getVisibility());
        launcher.bottomNavigation.getChildAt(1).performClick();
        run(100);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertSame(launcher.pagerAdapter.fragments.get(1), launcher.currentTab);
        assertEquals(1, Launcher.clickCount);
        EventBus.getDefault().post(new MainTabEvent(2));
        run(100);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        assertEquals(2, Launcher.clickCount);
    }

    @Test
    public void onlyTheThirdTabClearsItsBadge() {
        BottomNavigation nav = launcher.bottomNavigation;
        nav.notifications.get(2).text = "3";
        nav.updateNotifications(false, 2);
        // Child 1 of a tab's view is its badge text.
        TextView badge = (TextView) ((ViewGroup) nav.getChildAt(2)).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        nav.setCurrentItem(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        nav.setCurrentItem(2);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void onlyConfigCommandsReachTheFirstPage() {
        ConfigEntry entry = ConfigManager.getInstance().entries.get("getAppConfig");
        TextView text = (TextView) ((ViewGroup) launcher.pagerAdapter.fragments.get(0).getView()).getChildAt(1);
        // With command 3 the first page's text stays empty, while command 0 shows the raw
        // response.
        entry.cmd = 3;
        entry.argument.onResponse("{\"v\":3}");
        run(100);
        assertEquals("", text.getText().toString());
        entry.cmd = 0;
        entry.argument.onResponse("{\"v\":0}");
        run(100);
        assertEquals("{\"v\":0}", text.getText().toString());
    }

    @Test
    public void secondBackPressWithinThreeSecondsExits() {
        launcher.onBackPressed();
        assertEquals(launcher.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // onBackPressed reads the wall clock, which the looper does not advance
        launcher.lastBackPressedTime -= 3000;
        launcher.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so the manager can be restored later, while checkExit
        // throws instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            launcher.onBackPressed();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // finish was called even though the exit call was cut short.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void shareIsCountedOnlyWhenCompleted() {
        // Nothing is logged when didComplete is false or when completionGesture is "cancel". A
        // completed share logs app_share_fb if AppGlobals.isAppShare is set, and pic_share_fb
        // otherwise.
        share(false, false);
        share(true, true);
        assertEquals(List.of(), analysis());
        AppGlobals.isAppShare = true;
        share(true, false);
        // The flag is static, so it is reset before the next share and before later tests.
        AppGlobals.isAppShare = false;
        share(true, false);
        assertEquals(List.of("app_share_fb", "pic_share_fb"), analysis());
    }

    @Test
    public void onlyGrantedPermissionsAreReported() {
        String[] perms = {"p"};
        // A denial (-1) and an empty result both log nothing. Grants with request codes 0 and 1
        // log permission_granted:4 and permission_granted:5.
        launcher.onRequestPermissionsResult(0, perms, new int[]{-1});
        launcher.onRequestPermissionsResult(0, perms, new int[0]);
        assertEquals(List.of(), analysis());
        launcher.onRequestPermissionsResult(0, perms, new int[]{0});
        launcher.onRequestPermissionsResult(1, perms, new int[]{0});
        assertEquals(List.of("permission_granted:4", "permission_granted:5"), analysis());
    }

    private void share(boolean didComplete, boolean gesture) {
        Bundle args = new Bundle();
        args.putBoolean("didComplete", didComplete);
        if (gesture) {
            args.putString("completionGesture", "cancel");
        }
        // Wraps args in the RESULT_ARGS extra and delivers it under request code 64207 with
        // RESULT_OK.
        launcher.onActivityResult(64207, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.platform.protocol.RESULT_ARGS", args));
    }

    private static List<String> analysis() {
        return ShadowLog.getLogsForTag("Analysis").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static void run(long ms) {
        // Advances the main looper's clock by ms, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
