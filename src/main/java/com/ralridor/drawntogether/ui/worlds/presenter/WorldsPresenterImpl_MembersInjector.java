/*
 * Copies values from five Providers into the injected fields of WorldsPresenterImpl. injectMembers
 * fills all five at once, calling each provider's get on every injection. Each static inject
 * method fills a single field from the provider it is given.
 */
package com.ralridor.drawntogether.ui.worlds.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.worlds.view.WorldsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldsPresenterImpl_MembersInjector implements MembersInjector<WorldsPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<WorldsView> viewProvider;
  private final Provider<CacheHandler> cacheHandlerProvider;
  private final Provider<DatabaseHandler> databaseHandlerProvider;
  private final Provider<UserHandler> userHandlerProvider;

  /**
   * Each assert runs only when the JVM has assertions enabled; otherwise a null provider is stored
   * without a check.
   */
  public WorldsPresenterImpl_MembersInjector(Provider<AppCompatActivity> activityProvider, Provider<WorldsView> viewProvider, Provider<CacheHandler> cacheHandlerProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<UserHandler> userHandlerProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cacheHandlerProvider != null;
    this.cacheHandlerProvider = cacheHandlerProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<WorldsPresenterImpl> create(Provider<AppCompatActivity> activityProvider, Provider<WorldsView> viewProvider, Provider<CacheHandler> cacheHandlerProvider, Provider<DatabaseHandler> databaseHandlerProvider, Provider<UserHandler> userHandlerProvider) {  
      return new WorldsPresenterImpl_MembersInjector( activityProvider,  viewProvider,  cacheHandlerProvider,  databaseHandlerProvider,  userHandlerProvider);
  }

  @Override
  public void injectMembers(WorldsPresenterImpl instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each get result is stored directly; whether it is a
    // fresh or a shared instance depends on the provider's binding.
    instance.activity = activityProvider.get();  
    instance.view = viewProvider.get();  
    instance.cacheHandler = cacheHandlerProvider.get();  
    instance.databaseHandler = databaseHandlerProvider.get();  
    instance.userHandler = userHandlerProvider.get();  
  }

  /**
   * Single-field setters; these do not check the instance for null.
   */
  public static void injectActivity(WorldsPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {  
    instance.activity = activityProvider.get();  
  }

  public static void injectView(WorldsPresenterImpl instance, Provider<WorldsView> viewProvider) {  
    instance.view = viewProvider.get();  
  }

  public static void injectCacheHandler(WorldsPresenterImpl instance, Provider<CacheHandler> cacheHandlerProvider) {  
    instance.cacheHandler = cacheHandlerProvider.get();  
  }

  public static void injectDatabaseHandler(WorldsPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {  
    instance.databaseHandler = databaseHandlerProvider.get();  
  }

  public static void injectUserHandler(WorldsPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {  
    instance.userHandler = userHandlerProvider.get();  
  }
}
