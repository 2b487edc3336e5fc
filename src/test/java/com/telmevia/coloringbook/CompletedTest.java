/*
 * Drives the Completed activity with a fixed four-region drawing passed as filledIds and
 * sortColors extras. Native graphics mode lets the drawn pixels be read back. start() builds the
 * activity and may click a button of its dialog: neutral replays the drawing, while negative and
 * positive skip it, and the tests check what each choice leaves. Later steps click buttons in the
 * bar beside successView, and time only moves through idle(ms), so every timing assert is in
 * looper time.
 */
package com.telmevia.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.coloring.callbacks.FinishRevealListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompletedTest {
    /**
     * The same toast is expected when the permission is denied and when storage is not mounted.
     */
    private static final String TIP = "Storage permission denied, the picture cannot be saved";
    /**
     * Counts calls to the wrapped autoPlayListener, so the test can prove the reveal runs exactly
     * once.
     */
    private int finishes;

    @Before
    public void setUp() {
        Launcher.clickCount = 0;
    }

    @Test
    public void replayFillsEveryRegionThenRevealsOnce() {
        Completed a = start(DialogInterface.BUTTON_NEUTRAL);
        var view = a.coloringView;
        var reveal = view.autoPlayListener;
        assertTrue(reveal instanceof FinishRevealListener);
        // Wraps the original listener so it still reveals, while each call is also counted.
        view.autoPlayListener = () -> {
            finishes++;
            reveal.onFinish();
        };
        // Hiding successView first means seeing it VISIBLE later proves the reveal ran.
        a.successView.setVisibility(View.GONE);
        // After 100 ms only one region is filled, so the replay is paced; by 3000 ms it has
        // finished.
        idle(100);
        assertEquals(1, view.filledCount);
        idle(3000);
        assertEquals(1, finishes);
        assertEquals(View.VISIBLE, a.successView.getVisibility());
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        assertCells(b);
    }

    @Test
    public void negativeChangesNothingPositiveSavesProgress() {
        var prefs = PreferenceManager.getDefaultSharedPreferences(noReplay(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(prefs.getAll().isEmpty());
        // This second activity shares the application, so it writes to the same default
        // preferences object read above.
        noReplay(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0,3,1,2", prefs.getString("filledIds", null));
        assertEquals("#FF0000,#00FF00,#0000FF,#FFFF00", prefs.getString("sortColors", null));
    }

    @Test
    public void deniedOrUnmountedShowsTipAndSavesNothing() {
        Completed a = start(0);
        // Button 2 requests READ_MEDIA_IMAGES; the request is answered by hand below with -1,
        // which is PERMISSION_DENIED.
        bar(a, 2).performClick();
        var r = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, r.requestedPermissions[0]);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[] {-1});
        idle(10);
        assertEquals(TIP, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        grant(a, Environment.MEDIA_UNMOUNTED);
        assertEquals(TIP, ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(a.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void grantedSavesTheDrawingToPictures() {
        Completed a = start(DialogInterface.BUTTON_NEUTRAL);
        // The replay finishes first, so the saved image holds all four colored cells.
        idle(3000);
        var resolver = shadowOf(a.getContentResolver());
        var png = new ByteArrayOutputStream();
        // the first insert answers .../media/1
        resolver.registerOutputStream(Uri.parse("content://media/external/images/media/1"), png);
        grant(a, Environment.MEDIA_MOUNTED);
        assertEquals("Pictures", resolver.getInsertStatements().get(0).getContentValues().get("relative_path"));
        assertCells(BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size()));
    }

    @Test
    public void closeSetsOkAndFinishesAfter100ms() {
        Completed a = start(0);
        bar(a, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        idle(99);
        assertFalse(a.isFinishing());
        idle(1);
        assertTrue(a.isFinishing());
    }

    /**
     * Skips the replay with the given button, then checks that after 3000 ms the coloring view is
     * hidden and nothing was filled.
     */
    private static Completed noReplay(int which) {
        Completed a = start(which);
        idle(3000);
        assertEquals(View.GONE, a.coloringView.getVisibility());
        assertEquals(0, a.coloringView.filledCount);
        return a;
    }

    /**
     * Grants the permission and sets the storage state before clicking button 1, then lets 10 ms
     * run so the save completes.
     */
    private static void grant(Completed a, String storage) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ShadowEnvironment.setExternalStorageState(storage);
        bar(a, 1).performClick();
        idle(10);
    }

    // ids 0,3,1,2 on a 2x2 grid: red, blue / yellow, green
    private static void assertCells(Bitmap b) {
        int[] colors = {Color.RED, Color.BLUE, Color.YELLOW, Color.GREEN};
        for (int i = 0; i < 4; i++) {
            // The sample point for i is the center of its cell: for i = 1, x = w*3/4 and y = h/4,
            // which is the top-right cell, blue.
            assertEquals(colors[i], b.getPixel(b.getWidth() * (1 + i % 2 * 2) / 4, b.getHeight() * (1 + i / 2 * 2) / 4));
        }
    }

    // which == 0 leaves the dialog open
    private static Completed start(int which) {
        // The same strings are what the positive button is expected to save to preferences.
        Intent intent = new Intent().putExtra("filledIds", "0,3,1,2")
                .putExtra("sortColors", "#FF0000,#00FF00,#0000FF,#FFFF00");
        Completed a = Robolectric.buildActivity(Completed.class, intent).setup().get();
        if (which != 0) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        }
        idle(500);
        return a;
    }

    private static View bar(Completed a, int i) {
        ViewGroup root = (ViewGroup) a.successView.getParent();
        // Child 3 of successView's parent is the button row, and i selects a button within it.
        return ((ViewGroup) root.getChildAt(3)).getChildAt(i);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running every task that falls due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
