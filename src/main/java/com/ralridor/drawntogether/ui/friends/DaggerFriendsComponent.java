/*
 * Builds the friends object graph from a FriendsModule and an ApplicationComponent, and injects
 * FriendsActivity and FriendsPresenterImpl. The Builder collects both inputs, and initialize wires
 * a chain of providers and members injectors once. Each inject call then hands its argument to the
 * matching injector. No provider here caches anything, so every lookup calls the module method or
 * the application component again. Each presenter request therefore builds a new
 * FriendsPresenterImpl.
 */
package com.ralridor.drawntogether.ui.friends;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenter;
import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenterImpl;
import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.friends.view.FriendsActivity;
import com.ralridor.drawntogether.ui.friends.view.FriendsActivity_MembersInjector;
import com.ralridor.drawntogether.ui.friends.view.FriendsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFriendsComponent implements FriendsComponent {
  private Provider<FriendsPresenter> providePresenterProvider;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<FriendsView> providesViewProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private Provider<UserHandler> userHandlerProvider;

  private MembersInjector<FriendsPresenterImpl> friendsPresenterImplMembersInjector;

  private MembersInjector<FriendsActivity> friendsActivityMembersInjector;

  private DaggerFriendsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of an earlier field. The view
   * provider must exist before the presenter provider, and that before the activity injector;
   * reordering would pass null.
   */
  private void initialize(final Builder builder) {

    this.providesViewProvider = FriendsModule_ProvidesViewFactory.create(builder.friendsModule);

    this.providePresenterProvider =
        FriendsModule_ProvidePresenterFactory.create(
            builder.friendsModule, providesViewProvider);

    this.friendsActivityMembersInjector =
        FriendsActivity_MembersInjector.create(providePresenterProvider);

    this.providesActivityProvider =
        FriendsModule_ProvidesActivityFactory.create(builder.friendsModule);

    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          // Captures the dependency once at initialization. get() asks it for the handler anew on
          // every call and throws NullPointerException if it returns null.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public DatabaseHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userHandlerProvider =
        new Factory<UserHandler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UserHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.userHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter receives the activity, view and both handlers through these four providers
    // when inject(FriendsPresenterImpl) runs.
    this.friendsPresenterImplMembersInjector =
        FriendsPresenterImpl_MembersInjector.create(
            providesActivityProvider,
            providesViewProvider,
            databaseHandlerProvider,
            userHandlerProvider);
  }

  @Override
  public void inject(FriendsActivity activity) {
    // Fills the activity's injected members through an injector that was given only the presenter
    // provider.
    friendsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FriendsPresenterImpl presenter) {
    friendsPresenterImplMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private FriendsModule friendsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; the module is checked first, and a missing input is reported by
     * its type's canonical name.
     */
    public FriendsComponent build() {
      if (friendsModule == null) {
        throw new IllegalStateException(FriendsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendsComponent(this);
    }

    public Builder friendsModule(FriendsModule friendsModule) {
      // Null is rejected here with NullPointerException rather than deferred to build().
      this.friendsModule = Preconditions.checkNotNull(friendsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
