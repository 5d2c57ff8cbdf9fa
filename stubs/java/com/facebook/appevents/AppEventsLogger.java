// Stand-in for Facebook app events: activation only logs.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public final class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "activateApp (local stand-in)");
    }
}
