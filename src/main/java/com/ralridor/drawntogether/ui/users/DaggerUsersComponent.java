/*
 * Builds the object graph for the users list from a UsersModule and the ApplicationComponent. Once
 * the Builder holds both dependencies, the constructor creates the providers in initialize. The
 * inject methods fill a UsersLayout with a presenter, or a UsersPresenterImpl with the activity
 * and the database handler. Providers do not cache, so each layout injection builds a new
 * presenter.
 */
package com.ralridor.drawntogether.ui.users;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.ui.users.presenter.UsersPresenter;
import com.ralridor.drawntogether.ui.users.presenter.UsersPresenterImpl;
import com.ralridor.drawntogether.ui.users.presenter.UsersPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.ui.users.view.UsersLayout;
import com.ralridor.drawntogether.ui.users.view.UsersLayout_MembersInjector;
import com.ralridor.drawntogether.ui.users.view.UsersView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsersComponent implements UsersComponent {
  private Provider<UsersView> providesViewProvider;

  private Provider<UsersPresenter> providePresenterProvider;

  private MembersInjector<UsersLayout> usersLayoutMembersInjector;

  private Provider<AppCompatActivity> providesActivityProvider;

  private Provider<DatabaseHandler> databaseHandlerProvider;

  private MembersInjector<UsersPresenterImpl> usersPresenterImplMembersInjector;

  private DaggerUsersComponent(Builder builder) {
    // Runs only when assertions are enabled; build has already checked both fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created before the presenter provider, which takes it as input.
    this.providesViewProvider = UsersModule_ProvidesViewFactory.create(builder.usersModule);

    this.providePresenterProvider =
        UsersModule_ProvidePresenterFactory.create(builder.usersModule, providesViewProvider);

    this.usersLayoutMembersInjector = UsersLayout_MembersInjector.create(providePresenterProvider);

    this.providesActivityProvider = UsersModule_ProvidesActivityFactory.create(builder.usersModule);

    // This graph draws only the database handler from the application component; it takes no user
    // handler.
    this.databaseHandlerProvider =
        new Factory<DatabaseHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DatabaseHandler get() {
            // A null handler fails with NullPointerException and this message.
            return Preconditions.checkNotNull(
                applicationComponent.databaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets the activity from the module and the handler from the application
    // component.
    this.usersPresenterImplMembersInjector =
        UsersPresenterImpl_MembersInjector.create(providesActivityProvider, databaseHandlerProvider);
  }

  @Override
  public void inject(UsersLayout layout) {
    usersLayoutMembersInjector.injectMembers(layout);
  }

  @Override
  public void inject(UsersPresenterImpl presenter) {
    usersPresenterImplMembersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private UsersModule usersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies must be set, or IllegalStateException names the missing type.
     */
    public UsersComponent build() {
      if (usersModule == null) {
        throw new IllegalStateException(UsersModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsersComponent(this);
    }

    public Builder usersModule(UsersModule usersModule) {
      // A null value is rejected at once with NullPointerException.
      this.usersModule = Preconditions.checkNotNull(usersModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
