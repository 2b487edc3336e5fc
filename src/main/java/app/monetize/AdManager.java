/*
 * Wraps the APIMediation singleton to load and show interstitial, splash interstitial, rewarded
 * and native ads. It skips loads for premium users and swaps in the Russia unit ids whenever
 * PackageUtils.isRussia is set. Each load passes an anonymous MediationCaller that retries
 * failures, resets its retry counter on success, and, for interstitial and native ads with loop
 * true, reloads after a close. The show methods store the caller's listener in static fields, and
 * the load callbacks forward close, impression and click events to it. canShowInterstitial gates
 * display on time since the last close, Launcher.clickCount and load state.
 */
package app.monetize;

import android.app.Activity;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.config.AdConfig;
import app.config.AdUnitIds;
import app.core.data.prefs.PremiumStore;

import com.telmevia.coloringbook.Launcher;

import java.util.Objects;

public class AdManager {
    /**
     * Wall-clock millis of the last close received while interstitialListener was set. It starts
     * at 0, so canShowInterstitial's time check passes until the first such close.
     */
    public static long lastInterstitialTime;
    /**
     * Counts consecutive failed loads and is shared by loadInterstitial2 and
     * loadSplashInterstitial2. A successful load in either one resets it to 0.
     */
    public static int interstitialRetryCount;
    /**
     * Counts consecutive failed rewarded loads and is reset to 0 by a successful load.
     */
    public static int rewardRetryCount;
    public static int splashRetryCount;
    /**
     * Counts consecutive failed native loads across both unit-id branches of loadNativeAd, and is
     * reset to 0 by any successful native load.
     */
    public static int nativeRetryCount;
    /**
     * Holds the caller's native listener and is replaced on every showNativeAd. Both the load
     * callbacks and nativeAdListener forward to whichever listener is current when an event
     * arrives.
     */
    public static MediationCaller nativeBannerListener;
    /**
     * Built once by showNativeAd and reused for every later showNative call. It keeps no per-call
     * state and reads nativeBannerListener only when an event fires.
     */
    public static MediationCaller nativeAdListener;
    /**
     * Set by the two interstitial show methods and cleared after the first close it receives. A
     * show's close therefore reaches it once and stamps lastInterstitialTime.
     */
    public static MediationCaller interstitialListener;

    /**
     * Starts a looping, listener-less interstitial load on defaultInterstitialUnitId, or on
     * russiaUnitId when isRussia is set.
     */
    public static void loadDefaultInterstitial(Activity activity) {
        if (PackageUtils.isRussia) {
            loadInterstitial2(activity, AdUnitIds.russiaUnitId, true, null);
        } else {
            loadInterstitial2(activity, AdUnitIds.defaultInterstitialUnitId, true, null);
        }
    }

    /**
     * Behaves the same as loadDefaultInterstitial, except that the non-Russia unit is
     * interstitialUnitId.
     */
    public static void preloadInterstitial(Activity activity) {
        if (PackageUtils.isRussia) {
            loadInterstitial2(activity, AdUnitIds.russiaUnitId, true, null);
        } else {
            loadInterstitial2(activity, AdUnitIds.interstitialUnitId, true, null);
        }
    }

