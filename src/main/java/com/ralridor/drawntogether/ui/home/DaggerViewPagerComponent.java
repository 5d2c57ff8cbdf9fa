/*
 * Wires the view pager screen's dependencies. A Builder collects a ViewPagerModule and an
 * ApplicationComponent, build() checks that both are set, and the private constructor turns them
 * into providers once. The module-backed providers call into ViewPagerModule on every get(), and
 * the four handler providers forward to the ApplicationComponent. Two members injectors built from
 * these providers fill the fields of a ViewPagerActivity or a ViewPagerPresenterImpl when the
 * matching inject overload is called. No provider here caches its result.
 */
package com.ralridor.drawntogether.ui.home;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenter;
import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenterImpl;
import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.home.view.ViewPagerActivity_MembersInjector;
import com.ralridor.drawntogether.ui.home.view.ViewPagerView;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;
import com.ralridor.drawntogether.ui.nestedscroll.explore.ExploreLayout;
import com.ralridor.drawntogether.ui.nestedscroll.forme.ForMeLayout;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerViewPagerComponent implements ViewPagerComponent {
  /**
   * Builds a new ViewPagerPresenterImpl on each get() and feeds only the activity's injector, not
   * the presenter's own fields.
   */
  private Provider<ViewPagerPresenter> providePresenterProvider;

  private MembersInjector<ViewPagerActivity> viewPagerActivityMembersInjector;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<ViewPagerView> providesViewProvider;

  private Provider<MessagesLayout> providesMessagesLayoutProvider;

  private Provider<ExploreLayout> providesExporeLayoutProvider;

  private Provider<ForMeLayout> providesFavoritesLayoutProvider;

  private Provider<CacheHandler> cacheHandlerProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<PreferenceHandler> preferenceHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<ViewPagerPresenterImpl> viewPagerPresenterImplMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * application component; the assert runs only when Java assertions are enabled.
   */
  private DaggerViewPagerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each injector receives the provider fields' values at the moment create() is called. Every
   * provider must therefore be assigned before the injector that takes it, or that injector would
   * hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providePresenterProvider = ViewPagerModule_ProvidePresenterFactory.create(builder.viewPagerModule);

    this.viewPagerActivityMembersInjector =
        ViewPagerActivity_MembersInjector.create(providePresenterProvider);

    this.providesActivityProvider =
        ViewPagerModule_ProvidesActivityFactory.create(builder.viewPagerModule);

    this.providesViewProvider =
        ViewPagerModule_ProvidesViewFactory.create(builder.viewPagerModule);

    this.providesMessagesLayoutProvider =
        ViewPagerModule_ProvidesMessagesLayoutFactory.create(builder.viewPagerModule);

    this.providesExporeLayoutProvider =
        ViewPagerModule_ProvidesExporeLayoutFactory.create(builder.viewPagerModule);

    this.providesFavoritesLayoutProvider =
        ViewPagerModule_ProvidesFavoritesLayoutFactory.create(builder.viewPagerModule);

    // The component reference is copied from the builder when this factory is made, and every
    // get() asks it again for the cache handler. A null answer fails with the message below
    // instead of reaching the presenter.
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

    // Same pattern as the cache handler provider, for the database handler.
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

    // Same pattern again, for the preference handler.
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

    // Same pattern again, for the user handler.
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

    // Takes nine providers in this fixed order: the activity, view and three layouts come from the
    // module, and the four handlers come from the application component. Each layout lookup builds
    // a fresh layout.
    this.viewPagerPresenterImplMembersInjector =
        ViewPagerPresenterImpl_MembersInjector.create(
            providesActivityProvider,
            providesViewProvider,
            providesMessagesLayoutProvider,
            providesExporeLayoutProvider,
            providesFavoritesLayoutProvider,
            cacheHandlerProvider,
            databaseHandlerProvider,
            preferenceHandlerProvider,
            userHandlerProvider);
  }

  /**
   * The presenter put into the activity is built by the module from the module's own activity and
   * view, which need not be the activity passed here.
   */
  @Override
  public void inject(ViewPagerActivity activity) {
    viewPagerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills the presenter's fields from the nine providers; the presenter passed in need not be the
   * one given to the activity.
   */
  @Override
  public void inject(ViewPagerPresenterImpl presenter) {
    viewPagerPresenterImplMembersInjector.injectMembers(presenter);
  }

  /**
   * Each setter rejects null at once, and a second call overwrites the earlier value.
   */
  public static final class Builder {
    private ViewPagerModule viewPagerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * For example, setting only the module and calling build() throws IllegalStateException with
     * "com.ralridor.drawntogether.dagger.ApplicationComponent must be set". The module is checked
     * first, so with neither set its message is reported.
     */
    public ViewPagerComponent build() {
      if (viewPagerModule == null) {
        throw new IllegalStateException(ViewPagerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewPagerComponent(this);
    }

    public Builder viewPagerModule(ViewPagerModule viewPagerModule) {
      this.viewPagerModule = Preconditions.checkNotNull(viewPagerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
