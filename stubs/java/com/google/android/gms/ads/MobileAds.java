// Stand-in for the AdMob SDK start-up: only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode + " (local stand-in)");
    }
}
