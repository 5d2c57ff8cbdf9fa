/*
 * Fills the five @Inject fields of a MessagesPresenterImpl from providers supplied at creation.
 * injectMembers sets all of them in a fixed order after a null check, while each static inject
 * method sets a single field from a given provider. The fields are written directly, so they must
 * stay non-private and in this package.
 */
package com.ralridor.drawntogether.ui.messages.presenter;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.messages.adapter.MessagesAdapter;
import com.ralridor.drawntogether.ui.messages.view.MessagesView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesPresenterImpl_MembersInjector
    implements MembersInjector<MessagesPresenterImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<MessagesView> viewProvider;

  private final Provider<MessagesAdapter> messagesAdapterProvider;

  private final Provider<DatabaseHandler> databaseHandlerProvider;

  private final Provider<UserHandler> userHandlerProvider;

  /**
   * The asserts check each provider only when assertions are enabled. Otherwise a null provider
   * fails later, inside injectMembers.
   */
  public MessagesPresenterImpl_MembersInjector(
      Provider<AppCompatActivity> activityProvider,
      Provider<MessagesView> viewProvider,
      Provider<MessagesAdapter> messagesAdapterProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert messagesAdapterProvider != null;
    this.messagesAdapterProvider = messagesAdapterProvider;
    assert databaseHandlerProvider != null;
    this.databaseHandlerProvider = databaseHandlerProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  /**
   * Static factory called from the component's initialize, which passes the providers in this
   * parameter order.
   */
  public static MembersInjector<MessagesPresenterImpl> create(
      Provider<AppCompatActivity> activityProvider,
      Provider<MessagesView> viewProvider,
      Provider<MessagesAdapter> messagesAdapterProvider,
      Provider<DatabaseHandler> databaseHandlerProvider,
      Provider<UserHandler> userHandlerProvider) {
    return new MessagesPresenterImpl_MembersInjector(
        activityProvider,
        viewProvider,
        messagesAdapterProvider,
        databaseHandlerProvider,
        userHandlerProvider);
  }

  @Override
  public void injectMembers(MessagesPresenterImpl instance) {
    // The explicit check fails with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time. Because the component's providers do not cache, every
    // injection receives, for example, its own MessagesAdapter.
    instance.activity = activityProvider.get();
    instance.view = viewProvider.get();
    instance.messagesAdapter = messagesAdapterProvider.get();
    instance.databaseHandler = databaseHandlerProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  /**
   * Single-field helpers that set one field from a provider, without the null check that
   * injectMembers performs.
   */
  public static void injectActivity(
      MessagesPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
    instance.activity = activityProvider.get();
  }

  public static void injectView(
      MessagesPresenterImpl instance, Provider<MessagesView> viewProvider) {
    instance.view = viewProvider.get();
  }

  public static void injectMessagesAdapter(
      MessagesPresenterImpl instance, Provider<MessagesAdapter> messagesAdapterProvider) {
    instance.messagesAdapter = messagesAdapterProvider.get();
  }

  public static void injectDatabaseHandler(
      MessagesPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
    instance.databaseHandler = databaseHandlerProvider.get();
  }

  public static void injectUserHandler(
      MessagesPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
