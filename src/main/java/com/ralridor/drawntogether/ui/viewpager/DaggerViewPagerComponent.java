/*
 * Implements ViewPagerComponent by wiring providers together. Its Builder requires a
 * ViewPagerModule and an ApplicationComponent, and initialize builds a chain of factories from
 * them. Each inject call hands its target to a members injector built over those factories.
 * Module-backed providers call back into the module on every get, and the database and user
 * handler providers forward each get to the ApplicationComponent. Module methods that construct
 * objects, such as the two layout methods, therefore give a fresh object per get.
 */
package com.ralridor.drawntogether.ui.viewpager;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.drawings.view.DrawingsLayout;
import com.ralridor.drawntogether.ui.users.view.UsersLayout;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenter;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenterImpl;
import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerActivity_MembersInjector;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerViewPagerComponent implements ViewPagerComponent {
  private Provider<DatabaseHandler> databaseHandlerProvider;
  private Provider<ViewPagerView> providesViewProvider;
  private Provider<UserHandler> userHandlerProvider;
  private Provider<ViewPagerPresenter> providePresenterProvider;
  private MembersInjector<ViewPagerActivity> viewPagerActivityMembersInjector;
  private Provider<AppCompatActivity> providesActivityProvider;
  private Provider<DrawingsLayout> providesDrawingsLayoutProvider;
  private Provider<UsersLayout> providesUsersLayoutProvider;
  private MembersInjector<ViewPagerPresenterImpl> viewPagerPresenterImplMembersInjector;

  /**
   * build has already checked both builder fields, and this assert only runs when assertions are
   * enabled.
   */
  private DaggerViewPagerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory takes providesViewProvider, so that field must be
   * assigned first. Likewise, both members injectors capture the provider values as they are at
   * the moment they are created.
   */
  private void initialize(final Builder builder) {
    this.providesViewProvider = ViewPagerModule_ProvidesViewFactory.create(builder.viewPagerModule);
    this.providePresenterProvider = ViewPagerModule_ProvidePresenterFactory.create(builder.viewPagerModule, providesViewProvider);
    this.viewPagerActivityMembersInjector = ViewPagerActivity_MembersInjector.create(providePresenterProvider);
    this.providesActivityProvider = ViewPagerModule_ProvidesActivityFactory.create(builder.viewPagerModule);
    this.providesDrawingsLayoutProvider = ViewPagerModule_ProvidesDrawingsLayoutFactory.create(builder.viewPagerModule);
    this.providesUsersLayoutProvider = ViewPagerModule_ProvidesUsersLayoutFactory.create(builder.viewPagerModule);
    // Each anonymous factory captures the ApplicationComponent from the builder here and calls it
    // on every get. A null result becomes a NullPointerException with the given message.
    this.databaseHandlerProvider = new Factory<DatabaseHandler>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DatabaseHandler get() {    
        return Preconditions.checkNotNull(
            applicationComponent.databaseHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userHandlerProvider = new Factory<UserHandler>(){
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public UserHandler get() {    
        return Preconditions.checkNotNull(
            applicationComponent.userHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The six providers are passed in a fixed order that must match the parameter order of the
    // injector's create method.
    this.viewPagerPresenterImplMembersInjector = ViewPagerPresenterImpl_MembersInjector.create(providesActivityProvider, providesViewProvider, providesDrawingsLayoutProvider, providesUsersLayoutProvider, databaseHandlerProvider, userHandlerProvider);
  }

  /**
   * The activity's injector is built over the presenter provider alone, so the activity gets a
   * presenter made by the module's providePresenter with the module's view.
   */
  @Override
  public void inject(ViewPagerActivity homeActivity) {
    viewPagerActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(ViewPagerPresenterImpl viewPagerPresenter) {
    viewPagerPresenterImplMembersInjector.injectMembers(viewPagerPresenter);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private ViewPagerModule viewPagerModule;
    
    private Builder() {  
    }
    
    /**
     * Both inputs are checked before construction, so a missing one fails here, naming its class,
     * rather than later inside a provider.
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
    
    /**
     * Each setter rejects null at once and returns the builder for chaining; calling a setter
     * twice keeps the last value.
     */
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
