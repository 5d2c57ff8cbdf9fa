/*
 * Writes the presenter's activity and databaseHandler fields from two providers; the fields are
 * package-private, so a class in the same package can set them. injectMembers sets both fields,
 * while each static method sets one field from a provider given at the call.
 */
package com.ralridor.drawntogether.ui.users.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersPresenterImpl_MembersInjector implements MembersInjector<UsersPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<DatabaseHandler> databaseHandlerProvider;

  public UsersPresenterImpl_MembersInjector(Provider<AppCompatActivity> activityProvider, Provider<DatabaseHandler> databaseHandlerProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
  }

  public static MembersInjector<UsersPresenterImpl> create(Provider<AppCompatActivity> activityProvider, Provider<DatabaseHandler> databaseHandlerProvider) {
    return new UsersPresenterImpl_MembersInjector(activityProvider, databaseHandlerProvider);
  }

  @Override
  public void injectMembers(UsersPresenterImpl instance) {
    // Each call asks both providers again, so whether the same objects are reused depends on the
    // providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activity = activityProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectActivity(UsersPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectDatabaseHandler(UsersPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }
}
