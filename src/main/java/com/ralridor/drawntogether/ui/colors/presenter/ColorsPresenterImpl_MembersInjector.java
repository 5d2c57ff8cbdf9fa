/*
 * Fills a ColorsPresenterImpl's activity, view, database handler and user handler fields from four
 * providers. injectMembers writes all four in that order on every call. Each static inject helper
 * writes a single field from the provider it is given, which lets one field be set without
 * touching the others.
 */
package com.ralridor.drawntogether.ui.colors.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.colors.view.ColorsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorsPresenterImpl_MembersInjector implements MembersInjector<ColorsPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ColorsView> viewProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  /**
   * Only stores the providers; none is called until a target is injected.
   */
  public ColorsPresenterImpl_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<ColorsView> viewProvider,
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
   * Same result as the public constructor, offered as a static entry point.
   */
  public static MembersInjector<ColorsPresenterImpl> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ColorsView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    return new ColorsPresenterImpl_MembersInjector(
        activityProvider, viewProvider, databaseHandlerProvider, userHandlerProvider);
  }

  @Override
  public void injectMembers(ColorsPresenterImpl instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injectMembers call, and the presenter keeps whatever
    // instance it returned.
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * These helpers skip the null check, so a null instance surfaces as a NullPointerException on
   * the field write.
   */
  public static void injectActivity(
      ColorsPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(ColorsPresenterImpl instance, Provider<ColorsView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectDatabaseHandler(
      ColorsPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(
      ColorsPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
