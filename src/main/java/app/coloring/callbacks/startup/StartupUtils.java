/*
 * Decides at startup whether the device counts as Russian and stores the answer in
 * PackageUtils.isRussia for other code to read.
 */
package app.coloring.callbacks.startup;

import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class StartupUtils {

    // Russia is told by the network country, else the SIM country, else the locale.
    public static void init(Context context) {
        String country = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            country = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(country)) {
                country = tm.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // TelephonyManager gives lowercase ISO codes and Locale gives uppercase ones, so the
        // case-insensitive compare accepts both "ru" and "RU".
        PackageUtils.isRussia = "ru".equalsIgnoreCase(country);
    }
}
