/*
 * Application subclass that starts the analytics, crash-reporting, social and ad SDKs, then builds
 * the Dagger component that other classes reach through component(context). Fabric and Facebook
 * start on the main thread, and the ad and app-event SDKs start on a background thread. The
 * component is built last in onCreate, without waiting for that background work.
 */
package com.ralridor.drawntogether.dagger;

import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinSdk;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.ralridor.drawntogether.R;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

import hugo.weaving.DebugLog;

import io.fabric.sdk.android.Fabric;

public class DaggerApplication extends MultiDexApplication {
    private ApplicationComponent component;

    public static ApplicationComponent component(Context context) {
        // The cast throws unless the process's Application object is a DaggerApplication. Before
        // onCreate has built the component, this returns null.
        return ((DaggerApplication) context.getApplicationContext()).component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initFabric();
        initFacebook();

        // Runs on the shared thread pool, so these three start-ups may still be in progress when
        // onCreate returns.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                initMobileAds();
                initAppEvents();
                initAppLovin();
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        buildComponentAndInject();
    }

    @DebugLog
    private void initFabric() {
        Fabric.with(this, new Answers(), new Crashlytics());
    }

    @DebugLog
    private void initFacebook() {
        FacebookSdk.sdkInitialize(this);
    }

    @DebugLog
    private void initMobileAds() {
        MobileAds.initialize(this, getString(R.string.admob_id));
    }

    @DebugLog
    private void initAppEvents() {
        AppEventsLogger.activateApp(this);
    }

    @DebugLog
    private void initAppLovin() {
        AppLovinSdk.initializeSdk(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The super call is where MultiDexApplication installs the secondary dex files, so it must
        // stay first.
        super.attachBaseContext(base);
    }

    private void buildComponentAndInject() {
        component = DaggerComponentInitializer.init(this);
        component.inject(this);
    }

    @SuppressWarnings("all")
    public static final class DaggerComponentInitializer {
        public static ApplicationComponent init(DaggerApplication app) {
            return DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(app))
                    .build();
        }
    }
}
