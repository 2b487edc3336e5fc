package com.telmevia.coloringbook.events;

import android.content.Context;
import android.util.Log;

/**
 * Event reporting: each event is written to the log under the tag "Analysis".
 */
public class Analysis {
    public static final Analysis instance = new Analysis();
    public Context context;

    public static Analysis get() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void send(String name) {
        Log.i("Analysis", name);
    }

    public void send(String name, String value) {
        Log.i("Analysis", name + ":" + value);
    }
}
