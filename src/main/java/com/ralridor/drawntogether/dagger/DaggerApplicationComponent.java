/*
 * Builds the application's dependency graph from ApplicationModule. Each dependency is wrapped in
 * a DoubleCheck provider, so it is created once on first request and that same instance is handed
 * out afterwards. The handlers depend on each other in a fixed chain: preferences feed the user
 * handler, remote config and the user handler feed the database handler, and the database and user
 * handlers feed the cache handler. initialize wires them in that order. The inject methods leave
 * their targets unchanged, while the accessor methods return the shared instances.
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

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is assigned once in initialize and only read after that.
   */
  private Provider<Context> providesContextProvider;
  private Provider<FirebaseRemoteConfig> providesRemoteConfigProvider;
  private Provider<PreferenceHandler> providesPreferenceHandlerProvider;
  private Provider<UserHandler> providesUserHandlerProvider;
  private Provider<DatabaseHandler> providesDatabaseHandlerProvider;
  private Provider<CacheHandler> providesCacheHandlerProvider;
  private Provider<CallbackManager> providesCallbackManagerProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already checked that a
   * module was supplied.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the providers of its dependencies, so a field must
   * be assigned before any line that reads it. Moving the cache handler line above the database
   * handler line would hand its factory a field that is still null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() calls through to the module factory, and
    // every later get() returns that same object.
    this.providesContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesContextFactory.create(builder.applicationModule));
    this.providesRemoteConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRemoteConfigFactory.create(builder.applicationModule));
    this.providesPreferenceHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesPreferenceHandlerFactory.create(builder.applicationModule));
    // The user handler factory is given the preference provider, so one shared PreferenceHandler
    // backs the user handler.
    this.providesUserHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesUserHandlerFactory.create(
                builder.applicationModule, providesPreferenceHandlerProvider));
    // The database handler is built from the same remote config and user handler instances that
    // the accessors below return.
    this.providesDatabaseHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesDatabaseHandlerFactory.create(
                builder.applicationModule, providesRemoteConfigProvider, providesUserHandlerProvider));
    this.providesCacheHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesCacheHandlerFactory.create(
                builder.applicationModule,
                providesDatabaseHandlerProvider,
                providesUserHandlerProvider));
    this.providesCallbackManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesCallbackManagerFactory.create(builder.applicationModule));
  }

  /**
   * noOp injectors inject no fields, so these five inject methods have no effect on the object
   * passed in.
   */
  @Override
  public void inject(Application application) {
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public void inject(AppCompatActivity activity) {
    MembersInjectors.<AppCompatActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(DrawTogetherActivity activity) {
    MembersInjectors.<DrawTogetherActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(BroadcastReceiver receiver) {
    MembersInjectors.<BroadcastReceiver>noOp().injectMembers(receiver);
  }

  @Override
  public void inject(Service service) {
    MembersInjectors.<Service>noOp().injectMembers(service);
  }

  /**
   * Every accessor returns the same instance on each call, because its provider is double-checked.
   */
  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  @Override
  public CacheHandler cacheHandler() {
    return providesCacheHandlerProvider.get();
  }

  @Override
  public CallbackManager callbackManager() {
    return providesCallbackManagerProvider.get();
  }

  @Override
  public DatabaseHandler databaseHandler() {
    return providesDatabaseHandlerProvider.get();
  }

  @Override
  public FirebaseRemoteConfig firebaseRemoteConfig() {
    return providesRemoteConfigProvider.get();
  }

  @Override
  public PreferenceHandler preferenceHandler() {
    return providesPreferenceHandlerProvider.get();
  }

  @Override
  public UserHandler userHandler() {
    return providesUserHandlerProvider.get();
  }

  /**
   * build throws IllegalStateException when applicationModule was never called. Passing null to
   * applicationModule fails earlier, in checkNotNull.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
