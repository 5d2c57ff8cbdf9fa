/*
 * Copies one value from each of six providers into the matching package-visible fields of a
 * SubmitPresenterImpl. The component creates it once with the context, activity, view and three
 * handler providers, and injectMembers reads all six on each call. The static helpers each set a
 * single field from a given provider.
 */
package com.ralridor.drawntogether.popup.submit.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.popup.submit.view.SubmitView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitPresenterImpl_MembersInjector
    implements MembersInjector<SubmitPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<SubmitView> viewProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<CacheHandler> cacheHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  /**
   * Every provider must be non-null, but the checks are Java asserts, which run only when
   * assertions are enabled; otherwise a null gets through and fails later in injectMembers.
   */
  public SubmitPresenterImpl_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<SubmitView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert cacheHandlerProvider != null;
    this.cacheHandlerProvider = cacheHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * The static entry point the component calls; it only forwards to the constructor.
   */
  public static MembersInjector<SubmitPresenterImpl> create(
      Provider<Context> contextProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<SubmitView> viewProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    return new SubmitPresenterImpl_MembersInjector(
        contextProvider,
        activityProvider,
        viewProvider,
        databaseHandlerProvider,
        cacheHandlerProvider,
        userHandlerProvider);
  }

  @Override
  public void injectMembers(SubmitPresenterImpl instance) {
    // A null target fails fast with an explicit message instead of a bare NullPointerException on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order and every provider is asked again, so unscoped providers
    // can hand each injection fresh objects; if a provider throws, the fields before it are
    // already set.
    instance.context = contextProvider.get();
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.cacheHandler = cacheHandlerProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Each static helper sets one field and does no null check on the instance, so a null instance
   * throws a NullPointerException at the assignment.
   */
  public static void injectContext(
      SubmitPresenterImpl instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectActivity(
      SubmitPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(SubmitPresenterImpl instance, Provider<SubmitView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectDatabaseHandler(
      SubmitPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectCacheHandler(
      SubmitPresenterImpl instance, Provider<CacheHandler> cacheHandlerProvider) {
    instance.cacheHandler = cacheHandlerProvider.get();
  }

  public static void injectUserHandler(
      SubmitPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
