/*
 * Fills eight dependency fields of a DrawPresenterImpl from Dagger providers. The providers are
 * captured once, in the constructor or the create factory. Each injectMembers call asks every
 * provider again, so whether instances are shared depends on how each provider is scoped. The
 * static inject helpers set a single field each, for callers that inject members one at a time.
 */
package com.ralridor.drawntogether.ui.draw.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.draw.view.DrawView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the presenter's fields directly, so those fields must be visible from this package.
 */
public final class DrawPresenterImpl_MembersInjector implements MembersInjector<DrawPresenterImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<DrawView> viewProvider;

    private final Provider<CacheHandler> cacheHandlerProvider;

    private final Provider<DatabaseHandler> databaseHandlerProvider;

    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    private final Provider<UserHandler> userHandlerProvider;

    /**
     * The assert checks run only when JVM assertions are enabled. When they are disabled, a null
     * provider is stored anyway and only fails later, at the first get call inside injectMembers.
     */
    public DrawPresenterImpl_MembersInjector(Provider<Context> contextProvider,
        Provider<AppCompatActivity> activityProvider,
        Provider<DrawView> viewProvider,
        Provider<CacheHandler> cacheHandlerProvider,
        Provider<DatabaseHandler> databaseHandlerProvider,
        Provider<PreferenceHandler> preferenceHandlerProvider,
        Provider<FirebaseRemoteConfig> remoteConfigProvider,
        Provider<UserHandler> userHandlerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert cacheHandlerProvider != null;
        this.cacheHandlerProvider = cacheHandlerProvider;
        assert databaseHandlerProvider != null;
        this.databaseHandlerProvider = databaseHandlerProvider;
        assert preferenceHandlerProvider != null;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
        assert userHandlerProvider != null;
        this.userHandlerProvider = userHandlerProvider;
    }

    /**
     * Static factory that builds the injector with the same eight providers in the same order as
     * the constructor.
     */
    public static MembersInjector<DrawPresenterImpl> create(Provider<Context> contextProvider,
        Provider<AppCompatActivity> activityProvider,
        Provider<DrawView> viewProvider,
        Provider<CacheHandler> cacheHandlerProvider,
        Provider<DatabaseHandler> databaseHandlerProvider,
        Provider<PreferenceHandler> preferenceHandlerProvider,
        Provider<FirebaseRemoteConfig> remoteConfigProvider,
        Provider<UserHandler> userHandlerProvider) {  
        return new DrawPresenterImpl_MembersInjector(contextProvider, activityProvider, viewProvider, cacheHandlerProvider, databaseHandlerProvider, preferenceHandlerProvider, remoteConfigProvider, userHandlerProvider);
    }

    @Override
    public void injectMembers(DrawPresenterImpl instance) {
        // The null target is rejected before any provider is asked for a value, so no dependency
        // gets created for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in constructor parameter order. If a provider throws partway
        // through, the fields before it are already set and the ones after it keep their old
        // values.
        instance.context = contextProvider.get();
        instance.activity = activityProvider.get();
        instance.view = viewProvider.get();
        instance.cacheHandler = cacheHandlerProvider.get();
        instance.databaseHandler = databaseHandlerProvider.get();
        instance.preferenceHandler = preferenceHandlerProvider.get();
        instance.remoteConfig = remoteConfigProvider.get();
        instance.userHandler = userHandlerProvider.get();
    }

    /**
     * Unlike injectMembers, these single-field helpers do not check for a null instance; a null
     * target fails with NullPointerException at the field write. Each helper calls its provider
     * exactly once.
     */
    public static void injectContext(DrawPresenterImpl instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectActivity(DrawPresenterImpl instance,
        Provider<AppCompatActivity> activityProvider) {
        instance.activity = activityProvider.get();
    }

    public static void injectView(DrawPresenterImpl instance, Provider<DrawView> viewProvider) {
        instance.view = viewProvider.get();
    }

    public static void injectCacheHandler(DrawPresenterImpl instance,
        Provider<CacheHandler> cacheHandlerProvider) {
        instance.cacheHandler = cacheHandlerProvider.get();
    }

    public static void injectDatabaseHandler(DrawPresenterImpl instance,
        Provider<DatabaseHandler> databaseHandlerProvider) {
        instance.databaseHandler = databaseHandlerProvider.get();
    }

    public static void injectPreferenceHandler(DrawPresenterImpl instance,
        Provider<PreferenceHandler> preferenceHandlerProvider) {
        instance.preferenceHandler = preferenceHandlerProvider.get();
    }

    public static void injectRemoteConfig(DrawPresenterImpl instance,
        Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        instance.remoteConfig = remoteConfigProvider.get();
    }

    public static void injectUserHandler(DrawPresenterImpl instance,
        Provider<UserHandler> userHandlerProvider) {
        instance.userHandler = userHandlerProvider.get();
    }
}
