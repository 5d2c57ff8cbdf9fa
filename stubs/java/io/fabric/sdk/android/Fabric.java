// Stand-in for Fabric's start-up: only logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits)
            Log.i("Fabric", "with " + kit.getClass().getSimpleName() + " (local stand-in)");
    }
}
