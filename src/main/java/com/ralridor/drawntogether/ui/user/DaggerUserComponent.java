/*
 * Builds the object graph for the single-user profile screen from a UserModule and the app-wide
 * ApplicationComponent. Callers take a Builder, set both dependencies and call build. The
 * constructor then creates every provider in initialize, and the two inject methods fill the
 * fields of a UserActivity or a UserPresenterImpl. No provider here caches its result, so each
 * injection asks the module or the application component again, and each UserActivity injection
 * yields a new presenter.
 */
package com.ralridor.drawntogether.ui.user;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.user.presenter.UserPresenter;
import com.ralridor.drawntogether.ui.user.presenter.UserPresenterImpl;
import com.ralridor.drawntogether.ui.user.presenter.UserPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.user.view.UserActivity;
import com.ralridor.drawntogether.ui.user.view.UserActivity_MembersInjector;
import com.ralridor.drawntogether.ui.user.view.UserView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private Provider<UserView> providesViewProvider;

  private Provider<UserPresenter> providePresenterProvider;

  private MembersInjector<UserActivity> userActivityMembersInjector;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<UserPresenterImpl> userPresenterImplMembersInjector;

  /**
   * The assertion runs only when Java assertions are enabled; build already ensures both builder
   * fields are set.
   */
  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because the presenter provider below takes it as its view source.
    this.providesViewProvider = UserModule_ProvidesViewFactory.create(builder.userModule);

    this.providePresenterProvider =
        UserModule_ProvidePresenterFactory.create(builder.userModule, providesViewProvider);

    // The activity receives only the presenter; the presenter's activity and view come from the
    // module.
    this.userActivityMembersInjector = UserActivity_MembersInjector.create(providePresenterProvider);

    this.providesActivityProvider = UserModule_ProvidesActivityFactory.create(builder.userModule);

    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          // Copied once, when the provider is created, so setting the builder again after build
          // does not change this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DatabaseHandler get() {
            // Fails with NullPointerException and this message if the application component
            // returns null.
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

    // The activity and the view come from the module, and the two handlers come from the
    // application component.
    this.userPresenterImplMembersInjector =
        UserPresenterImpl_MembersInjector.create(
            providesActivityProvider,
            providesViewProvider,
            databaseHandlerProvider,
            userHandlerProvider);
  }

  @Override
  public void inject(UserActivity activity) {
    userActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserPresenterImpl presenter) {
    userPresenterImplMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one fails here with IllegalStateException
     * naming its type rather than later during injection.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userModule(UserModule userModule) {
      // A null value is rejected at once with NullPointerException.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
