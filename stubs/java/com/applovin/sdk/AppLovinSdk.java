// Stand-in for the AppLovin ad SDK: starting it only logs.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
        Log.i("AppLovinSdk", "initializeSdk (local stand-in)");
    }
}
