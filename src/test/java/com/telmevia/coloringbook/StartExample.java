/*
 * start walks the splash to the main screen with timed looper runs, calling show at three points.
 * show prints the visible widgets through the recursive print and renders the decor view into a
 * bitmap; NATIVE graphics mode is what lets that drawing produce real pixels.
 */
package com.telmevia.coloringbook;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import paint.by.number.tap.coloring.stranger.thing.R;

/**
 * The README's start command: Robolectric plays the host. It creates GameApp (from the manifest) and the
 * Launcher, runs the main looper through the splash, ticks the privacy box, reaches the main screen, prints
 * what each screen shows and writes a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class,
                "paint.by.number.tap.coloring.stranger.thing.androidx-startup");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        run(1000);
        CheckBox box = launcher.findViewById(R.id.sj);
        box.setChecked(false); // the user unticks the box to read the policy first
        // Moves the check drawable to its final state, so the PNG taken 300 ms later shows the
        // unticked box and not an animation frame.
        box.jumpDrawablesToCurrentState();
        run(300);
        show(launcher, "splash");
        // Twelve seconds runs past the splash countdown; with the box unticked, the screen still
        // waits.
        run(12000);
        show(launcher, "splash-after-countdown");
        box.setChecked(true);
        // Ticking confirms after a delay; 4 s covers that delay and the switch to the main screen.
        run(4000);
        show(launcher, "main");
    }

    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void show(Launcher launcher, String name) throws Exception {
        View root = launcher.getWindow().getDecorView();
        System.out.println("== " + name + " screen");
        print(root);
        // Uses the laid-out decor size; a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path under the working directory; FileOutputStream throws if target does not
        // exist.
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   written to " + file);
    }

    static void print(View view) {
        // isShown is false under any hidden ancestor, so whole hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof CheckBox) {
            System.out.println("   CheckBox: " + (((CheckBox) view).isChecked() ? "ticked" : "not ticked"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
