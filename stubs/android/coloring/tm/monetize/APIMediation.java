// Stand-in for the ad mediation SDK: a plain local ad source. init succeeds; a load with a unit id
// fills that unit for its format (interstitial, the splash one included; rewarded video; native) and
// answers on the main looper after `time` ms; show of a filled unit reports impression then closed
// and empties it.
package android.coloring.tm.monetize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class APIMediation {
    private static final APIMediation ins = new APIMediation();

    public interface AdInitSuccessListener {
        void onSuccess();
    }

    private static final String INTERSTITIAL = "interstitial:";
    private static final String REWARD = "reward:";
    private static final String NATIVE = "native:";

    /** Filled units, keyed by format and unit id, each with the caller of the load that filled it. */
    private final Map<String, MediationCaller> filled = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    public int mediationPlat;

    public static APIMediation getIns() {
        return ins;
    }

    public void setMediationPlat(int plat) {
        mediationPlat = plat;
    }

    public void init(Activity activity, final AdInitSuccessListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    public void loadInterstitial(Activity activity, int time, String unitId, MediationCaller caller) {
        load(INTERSTITIAL, unitId, time, caller);
    }

    public void loadSplashInterstitial(Activity activity, int time, String unitId, MediationCaller caller) {
        load(INTERSTITIAL, unitId, time, caller);
    }

    public void loadReward(String unitId, int time, Activity activity, MediationCaller caller) {
        load(REWARD, unitId, time, caller);
    }

    public void loadNative(Activity activity, ViewGroup container, String unitId, MediationCaller caller, int layoutId) {
        load(NATIVE, unitId, 0, caller);
    }

    /** Answers later on the main looper: an empty id fails, any other id is filled. */
    private void load(final String format, final String unitId, int time, final MediationCaller caller) {
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    if (caller != null) {
                        caller.onAdError(-1, "empty unit id");
                    }
                    return;
                }
                synchronized (filled) {
                    filled.put(format + unitId, caller);
                }
                if (caller != null) {
                    caller.onAdLoaded(unitId);
                }
            }
        }, Math.max(0, time));
    }

    private boolean isFilled(String format, String unitId) {
        synchronized (filled) {
            return unitId != null && filled.containsKey(format + unitId);
        }
    }

    public boolean isInterstitialLoaded(String unitId) {
        return isFilled(INTERSTITIAL, unitId);
    }

    public boolean isSplashInterstitialLoaded(String unitId) {
        return isFilled(INTERSTITIAL, unitId);
    }

    public boolean isRewardedVideoAvailable(String unitId) {
        return isFilled(REWARD, unitId);
    }

    public void showInterstitial(Activity activity, String unitId) {
        show(INTERSTITIAL, unitId, null, true);
    }

    public void showSplashInterstitial(Activity activity, String unitId) {
        show(INTERSTITIAL, unitId, null, true);
    }

    public void showReward(Activity activity, String unitId, MediationCaller caller) {
        show(REWARD, unitId, caller, false);
    }

    /** Empties a filled unit, then reports impression and close to its load caller or the given one. */
    private void show(String format, String unitId, MediationCaller caller, boolean toLoadCaller) {
        MediationCaller loadCaller;
        synchronized (filled) {
            if (!isFilled(format, unitId)) {
                return;
            }
            loadCaller = filled.remove(format + unitId);
        }
        MediationCaller target = toLoadCaller ? loadCaller : caller;
        if (target != null) {
            target.onAdImpression(unitId);
            target.onAdClosed(unitId, 0);
        }
    }

    public void showNative(Activity activity, FrameLayout container, String unitId, MediationCaller caller, int columnMax) {
        if (isFilled(NATIVE, unitId) && caller != null) {
            caller.onAdImpression(unitId);
        }
    }
}