    /**
     * Requests an interstitial with time 0 and returns at once for a null activity or a premium
     * user. With loop true, errors trigger a re-request and every close triggers a fresh load, so
     * an ad stays queued. The optional listener sees loads, closes and only the final error.
     */
    public static void loadInterstitial2(final Activity activity, final String unitId, final boolean loop, final MediationCaller listener) {
        if (activity == null) {
            return;
        }
        if (PremiumStore.isPremium(activity)) {
            return;
        }
        APIMediation.getIns().loadInterstitial(activity, 0, unitId, new MediationCaller() {
            @Override
            public void onAdError(int code, String msg) {
                // Retries run while the shared counter is 0 through 10, so 11 re-requests happen
                // and the 12th consecutive error reaches listener. With loop false, the first
                // error goes straight to listener.
                if (loop && interstitialRetryCount <= 10) {
                    interstitialRetryCount += 1;
                    loadInterstitial2(activity, unitId, loop, listener);
                } else if (listener != null) {
                    listener.onAdError(code, msg);
                }
            }

            @Override
            public void onAdClosed(String unitId, int error) {
                super.onAdClosed(unitId, error);
                if (listener != null) {
                    listener.onAdClosed(unitId, error);
                }
                // The show-time listener is notified before it is cleared. The close time is
                // stamped only for ads shown through showInterstitial2 or showSplashInterstitial2,
                // because only they set this field.
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(unitId, error);
                    lastInterstitialTime = System.currentTimeMillis();
                    interstitialListener = null;
                }
                if (loop) {
                    // Here unitId is the callback's parameter, which shadows the method's, so the
                    // reload uses the id reported by the close event.
                    loadInterstitial2(activity, unitId, loop, listener);
                }
            }

            @Override
            public void onAdLoaded(String unitId) {
                super.onAdLoaded(unitId);
                // Clearing the shared counter on success gives the next run of failures a fresh 11
                // retries, for splash loads as well.
                interstitialRetryCount = 0;
                if (listener != null) {
                    listener.onAdLoaded(unitId);
                }
            }

            @Override
            public void onAdImpression(String unitId) {
                super.onAdImpression(unitId);
                if (interstitialListener != null) {
                    interstitialListener.onAdImpression(unitId);
                }
            }
        });
    }

    /**
     * Begins a looping splash load with time 0 on splashUnitId, or on russiaUnitId when isRussia
     * is set.
     */
    public static void loadSplashAd(Activity activity, MediationCaller listener) {
        Logger.d("mInterstitialAd  loadSplashInterstitial");
        int time = 0;
        if (PackageUtils.isRussia) {
            loadSplashInterstitial2(activity, AdUnitIds.russiaUnitId, time, true, listener);
        } else {
            loadSplashInterstitial2(activity, AdUnitIds.splashUnitId, time, true, listener);
        }
    }

    /**
     * Mirrors loadInterstitial2 but calls loadSplashInterstitial and also forwards clicks. When
     * isRussia is set, russiaUnitId replaces whatever unitId was passed.
     */
    public static void loadSplashInterstitial2(final Activity activity, String unitId, int time, final boolean loop, final MediationCaller listener) {
        if (activity == null) {
            return;
        }
        if (PremiumStore.isPremium(activity)) {
            return;
        }
        if (PackageUtils.isRussia) {
            unitId = AdUnitIds.russiaUnitId;
        }
        final String finalUnitId = unitId;
        final int finalTime = time;
        APIMediation.getIns().loadSplashInterstitial(activity, finalTime, finalUnitId, new MediationCaller() {
            @Override
            public void onAdError(int code, String msg) {
                if (loop && interstitialRetryCount <= 10) {
                    interstitialRetryCount += 1;
                    // Each retry adds 2000 to time. Starting from 0 with a fresh counter, the
                    // re-requests carry 2000, 4000 and so on up to 22000 on the 11th.
                    loadSplashInterstitial2(activity, finalUnitId, finalTime + 2000, loop, listener);
                } else if (listener != null) {
                    listener.onAdError(code, msg);
                }
            }

            @Override
            public void onAdClosed(String unitId, int error) {
                super.onAdClosed(unitId, error);
                if (listener != null) {
                    listener.onAdClosed(unitId, error);
                }
                if (interstitialListener != null) {
                    interstitialListener.onAdClosed(unitId, error);
                    lastInterstitialTime = System.currentTimeMillis();
                    interstitialListener = null;
                }
                if (loop) {
                    // The reload after a close reuses the time of the request that produced this
                    // ad (for example 4000 after two retries), not 0.
                    loadSplashInterstitial2(activity, finalUnitId, finalTime, loop, listener);
                }
            }

            @Override
            public void onAdLoaded(String unitId) {
                super.onAdLoaded(unitId);
                interstitialRetryCount = 0;
                if (listener != null) {
                    listener.onAdLoaded(unitId);
                }
            }

            @Override
            public void onAdImpression(String unitId) {
                super.onAdImpression(unitId);
                if (interstitialListener != null) {
                    interstitialListener.onAdImpression(unitId);
                }
            }

            @Override
            public void onAdClick() {
                if (interstitialListener != null) {
                    interstitialListener.onAdClick();
                }
            }
        });
    }

    /**
     * Returns true only when at least 20 whole seconds have passed since lastInterstitialTime,
     * Launcher.clickCount is 2 or more, an interstitial is loaded for unitId (russiaUnitId when
     * isRussia is set), and the user is not premium. For example, a close 19.9 s ago gives
     * duration 19 by integer division, so the result is false.
     */
    public static boolean canShowInterstitial(String unitId, Context context) {
        long duration = (System.currentTimeMillis() - lastInterstitialTime) / 1000;
        Logger.d("仅间隔:" + duration + " clickCount:" + Launcher.clickCount);
        Objects.requireNonNull(AdConfig.getInstance());
        // Because the check is strictly greater than this value, at least two clicks must be
        // counted after the last show reset clickCount to 0.
        int minClickCount = 1;
        // at least 20 seconds since the last interstitial was closed
        if (duration >= 20 && Launcher.clickCount > minClickCount) {
            if (PackageUtils.isRussia) {
                if (isInterstitialLoaded2(AdUnitIds.russiaUnitId) && !PremiumStore.isPremium(context)) {
                    return true;
                }
                return false;
            } else if (isInterstitialLoaded2(unitId) && !PremiumStore.isPremium(context)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reports load state for unitId. When isRussia is set it reports on russiaUnitId, whatever
     * argument is passed.
     */
    public static boolean isInterstitialLoaded2(String unitId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isInterstitialLoaded(AdUnitIds.russiaUnitId);
        }
        return APIMediation.getIns().isInterstitialLoaded(unitId);
    }

    /**
     * Applies the same Russia override as isInterstitialLoaded2, but queries the splash
     * interstitial state.
     */
    public static boolean isSplashInterstitialLoaded2(String unitId) {
        if (PackageUtils.isRussia) {
            unitId = AdUnitIds.russiaUnitId;
        }
        return APIMediation.getIns().isSplashInterstitialLoaded(unitId);
    }

    /**
     * Checks russiaRewardedUnitId instead of unitId when isRussia is set.
     */
    public static boolean isRewardedVideoAvailable2(String unitId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isRewardedVideoAvailable(AdUnitIds.russiaRewardedUnitId);
        }
        return APIMediation.getIns().isRewardedVideoAvailable(unitId);
    }

    /**
     * Loads a rewarded ad for unitId exactly as given, with no Russia substitution here. While
     * loop is true, errors are retried up to 11 times; after that they are dropped, since this
     * method takes no listener.
     */
    public static void loadRewardedVideo(final Activity activity, final int time, final boolean loop, final String unitId) {
        if (PremiumStore.isPremium(activity)) {
            return;
        }
        APIMediation.getIns().loadReward(unitId, time, activity, new MediationCaller() {
            @Override
            public void onAdError(int code, String msg) {
                if (loop && rewardRetryCount <= 10) {
                    rewardRetryCount += 1;
                    loadRewardedVideo(activity, time, loop, unitId);
                }
            }

            @Override
            public void onAdLoaded(String unitId) {
                super.onAdLoaded(unitId);
                rewardRetryCount = 0;
            }
        });
    }

    /**
     * Returns for a null activity, then applies the Russia rewarded unit before a looping load
     * with time 0.
     */
    public static void preloadRewardedVideo(Activity activity, String unitId) {
        if (activity == null) {
            return;
        }
        if (PackageUtils.isRussia) {
            loadRewardedVideo(activity, 0, true, AdUnitIds.russiaRewardedUnitId);
        } else {
            loadRewardedVideo(activity, 0, true, unitId);
        }
    }

    /**
     * Stores listener before showing so that the load callback's close, impression and click
     * events reach it. Resetting Launcher.clickCount afterwards makes canShowInterstitial wait for
     * new clicks.
     */
    public static void showSplashInterstitial2(Activity activity, String unitId, MediationCaller listener) {
        if (activity == null) {
            return;
        }
        if (PackageUtils.isRussia) {
            unitId = AdUnitIds.russiaUnitId;
        }
        interstitialListener = listener;
        AdRunEnvironment.setAdSwitchEnable(false);
        APIMediation.getIns().showSplashInterstitial(activity, unitId);
        Launcher.clickCount = 0;
    }

    /**
     * Follows the same sequence as showSplashInterstitial2, but has no null-activity check and
     * shows without checking load state. canShowInterstitial is the gate for that.
     */
    public static void showInterstitial2(Activity activity, String unitId, MediationCaller listener) {
        interstitialListener = listener;
        AdRunEnvironment.setAdSwitchEnable(false);
        if (PackageUtils.isRussia) {
            APIMediation.getIns().showInterstitial(activity, AdUnitIds.russiaUnitId);
        } else {
            APIMediation.getIns().showInterstitial(activity, unitId);
        }
        Launcher.clickCount = 0;
    }

    /**
     * Shows a rewarded ad through a wrapper that forwards close, impression and error events to
     * listener. Unlike the interstitial shows, it leaves interstitialListener and
     * Launcher.clickCount untouched.
     */
    public static void showRewardedVideo(Activity activity, String unitId, MediationCaller listener) {
        if (PackageUtils.isRussia) {
            unitId = AdUnitIds.russiaRewardedUnitId;
        }
        final String unitId2 = unitId;
        final MediationCaller mediationCaller = listener;
        final Activity activity2 = activity;
        AdRunEnvironment.setAdSwitchEnable(false);
        APIMediation.getIns().showReward(activity, unitId2, new MediationCaller() {
            @Override
            public void onAdClosed(String unitId, int type) {
                super.onAdClosed(unitId, type);
                if (mediationCaller != null) {
                    mediationCaller.onAdClosed(unitId, type);
                }
            }

            @Override
            public void onAdImpression(String unitId) {
                super.onAdImpression(unitId);
                if (mediationCaller != null) {
                    mediationCaller.onAdImpression(unitId);
                }
                // Starts a looping reload with time 2000 on the unit id reported at impression, so
                // the next rewarded ad is requested as soon as this one is seen.
                loadRewardedVideo(activity2, 2000, true, unitId);
            }

            @Override
            public void onAdError(int code, String msg) {
                if (mediationCaller != null) {
                    mediationCaller.onAdError(code, msg);
                }
            }
        });
    }

    /**
     * Loads a native ad for layoutId on russiaUnitId or nativeUnitId. Both branches retry errors
     * up to 11 times while loop is true and reload after a close. Both forward error, close, load
     * and click events to nativeBannerListener, and only the Russia branch also forwards
     * impressions. listener hears only the final error.
     */
    public static void loadNativeAd(final Activity activity, final int layoutId, final boolean loop, final MediationCaller listener) {
        if (PackageUtils.isRussia) {
            APIMediation.getIns().loadNative(activity, null, AdUnitIds.russiaUnitId, new MediationCaller() {
                @Override
                public void onAdError(int code, String msg) {
                    super.onAdError(code, msg);
                    // nativeBannerListener hears every failure, including ones that are retried.
                    // listener is told first, and only when retries are off or used up (counter
                    // above 10).
                    if (!loop || nativeRetryCount > 10) {
                        if (listener != null) {
                            listener.onAdError(code, msg);
                        }
                    } else {
                        nativeRetryCount += 1;
                        loadNativeAd(activity, layoutId, loop, listener);
                    }
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdError(code, msg);
                    }
                }

                @Override
                public void onAdClosed(String unitId, int error) {
                    super.onAdClosed(unitId, error);
                    // The new request is issued before the close is forwarded, so it is already
                    // pending when nativeBannerListener reacts.
                    if (loop) {
                        loadNativeAd(activity, layoutId, loop, listener);
                    }
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdClosed(unitId, error);
                    }
                }

                @Override
                public void onAdLoaded(String unitId) {
                    super.onAdLoaded(unitId);
                    nativeRetryCount = 0;
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdLoaded(unitId);
                    }
                }

                @Override
                public void onAdImpression(String unitId) {
                    super.onAdImpression(unitId);
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdImpression(unitId);
                    }
                }

                @Override
                public void onAdClick() {
                    super.onAdClick();
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdClick();
                    }
                }
            }, layoutId);
        } else {
            APIMediation.getIns().loadNative(activity, null, AdUnitIds.nativeUnitId, new MediationCaller() {
                @Override
                public void onAdError(int code, String msg) {
                    super.onAdError(code, msg);
                    if (!loop || nativeRetryCount > 10) {
                        if (listener != null) {
                            listener.onAdError(code, msg);
                        }
                    } else {
                        nativeRetryCount += 1;
                        loadNativeAd(activity, layoutId, loop, listener);
                    }
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdError(code, msg);
                    }
                }

                @Override
                public void onAdClosed(String unitId, int error) {
                    super.onAdClosed(unitId, error);
                    if (loop) {
                        loadNativeAd(activity, layoutId, true, listener);
                    }
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdClosed(unitId, error);
                    }
                }

                @Override
                public void onAdLoaded(String unitId) {
                    super.onAdLoaded(unitId);
                    nativeRetryCount = 0;
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdLoaded(unitId);
                    }
                }

                @Override
                public void onAdImpression(String unitId) {
                    super.onAdImpression(unitId);
                }

                @Override
                public void onAdClick() {
                    super.onAdClick();
                    if (nativeBannerListener != null) {
                        nativeBannerListener.onAdClick();
                    }
                }
            }, layoutId);
        }
    }

    /**
     * Test devices always get a hidden container. Otherwise visibility follows
     * PackageUtils.isShowNativeAd. A premium user's container is left visible, but no ad is shown
     * into it.
     */
    public static void showNativeAd(Activity activity, FrameLayout flAd, int columnMax, MediationCaller listener) {
        if (PackageUtils.isTestDevice) {
            flAd.setVisibility(View.GONE);
        } else {
            flAd.setVisibility(View.VISIBLE);
            if (PackageUtils.isShowNativeAd) {
                flAd.setVisibility(View.VISIBLE);
                // Replacing the static target means events from the shared nativeAdListener,
                // including those from earlier showNativeAd calls, now go to this latest listener.
                nativeBannerListener = listener;
                // The null check keeps a single wrapper instance, since nothing in this class
                // resets nativeAdListener.
                if (nativeAdListener == null) {
                    nativeAdListener = new MediationCaller() {
                        @Override
                        public void onAdError(int code, String msg) {
                            super.onAdError(code, msg);
                            if (nativeBannerListener != null) {
                                nativeBannerListener.onAdError(code, msg);
                            }
                        }

                        @Override
                        public void onAdClosed(String unitId, int error) {
                            super.onAdClosed(unitId, error);
                            if (nativeBannerListener != null) {
                                nativeBannerListener.onAdClosed(unitId, error);
                            }
                        }

                        @Override
                        public void onAdLoaded(String unitId) {
                            super.onAdLoaded(unitId);
                            if (nativeBannerListener != null) {
                                nativeBannerListener.onAdLoaded(unitId);
                            }
                        }

                        @Override
                        public void onAdImpression(String unitId) {
                            super.onAdImpression(unitId);
                            if (nativeBannerListener != null) {
                                nativeBannerListener.onAdImpression(unitId);
                            }
                        }

                        @Override
                        public void onAdClick() {
                            super.onAdClick();
                            if (nativeBannerListener != null) {
                                nativeBannerListener.onAdClick();
                            }
                        }
                    };
                }
                if (!PremiumStore.isPremium(activity)) {
                    if (PackageUtils.isRussia) {
                        APIMediation.getIns().showNative(activity, flAd, AdUnitIds.russiaUnitId, nativeAdListener, columnMax);
                    } else {
                        APIMediation.getIns().showNative(activity, flAd, AdUnitIds.nativeUnitId, nativeAdListener, columnMax);
                    }
                }
            } else {
                flAd.setVisibility(View.GONE);
            }
        }
    }
}
