// Stand-in for the AppLovin SDK: the ad load listener type (never called: no ad is ever ready).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
