/*
 * Runs the launch screen, which first shows a splash view and then swaps in a three-tab main
 * screen. onCreate loads the layout, asks for a consent info update, keeps the screen on and posts
 * message 6. Message 6 sets up the privacy box, starts ad mediation and the splash ad, and starts
 * a progress countdown. Checking the privacy box leads to confirmPrivacy and finishPrivacyStep,
 * which post 18 (build the tabs), 10004 (billing and the app switch manager), 17 (refresh the
 * config) and 4 (preload ads). All of these steps run through uiHandler on the main thread and
 * share the activity's fields. EventBus delivers tab and data events between registration in
 * onCreate and unregistration in onDestroy.
 */
package com.telmevia.coloringbook;

import android.app.Activity;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.coloring.callbacks.AdInitSuccessHandler;
import app.coloring.callbacks.AutoCheckChangeListener;
import app.coloring.callbacks.BillingInitRunnable;
import app.coloring.callbacks.BottomNavTabListener;
import app.coloring.callbacks.ConfigRefreshRunnable;
import app.coloring.callbacks.ConsentInfoUpdateListener;
import app.coloring.callbacks.ConsentUpdateFailLogger;
import app.coloring.callbacks.FixedProgressTimer;
import app.coloring.callbacks.LaunchProgressTimer;
import app.coloring.callbacks.LauncherAdCaller;
import app.coloring.callbacks.LauncherCheckRunnable;
import app.coloring.callbacks.LauncherDialogClickListener;
import app.monetize.AdManager;
import app.coloring.callbacks.adapter.MainPagerAdapter;
import app.coloring.callbacks.config.ConfigManager;
import app.coloring.callbacks.dialog.LauncherDialog;
import app.coloring.callbacks.navigation.BottomNavigationItem;
import app.coloring.callbacks.network.RequestProvider;
import app.coloring.callbacks.tabs.TabFragment;
import app.coloring.callbacks.utils.PrefsUtils;
import app.coloring.callbacks.utils.SystemUtils;
import app.common.base.util.CountdownTimer;
import app.config.AdUnitIds;
import app.core.config.AppGlobals;
import app.core.data.prefs.PremiumStore;

import com.telmevia.coloringbook.events.MainTabEvent;
import com.telmevia.coloringbook.item.DataResponseEvent;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigationViewPager;
import com.color.config.RequestClient;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.google.android.gms.internal.consent_sdk.zzc;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import paint.by.number.tap.coloring.stranger.thing.R;

public class Launcher extends AppCompatActivity {

