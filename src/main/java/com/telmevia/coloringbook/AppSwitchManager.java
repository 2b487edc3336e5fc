package com.telmevia.coloringbook;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.coloring.tm.monetize.MediationCaller;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.coloring.callbacks.SwitchDismissListener;
import app.config.AdUnitIds;
import app.monetize.AdManager;

/**
 * Offers an interstitial when the app comes back to the foreground. It keeps the started activity
 * (lifecycle callbacks; an activity starts before the process's ON_START) and learns from the
 * process observer when the app went to the background and when it is back. The user is
 * "switching" from the home or recent-apps key until the app starts again.
 */
public class AppSwitchManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final AppSwitchManager instance = new AppSwitchManager();
    public Application application;
    public Activity activity;
    public HomeWatcherReceiver homeWatcherReceiver;
    // Set when the process went to the background, cleared when it starts again.
    public boolean inBackground;
    // Set by the home or recent-apps key, cleared when the process starts again.
    public boolean switching;

    public boolean isSwitching() {
        return switching;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        inBackground = true;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        boolean back = inBackground;
        inBackground = false;
        switching = false;
        final Activity current = activity;
        if (!back || current == null || current.isFinishing()
                || !AdManager.canShowInterstitial(AdUnitIds.interstitial, current)) {
            return;
        }
        // A small dialog covers the screen until the interstitial closes; its dismissal is
        // SwitchDismissListener.
        final Dialog dialog = new Dialog(current);
        TextView text = new TextView(current);
        int pad = (int) (16 * current.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("Loading ad...");
        dialog.setContentView(text);
        dialog.setOnDismissListener(new SwitchDismissListener(this));
        dialog.show();
        AdManager.showInterstitial2(current, AdUnitIds.interstitial, new MediationCaller() {
            @Override
            public void onAdClosed(String unitId, int type) {
                super.onAdClosed(unitId, type);
                if (!current.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
        activity = a;
    }

    @Override
    public void onActivityResumed(Activity a) {
        activity = a;
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
        }
    }

    /** CLOSE_SYSTEM_DIALOGS with reason "homekey" or "recentapps": the user is leaving the app. */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                switching = true;
            }
        }
    }
}
