/*
 * Declares the app-wide singleton Dagger component built from ApplicationModule. Its inject
 * methods fill the @Inject members of the given object. Its provision methods hand out the shared
 * handlers, context, remote config and callback manager.
 */
package com.ralridor.drawntogether.dagger;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;
import com.facebook.CallbackManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class
        }
)
public interface ApplicationComponent {
    // Members injection goes by the parameter's declared type, so an object passed to a base-type
    // overload receives only the @Inject members of that base type.
    void inject(DrawTogetherActivity target);

    void inject(BroadcastReceiver target);

    void inject(AppCompatActivity target);

    void inject(Service target);

    void inject(Application target);

    UserHandler userHandler();

    DatabaseHandler databaseHandler();

    CacheHandler cacheHandler();

    Context context();

    PreferenceHandler preferenceHandler();

    FirebaseRemoteConfig firebaseRemoteConfig();

    CallbackManager callbackManager();
}
