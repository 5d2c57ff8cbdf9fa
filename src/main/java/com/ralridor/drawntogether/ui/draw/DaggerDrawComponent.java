/*
 * Turns a DrawModule and an ApplicationComponent into providers, then uses them for two injection
 * targets. A DrawActivity receives only its presenter, from the module's presenter factory. A
 * DrawPresenterImpl receives eight values: the application Context, the module's activity and
 * view, and the cache, database, preference, remote config and user handlers. The Builder must be
 * given both inputs before build(), and initialize() must create every provider before the
 * injector that holds it.
 */
package com.ralridor.drawntogether.ui.draw;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenter;
import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenterImpl;
import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity;
import com.ralridor.drawntogether.ui.draw.view.DrawActivity_MembersInjector;
import com.ralridor.drawntogether.ui.draw.view.DrawView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the draw screen's graph: module-backed providers come from DrawModule, the handlers from
 * the ApplicationComponent passed to the builder.
 */
public final class DaggerDrawComponent implements DrawComponent {
  /**
   * Read only by the activity injector built from it.
   */
  private Provider<DrawPresenter> providesPresenterProvider;

  private MembersInjector<DrawActivity> drawActivityMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<DrawView> providesViewProvider;

  private Provider<CacheHandler> cacheHandlerProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<PreferenceHandler> preferenceHandlerProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<DrawPresenterImpl> drawPresenterImplMembersInjector;

  /**
   * Reached only from Builder.build(), after both inputs were checked.
   */
  private DaggerDrawComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The activity injector built next takes this provider, so it has to exist first.
    this.providesPresenterProvider = DrawModule_ProvidesPresenterFactory.create(builder.drawModule);
    this.drawActivityMembersInjector =
        DrawActivity_MembersInjector.create(providesPresenterProvider);
    // Each of the six ApplicationComponent-backed factories in this method follows this shape. The
    // component is read from the builder once, when the factory is made. Every get() calls its
    // accessor again and throws NullPointerException if it returns null.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Activity and view come from the module; their factories are consumed only by the presenter
    // injector below.
    this.providesActivityProvider = DrawModule_ProvidesActivityFactory.create(builder.drawModule);
    this.providesViewProvider = DrawModule_ProvidesViewFactory.create(builder.drawModule);
    // Nothing is cached in this factory, so any sharing of the handler depends on what
    // applicationComponent.cacheHandler() returns.
    this.cacheHandlerProvider =
        new Factory<CacheHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CacheHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.cacheHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.preferenceHandlerProvider =
        new Factory<PreferenceHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PreferenceHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.preferenceHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.firebaseRemoteConfigProvider =
        new Factory<FirebaseRemoteConfig>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public FirebaseRemoteConfig get() {
            return Preconditions.checkNotNull(
                applicationComponent.firebaseRemoteConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userHandlerProvider =
        new Factory<UserHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.userHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must stay after the eight provider assignments; built earlier, it would capture fields that
    // are still null.
    this.drawPresenterImplMembersInjector =
        DrawPresenterImpl_MembersInjector.create(
            contextProvider,
            providesActivityProvider,
            providesViewProvider,
            cacheHandlerProvider,
            databaseHandlerProvider,
            preferenceHandlerProvider,
            firebaseRemoteConfigProvider,
            userHandlerProvider);
  }

  /**
   * Sets only the activity's presenter field.
   */
  @Override
  public void inject(DrawActivity drawActivity) {
    drawActivityMembersInjector.injectMembers(drawActivity);
  }

  @Override
  public void inject(DrawPresenterImpl drawPresenter) {
    drawPresenterImplMembersInjector.injectMembers(drawPresenter);
  }

  /**
   * Collects the two inputs with chained calls; build() may be called repeatedly, and each call
   * makes a new component.
   */
  public static final class Builder {
    private DrawModule drawModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Either missing input ends in IllegalStateException naming that type; for example, setting
     * only drawModule(...) reports ApplicationComponent as unset.
     */
    public DrawComponent build() {
      if (drawModule == null) {
        throw new IllegalStateException(DrawModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDrawComponent(this);
    }

    /**
     * A null module is refused here with NullPointerException, so a null field at build() time can
     * only mean the setter was never called.
     */
    public Builder drawModule(DrawModule drawModule) {
      this.drawModule = Preconditions.checkNotNull(drawModule);
      return this;
    }

    /**
     * Same null rule as drawModule(); calling it twice keeps the last component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
