// Stand-in for the AppLovin SDK: a rewarded interstitial that never has an ad ready.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {
    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
    }

    public boolean isAdReadyToDisplay() {
        return false;
    }
}
