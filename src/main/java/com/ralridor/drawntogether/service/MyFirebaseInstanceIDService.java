/*
 * Registers this device's messaging token with the database whenever Firebase issues a new one.
 * onTokenRefresh fetches the current token and hands it to the application's database handler, and
 * onCreate adds nothing to the base behavior.
 */
package com.ralridor.drawntogether.service;

import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import hugo.weaving.DebugLog;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override public void onCreate() {
        super.onCreate();
    }

    @DebugLog
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        DaggerApplication.component(this).databaseHandler().addDevice(refreshedToken);
    }

}
