// Stand-in for Google's User Messaging Platform (consent SDK): the entry point that hands out the
// consent information object, named as the app calls it.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zzc {
    private static zzc instance;
    private final b.j.b.f.c info = new b.j.b.f.c();

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public b.j.b.f.c zzb() {
        return info;
    }
}
