package app.coloring.callbacks.utils;

import android.media.SoundPool;

import com.telmevia.coloringbook.GameApp;

/**
 * Holds the sound sample that AppStartupRunnable loads; playSound() plays it.
 */
public class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();
    public static SoundPool soundPool = new SoundPool.Builder().setMaxStreams(1).build();
    public GameApp gameApp;
    // Sample id returned by soundPool.load.
    public int soundId;

    public void playSound() {
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
