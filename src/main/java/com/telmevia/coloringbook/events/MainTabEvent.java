package com.telmevia.coloringbook.events;

/**
 * Asks the launcher to select the bottom tab at mIndex.
 */
public class MainTabEvent {
    public final int mIndex;

    public MainTabEvent(int index) {
        this.mIndex = index;
    }
}
