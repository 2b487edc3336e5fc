package com.telmevia.coloringbook.item;

/**
 * Posted when the config of command cmd has been received.
 */
public class DataResponseEvent {
    private final int cmd;

    public DataResponseEvent(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
