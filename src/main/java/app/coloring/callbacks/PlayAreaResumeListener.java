/*
 * Lets an ActionHelper action resume the PlayArea passed at construction. The click counter it
 * increments is the same static Launcher.clickCount that BottomNavTabListener increments.
 */
package app.coloring.callbacks;

import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.PlayArea;

import app.coloring.callbacks.action.ActionHelper;
import app.coloring.callbacks.utils.AppConfigHolder;

public final class PlayAreaResumeListener implements ActionHelper.ActionCallback {
    public final PlayArea playArea;

    public PlayAreaResumeListener(PlayArea playArea) {
        this.playArea = playArea;
    }

    @Override
    public final void onAction() {
        // Counts a click and plays the sound before the play area resumes.
        Launcher.clickCount += 1L;
        AppConfigHolder.instance.playSound();
        playArea.resume();
    }
}
