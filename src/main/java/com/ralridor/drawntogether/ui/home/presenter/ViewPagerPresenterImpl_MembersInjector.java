/*
 * Fills the nine @Inject fields of a ViewPagerPresenterImpl, one Provider per field. The providers
 * are handed in once, through create or the constructor, and kept. injectMembers calls get() on
 * every provider and assigns the results in field order, while each static inject method sets a
 * single field from a given provider. The fields are package-private in ViewPagerPresenterImpl, so
 * this class, being in the same package, can assign them directly.
 */
package com.ralridor.drawntogether.ui.home.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.home.view.ViewPagerView;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;
import com.ralridor.drawntogether.ui.nestedscroll.explore.ExploreLayout;
import com.ralridor.drawntogether.ui.nestedscroll.forme.ForMeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerPresenterImpl_MembersInjector implements MembersInjector<ViewPagerPresenterImpl> {
  /**
   * One provider per injected field, held for the injector's lifetime and asked again on each
   * injectMembers call.
   */
  private final Provider<AppCompatActivity> activityProvider;
  private final Provider<ViewPagerView> viewProvider;
  private final Provider<MessagesLayout> messagesLayoutProvider;
  private final Provider<ExploreLayout> exploreLayoutProvider;
  private final Provider<ForMeLayout> forMeLayoutProvider;
  private final Provider<CacheHandler> cacheHandlerProvider;
  private final Provider<DatabaseHandler> databaseHandlerProvider;
  private final Provider<PreferenceHandler> preferenceHandlerProvider;
  private final Provider<UserHandler> userHandlerProvider;

  public ViewPagerPresenterImpl_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewPagerView> viewProvider,
      Provider<MessagesLayout> messagesLayoutProvider,
      Provider<ExploreLayout> exploreLayoutProvider,
      Provider<ForMeLayout> forMeLayoutProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {  
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException at its first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert messagesLayoutProvider != null;
    this.messagesLayoutProvider = messagesLayoutProvider;
    assert exploreLayoutProvider != null;
    this.exploreLayoutProvider = exploreLayoutProvider;
    assert forMeLayoutProvider != null;
    this.forMeLayoutProvider = forMeLayoutProvider;
    assert cacheHandlerProvider != null;
    this.cacheHandlerProvider = cacheHandlerProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert preferenceHandlerProvider != null;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * Static factory that returns the constructor's result for the same arguments, typed as a
   * MembersInjector.
   */
  public static MembersInjector<ViewPagerPresenterImpl> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<ViewPagerView> viewProvider,
      Provider<MessagesLayout> messagesLayoutProvider,
      Provider<ExploreLayout> exploreLayoutProvider,
      Provider<ForMeLayout> forMeLayoutProvider,
      Provider<CacheHandler> cacheHandlerProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<PreferenceHandler> preferenceHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {  
      // No argument checks happen here beyond the constructor's asserts.
      return new ViewPagerPresenterImpl_MembersInjector(
          activityProvider,
          viewProvider,
          messagesLayoutProvider,
          exploreLayoutProvider,
          forMeLayoutProvider,
          cacheHandlerProvider,
          databaseHandlerProvider,
          preferenceHandlerProvider,
          userHandlerProvider);
  }

  @Override
  public void injectMembers(ViewPagerPresenterImpl instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per call here; whether repeated injections share objects depends on
    // each provider, not on this class.
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.messagesLayout = messagesLayoutProvider.get();
    instance.exploreLayout = exploreLayoutProvider.get();
    instance.forMeLayout = forMeLayoutProvider.get();
    instance.cacheHandler = cacheHandlerProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.preferenceHandler = preferenceHandlerProvider.get();
    // userHandler is assigned last. If a provider throws, the fields before it are already set and
    // the ones after it are left unchanged.
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Sets only activity, calling the provider's get() once and leaving the other fields as they
   * are.
   */
  public static void injectActivity(
      ViewPagerPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  /**
   * Like injectActivity, each of these methods sets one field from a single get() call and changes
   * nothing else.
   */
  public static void injectView(
      ViewPagerPresenterImpl instance, Provider<ViewPagerView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectMessagesLayout(
      ViewPagerPresenterImpl instance, Provider<MessagesLayout> messagesLayoutProvider) {
    instance.messagesLayout = messagesLayoutProvider.get();
  }

  public static void injectExploreLayout(
      ViewPagerPresenterImpl instance, Provider<ExploreLayout> exploreLayoutProvider) {
    instance.exploreLayout = exploreLayoutProvider.get();
  }

  public static void injectForMeLayout(
      ViewPagerPresenterImpl instance, Provider<ForMeLayout> forMeLayoutProvider) {
    instance.forMeLayout = forMeLayoutProvider.get();
  }

  public static void injectCacheHandler(
      ViewPagerPresenterImpl instance, Provider<CacheHandler> cacheHandlerProvider) {
    instance.cacheHandler = cacheHandlerProvider.get();
  }

  public static void injectDatabaseHandler(
      ViewPagerPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectPreferenceHandler(
      ViewPagerPresenterImpl instance, Provider<PreferenceHandler> preferenceHandlerProvider) {
    instance.preferenceHandler = preferenceHandlerProvider.get();
  }

  public static void injectUserHandler(
      ViewPagerPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
