/*
 * Sets a MessagesLayout's presenter field from a Provider, calling get once per injection.
 * injectMembers rejects a null instance with a NullPointerException. The static helper does the
 * same assignment without that check.
 */
package com.ralridor.drawntogether.ui.messages.view;

import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesLayout_MembersInjector implements MembersInjector<MessagesLayout> {
  private final Provider<MessagesPresenter> messagesPresenterProvider;

  public MessagesLayout_MembersInjector(Provider<MessagesPresenter> messagesPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at
    // injectMembers.
    assert messagesPresenterProvider != null;
    this.messagesPresenterProvider = messagesPresenterProvider;
  }

  public static MembersInjector<MessagesLayout> create(Provider<MessagesPresenter> messagesPresenterProvider) {
    return new MessagesLayout_MembersInjector(messagesPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a new presenter or a shared one depends on the provider passed in.
    instance.messagesPresenter = messagesPresenterProvider.get();
  }

  public static void injectMessagesPresenter(MessagesLayout instance, Provider<MessagesPresenter> messagesPresenterProvider) {
    instance.messagesPresenter = messagesPresenterProvider.get();
  }
}