    public static long clickCount;
    /**
     * Filled in message 18 and then handed to bottomNavigation.
     */
    public final ArrayList<BottomNavigationItem> tabItems = new ArrayList<>();
    /**
     * Created with the activity on the main thread, so every message below runs on that thread.
     */
    public final LauncherHandler uiHandler = new LauncherHandler();
    /**
     * Made in message 6 and cancelled in onDestroy.
     */
    public CountdownTimer splashTimer;
    public LauncherDialog privacyDialog;
    /**
     * Set in onCreate and used there for the consent info update request.
     */
    public b.j.b.f.c consentInformation;
    public ProgressBar progressBar;
    public boolean adLoaded = false;
    /**
     * Becomes true only in confirmPrivacy and keeps the privacy step from running twice.
     */
    public boolean privacyHandled = false;
    /**
     * Starts at 0, so the first back press is always more than 3000 ms after it and only shows the
     * toast.
     */
    public long lastBackPressedTime;
    /**
     * Makes message 7 fill the bar and schedule the launch check at most once.
     */
    public boolean progressFinished = false;
    public MainPagerAdapter pagerAdapter;
    public BottomNavigation bottomNavigation;
    public LinearLayout privacyLayout;
    public CheckBox privacyCheckBox;
    public BottomNavigationViewPager viewPager;
    /**
     * Starts as the pager adapter's home tab in message 18.
     */
    public TabFragment currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.a4);

            // The request provider is set before ConfigManager is initialized further down.
            RequestClient.setProvider(RequestClient.instance, new RequestProvider(getApplicationContext()));

            consentInformation = zzc.zza(this).zzb();

            b.j.b.f.d.a paramsBuilder = new b.j.b.f.d.a();
            paramsBuilder.a = false;
            b.j.b.f.d params = new b.j.b.f.d(paramsBuilder);
            // Success goes to ConsentInfoUpdateListener and failure to ConsentUpdateFailLogger.
            // Neither result holds back the splash setup below.
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    new ConsentInfoUpdateListener(this),
                    ConsentUpdateFailLogger.instance);

            getWindow().setBackgroundDrawable(null);
            // The splash view is shown and the main view hidden until message 18 swaps them.
            findViewById(R.id.vs).setVisibility(View.VISIBLE);
            findViewById(R.id.oe).setVisibility(View.GONE);

            // The screen stays on during the splash; finishPrivacyStep clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // The splash setup in message 6 starts 800 ms after creation.
            uiHandler.sendEmptyMessageDelayed(6, 800);

            // Must be paired with the unregister call in onDestroy.
            EventBus.getDefault().register(this);

            ConfigManager.getInstance().init();

        } catch (Exception ignore) {
            ignore.printStackTrace();
            // A failure here is only logged as an "unexpected" event with its stack trace, and the
            // notification request below still runs.
            SystemUtils.logEventValue("unexpected", "launch:" + SystemUtils.getStackTrace(ignore));
        }

        if (Build.VERSION.SDK_INT >= 33) {
            // Notification permission has to be requested at runtime from API 33. The result is
            // not used.
            PermissionX.init(this).permissions("android.permission.POST_NOTIFICATIONS").request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                }
            });
        }
    }

    public static void confirmPrivacy(Launcher launcher) {
        // privacyHandled is set only with the box checked, so this finishes the privacy step and
        // posts 10004 at most once per activity; a call with the box unchecked does nothing.
        if (!launcher.privacyHandled) {
            try {
                if (launcher.privacyCheckBox.isChecked()) {
                    launcher.privacyHandled = true;
                    launcher.finishPrivacyStep();
                    launcher.uiHandler.sendEmptyMessageDelayed(10004, 2000);
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        // Events are delivered on the main thread, like the handler messages.
        bottomNavigation.setCurrentItem(event.mIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. Request 0 reports 4 and request 1 reports 5; other
        // request codes and denials do nothing.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (requestCode == 0) {
                SystemUtils.onPermissionGranted(4);
            } else if (requestCode == 1) {
                SystemUtils.onPermissionGranted(5);
            }
        }
    }

    public final void finishPrivacyStep() {
        try {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SystemUtils.logEvent("list_enter");
            SharedPreferences.Editor editor = PrefsUtils.getPreferences(this, null).edit();
            // Stores 1 so that message 6 hides the privacy layout on later launches; commit writes
            // it before continuing.
            editor.putInt("sp:privacy:show", 1);
            editor.commit();
            // Relative to this call: tabs at 500 ms, config refresh at 3000 ms, ad preload at 5000
            // ms for non-premium users only. confirmPrivacy also posts 10004 at 2000 ms.
            uiHandler.sendEmptyMessageDelayed(18, 500);

            if (!PremiumStore.isPremium(this)) {
                uiHandler.sendEmptyMessageDelayed(4, 5000);
            }

            uiHandler.sendEmptyMessageDelayed(17, 3000);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share result bundle only counts when the dialog reports didComplete true and has no
        // completionGesture key.
        if (requestCode == 64207 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            if (extras.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                Bundle result = extras.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                if (result.containsKey("didComplete") &&
                        result.getBoolean("didComplete") &&
                        !result.containsKey("completionGesture")) {
                    // AppGlobals.isAppShare selects an app-share event over a picture-share event.
                    if (AppGlobals.isAppShare) {
                        SystemUtils.logEvent("app_share_fb");
                    } else {
                        SystemUtils.logEvent("pic_share_fb");
                    }
                }
            }
        } else if ((requestCode != 1111 || resultCode != 1101) && resultCode == 4444) {
            if (AdManager.canShowInterstitial(AdUnitIds.interstitial, getApplicationContext())) {
                AdManager.showInterstitial2(this, AdUnitIds.interstitial, new MediationCaller() {
                    @Override
                    public void onAdClosed(String type, int requestId) {
                        super.onAdClosed(type, requestId);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        long t = System.currentTimeMillis();
        // A second press within 3000 ms ends the process. With a press at 10000 ms, a press at
        // 12500 exits; a press at 13500 shows the toast again and becomes the new reference time.
        if (t - lastBackPressedTime < 3000) {
            super.onBackPressed();
            finish();
            System.exit(0);
        } else {
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
            lastBackPressedTime = t;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        int cmd = event.getCmd();
        // Only commands 0, 1 and 2 reach the first pager fragment. Events that arrive before
        // message 18 creates the adapter are dropped.
        if (cmd == 0 || cmd == 1 || cmd == 2) {
            MainPagerAdapter adapter = this.pagerAdapter;
            if (adapter != null) {
                adapter.fragments.get(0).onDataResponse(event.getCmd());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        // Pending messages and the countdown stop with the activity.
        uiHandler.removeCallbacksAndMessages(null);
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        // Every remaining fragment is removed in one transaction. It is committed only while the
        // fragment manager is not yet destroyed; otherwise it is dropped.
        if (fragmentList.size() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment f : fragmentList) {
                transaction.remove(f);
            }
            if (!fragmentManager.isDestroyed()) {
                transaction.commit();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * An inner class, so each message can read and set the activity's fields; msg.what selects the
     * launch step.
     */
    public class LauncherHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4:
                    // Preloads a rewarded video, an interstitial and a native ad.
                    AdManager.preloadRewardedVideo(Launcher.this, AdUnitIds.rewardedVideo);
                    AdManager.preloadInterstitial(Launcher.this);
                    AdManager.loadNativeAd(Launcher.this, R.layout.cb, true, null);
                    break;
                case 7:
                    if (!progressFinished) {
                        progressFinished = true;
                        progressBar.setProgress(progressBar.getMax());
                        // The bar is filled to its max and the launch check runs 500 ms later. The
                        // new Handler uses this thread's looper, the main one.
                        new Handler().postDelayed(new LauncherCheckRunnable(Launcher.this), 500);
                    }
                    break;
                case 17:
                    new Thread(ConfigRefreshRunnable.instance).start();
                    break;
                case 18:
                    // Swaps the splash view for the main view that the tabs are built into.
                    findViewById(R.id.vs).setVisibility(View.GONE);
                    findViewById(R.id.oe).setVisibility(View.VISIBLE);
                    try {
                        bottomNavigation = findViewById(R.id.f8);
                        viewPager = findViewById(R.id.z5);
                        // With three tabs and a limit of 3, every tab page stays alive while off
                        // screen.
                        viewPager.setOffscreenPageLimit(3);
                        BottomNavigationItem paintItem = new BottomNavigationItem(R.string.title_paint, R.drawable.iv, R.color.jn);
                        BottomNavigationItem myArtItem = new BottomNavigationItem(R.string.title_my_art, R.drawable.iu, R.color.jn);
                        BottomNavigationItem settingsItem = new BottomNavigationItem(R.string.title_settings, R.drawable.iw, R.color.jn);
                        tabItems.add(paintItem);
                        tabItems.add(myArtItem);
                        tabItems.add(settingsItem);
                        // The navigation shows at most 5 items
                        if (tabItems.size() <= 5) {
                            int size = bottomNavigation.items.size();
                            if (tabItems.size() + size > 5) {
                                Log.w("AHBottomNavigation",
                                        "The items list should not have more than 5 items");
                            }
                        } else {
                            Log.w("AHBottomNavigation",
                                    "The items list should not have more than 5 items");
                        }
                        // The items are added whether or not a warning was logged.
                        bottomNavigation.items.addAll(tabItems);
                        bottomNavigation.createItems();
                        bottomNavigation.setColored(false);
                        bottomNavigation.setForceTint(false);
                        bottomNavigation.setTitleState(BottomNavigation.TitleState.ALWAYS_HIDE);
                        bottomNavigation.setTranslucentNavigationEnabled(true);
                        bottomNavigation.setBehaviorTranslationEnabled(false);
                        // Tab selection goes to BottomNavTabListener, which receives this
                        // activity.
                        bottomNavigation.setOnTabSelectedListener(new BottomNavTabListener(Launcher.this));
                        viewPager.setOffscreenPageLimit(3);
                        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        currentTab = pagerAdapter.homeTab;
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                    break;
                case 6:
                    privacyLayout = findViewById(R.id.nm);
                    // The box is shown only while sp:privacy:show is still 0, before
                    // finishPrivacyStep has stored 1.
                    if (PrefsUtils.getInt(Launcher.this, "sp:privacy:show", 0) == 0) {
                        privacyLayout.setVisibility(View.VISIBLE);
                    } else {
                        privacyLayout.setVisibility(View.GONE);
                    }
                    privacyCheckBox = findViewById(R.id.sj);
                    privacyCheckBox.setOnCheckedChangeListener(new AutoCheckChangeListener(Launcher.this));
                    findViewById(R.id.so).setOnClickListener(new LauncherDialogClickListener(Launcher.this));
                    // The mediation platform and ad unit ids are set before mediation init, whose
                    // success goes to AdInitSuccessHandler.
                    APIMediation.getIns().setMediationPlat(1);
                    AdUnitIds.init();
                    APIMediation.getIns().init(Launcher.this, new AdInitSuccessHandler(Launcher.this));
                    SystemUtils.logEvent("game_open");
                    // An open from a notification is logged with the "dot" extra only when src
                    // equals "src_notify".
                    if (getIntent().hasExtra("src")
                            && "src_notify".equals(getIntent().getStringExtra("src"))) {
                        SystemUtils.logEventValue("notify_open", getIntent().getStringExtra("dot"));
                    }
                    progressBar = findViewById(R.id.o7);
                    Logger.d("getConfig  AppConfig.getIns().getLauncher():1");
                    // A splash ad is requested only for non-premium users and only when no splash
                    // interstitial is loaded yet.
                    if (!PremiumStore.isPremium(Launcher.this) && !AdManager.isSplashInterstitialLoaded2(AdUnitIds.splashInterstitial)) {
                        AdManager.loadSplashAd(Launcher.this, new LauncherAdCaller(Launcher.this));
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    int maxProgress;
                    // Premium users get a progress max of 2000 and other users 10000.
                    if (PremiumStore.isPremium(Launcher.this)) {
                        maxProgress = 2000;
                    } else {
                        maxProgress = 10000;
                    }
                    progressBar.setMax(maxProgress);
                    Logger.d("setProgress isSplashInterstitialLoaded:" + AdManager.isSplashInterstitialLoaded2(AdUnitIds.splashInterstitial));
                    // A loaded splash interstitial gives a fixed 3000 countdown. Otherwise the
                    // countdown matches the max; a non-premium user without a loaded ad gets
                    // 10000, ticking every 50 ms.
                    if (AdManager.isSplashInterstitialLoaded2(AdUnitIds.splashInterstitial)) {
                        splashTimer = new FixedProgressTimer(Launcher.this, 3000, 50L, 3000);
                    } else {
                        splashTimer = new LaunchProgressTimer(Launcher.this, maxProgress, 50L, maxProgress);
                    }
                    splashTimer.start();
                    break;
                case 10004:
                    try {
                        // Billing starts on its own thread. The switch-manager callbacks, receiver
                        // and observer are registered here, once per process: a recreated Launcher
                        // finds them registered.
                        new Thread(new BillingInitRunnable(Launcher.this)).start();
                        AppSwitchManager switchManager = AppSwitchManager.instance;
                        // When application is already set, break leaves the switch after the
                        // billing thread has been started, so nothing is registered twice.
                        if (switchManager.application != null) {
                            break;
                        }
                        switchManager.application = getApplication();
                        switchManager.application.registerActivityLifecycleCallbacks(switchManager);
                        // The receiver is an inner instance of the manager and listens for the
                        // CLOSE_SYSTEM_DIALOGS broadcast.
                        switchManager.homeWatcherReceiver = switchManager.new HomeWatcherReceiver();
                        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                        switchManager.application.registerReceiver(switchManager.homeWatcherReceiver, filter);
                        // The manager also observes the whole process's lifecycle, along with the
                        // activity callbacks registered above.
                        ProcessLifecycleOwner.get().getLifecycle().addObserver(switchManager);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
