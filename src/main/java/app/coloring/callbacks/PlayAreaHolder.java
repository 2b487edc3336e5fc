/*
 * Keeps the PlayArea passed at construction as a PlayAreaCallback, with no methods of its own.
 */
package app.coloring.callbacks;

import com.telmevia.coloringbook.PlayArea;

import app.coloring.callbacks.listener.PlayAreaCallback;

public class PlayAreaHolder implements PlayAreaCallback {
    public final PlayArea playArea;

    public PlayAreaHolder(PlayArea playArea) {
        this.playArea = playArea;
    }
}
