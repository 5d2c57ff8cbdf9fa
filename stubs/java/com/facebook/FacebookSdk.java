// Stand-in for the Facebook SDK entry point: starting it only logs.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "sdkInitialize (local stand-in)");
    }
}
