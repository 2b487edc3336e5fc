package com.telmevia.coloringbook.tmbottomnavigation.notification;

/**
 * Badge of one tab; empty text hides it, a colour of 0 means the default.
 */
public class AHNotification {
    public String text = "";
    public int textColor;
    public int backgroundColor;
}
