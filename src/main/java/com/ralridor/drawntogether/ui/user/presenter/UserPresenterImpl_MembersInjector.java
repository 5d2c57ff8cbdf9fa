/*
 * Fills the four injected fields of a UserPresenterImpl from providers. This works because those
 * fields are package-private and this class is in the same package. injectMembers calls each
 * provider's get in turn, so with non-caching providers every call fetches current values. The
 * static helpers each set one field from a given provider.
 */
package com.ralridor.drawntogether.ui.user.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.user.view.UserView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPresenterImpl_MembersInjector implements MembersInjector<UserPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<UserView> viewProvider;
  private final Provider<DatabaseHandler> databaseHandlerProvider;
  private final Provider<UserHandler> userHandlerProvider;

  public UserPresenterImpl_MembersInjector(Provider<AppCompatActivity> activityProvider, Provider<UserView> viewProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<UserHandler> userHandlerProvider) {
    // These checks run only when assertions are enabled; without them, a null provider shows up as
    // NullPointerException at injection.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  public static MembersInjector<UserPresenterImpl> create(Provider<AppCompatActivity> activityProvider, Provider<UserView> viewProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<UserHandler> userHandlerProvider) {
    return new UserPresenterImpl_MembersInjector(activityProvider, viewProvider, databaseHandlerProvider, userHandlerProvider);
  }

  @Override
  public void injectMembers(UserPresenterImpl instance) {
    // A null target is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field depends on another, and each provider is asked exactly once per call.
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Sets only the activity field and leaves the other three as they are.
   */
  public static void injectActivity(UserPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(UserPresenterImpl instance, Provider<UserView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectDatabaseHandler(UserPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(UserPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
