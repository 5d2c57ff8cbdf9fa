/*
 * Copies one value from each of four providers into the matching package-visible fields of a
 * BuyPresenterImpl. injectMembers sets all four in a fixed order: activity, view, database
 * handler, then user handler. Each static helper sets a single field from the provider it is
 * given.
 */
package com.ralridor.drawntogether.ui.buy.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.buy.view.BuyView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyPresenterImpl_MembersInjector implements MembersInjector<BuyPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<BuyView> viewProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  /**
   * Holds the providers without calling them; no value is fetched until injectMembers runs.
   */
  public BuyPresenterImpl_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<BuyView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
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
   * Static factory, equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<BuyPresenterImpl> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<BuyView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    return new BuyPresenterImpl_MembersInjector(
        activityProvider, viewProvider, databaseHandlerProvider, userHandlerProvider);
  }

  @Override
  public void injectMembers(BuyPresenterImpl instance) {
    // A null target is refused with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider anew, so the fields get whatever the providers return at that
    // moment.
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do not check the target for null; a null
   * instance throws when the field is written.
   */
  public static void injectActivity(
      BuyPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(BuyPresenterImpl instance, Provider<BuyView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectDatabaseHandler(
      BuyPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(
      BuyPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
