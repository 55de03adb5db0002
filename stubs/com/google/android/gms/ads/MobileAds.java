// Stand-in for the ads SDK's MobileAds (not served by any registry here; an ad service is not
// rebuilt). It only reports that initialization is complete.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void initialize(Context context, J0.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new J0.b_2()));
    }
}
