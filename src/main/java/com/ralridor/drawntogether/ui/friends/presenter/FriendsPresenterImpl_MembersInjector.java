/*
 * Dagger MembersInjector that fills FriendsPresenterImpl's four @Inject fields from providers. It
 * sits in the same package because those fields have no access modifier. injectMembers sets all
 * four in one pass, while each static inject method sets a single field from the provider it is
 * given.
 */
package com.ralridor.drawntogether.ui.friends.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.friends.view.FriendsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsPresenterImpl_MembersInjector implements MembersInjector<FriendsPresenterImpl> {
  /**
   * Holds one Provider per injected field. get() is called at injection time, so each injection
   * stores whatever the provider's scope yields at that moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<FriendsView> viewProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  public FriendsPresenterImpl_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<FriendsView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException at the first injection.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * A static entry point equal to the constructor, taking the same arguments in the same order.
   */
  public static MembersInjector<FriendsPresenterImpl> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<FriendsView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    return new FriendsPresenterImpl_MembersInjector(
        activityProvider, viewProvider, databaseHandlerProvider, userHandlerProvider);
  }

  @Override
  public void injectMembers(FriendsPresenterImpl instance) {
    // Rejects a null target with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Sets only activity and leaves the other fields as they were.
   */
  public static void injectActivity(
      FriendsPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(FriendsPresenterImpl instance, Provider<FriendsView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectDatabaseHandler(
      FriendsPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(
      FriendsPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
