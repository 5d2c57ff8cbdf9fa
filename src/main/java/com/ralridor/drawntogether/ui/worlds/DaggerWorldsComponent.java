/*
 * Wires the worlds screen. A Builder collects a WorldsModule and an ApplicationComponent, and the
 * constructor turns them into a chain of providers. The two inject methods then hand a
 * WorldsActivity or a WorldsPresenterImpl to a members injector built from those providers. The
 * activity, view and presenter come from the module, while the cache, database and user handlers
 * come from the application component. No provider caches its result, so every get() goes back to
 * its source.
 */
package com.ralridor.drawntogether.ui.worlds;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenter;
import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenterImpl;
import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.worlds.view.WorldsActivity;
import com.ralridor.drawntogether.ui.worlds.view.WorldsActivity_MembersInjector;
import com.ralridor.drawntogether.ui.worlds.view.WorldsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorldsComponent implements WorldsComponent {
  private Provider<WorldsView> providesViewProvider;

  private Provider<WorldsPresenter> providePresenterProvider;

  private MembersInjector<WorldsActivity> worldsActivityMembersInjector;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<CacheHandler> cacheHandlerProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<WorldsPresenterImpl> worldsPresenterImplMembersInjector;

  /**
   * The assert only runs with Java assertions enabled; build() has already checked both builder
   * fields before calling this constructor.
   */
  private DaggerWorldsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the provider objects themselves, so a provider
   * must be assigned before it is passed on. Moving the presenter provider above the view
   * provider, for example, would hand null to the presenter factory.
   */
  private void initialize(final Builder builder) {

    this.providesViewProvider = WorldsModule_ProvidesViewFactory.create(builder.worldsModule);

    this.providePresenterProvider =
        WorldsModule_ProvidePresenterFactory.create(builder.worldsModule, providesViewProvider);

    this.worldsActivityMembersInjector = WorldsActivity_MembersInjector.create(providePresenterProvider);

    this.providesActivityProvider =
        WorldsModule_ProvidesActivityFactory.create(builder.worldsModule);

    this.cacheHandlerProvider =
        new Factory<CacheHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CacheHandler get() {
            // Asks the application component again on every get() and fails with this message if
            // it returns null; the database and user handler factories below follow the same
            // pattern.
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

    // This injector shares the view provider with the presenter factory, so an injected presenter
    // gets the same WorldsView object the module was built with.
    this.worldsPresenterImplMembersInjector =
        WorldsPresenterImpl_MembersInjector.create(
            providesActivityProvider,
            providesViewProvider,
            cacheHandlerProvider,
            databaseHandlerProvider,
            userHandlerProvider);
  }

  @Override
  public void inject(WorldsActivity worldsActivity) {
    // The injector was built from the presenter provider, so each injection goes through
    // WorldsModule.providePresenter, which creates a new WorldsPresenterImpl every time.
    worldsActivityMembersInjector.injectMembers(worldsActivity);
  }

  @Override
  public void inject(WorldsPresenterImpl worldsPresenterImpl) {
    worldsPresenterImplMembersInjector.injectMembers(worldsPresenterImpl);
  }

  public static final class Builder {
    private WorldsModule worldsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its
     * class, not later during injection.
     */
    public WorldsComponent build() {
      if (worldsModule == null) {
        throw new IllegalStateException(WorldsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWorldsComponent(this);
    }

    public Builder worldsModule(WorldsModule worldsModule) {
      // Null is rejected when set, so the checks in build() only catch a setter that was never
      // called.
      this.worldsModule = Preconditions.checkNotNull(worldsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
