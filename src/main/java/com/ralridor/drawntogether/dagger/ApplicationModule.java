/*
 * Supplies the app's shared objects to the component from one Context handed in at construction.
 * The providers chain: PreferenceHandler feeds UserHandler, which together with remote config
 * feeds DatabaseHandler, and both of those feed CacheHandler. Dagger therefore builds them in that
 * order on first use. Each is @Singleton, so within one component every consumer gets the same
 * instance.
 */
package com.ralridor.drawntogether.dagger;

import android.content.Context;

import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {
    /**
     * The Context given at construction. DaggerApplication passes the Application itself, so it
     * lives as long as the process.
     */
    private Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    UserHandler providesUserHandler(PreferenceHandler preferenceHandler) {
        return new UserHandler(context, FirebaseAuth.getInstance(), preferenceHandler);
    }

    @Provides
    @Singleton
    DatabaseHandler providesDatabaseHandler(FirebaseRemoteConfig remoteConfig, UserHandler userHandler) {
        return new DatabaseHandler(FirebaseDatabase.getInstance(), remoteConfig, userHandler);
    }

    @Provides
    @Singleton
    CacheHandler providesCacheHandler(DatabaseHandler databaseHandler, UserHandler userHandler) {
        return new CacheHandler(databaseHandler, userHandler);
    }

    @Provides
    @Singleton
    Context providesContext() {
        return context;
    }

    @Provides
    @Singleton
    PreferenceHandler providesPreferenceHandler() {
        return new PreferenceHandler(context);
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig providesRemoteConfig() {
        // Developer mode is turned off, and defaults come from the remote_config_default XML
        // resource. The config returns those defaults until fetched values are activated.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettings(remoteConfigSettings);
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_default);
        return firebaseRemoteConfig;
    }

    @Provides
    @Singleton
    CallbackManager providesCallbackManager() {
        return CallbackManager.Factory.create();
    }
}
