/*
 * Dagger component for the messages screen that combines MessageModule with the parent
 * ApplicationComponent and can inject a MessagesLayout or a MessagesPresenterImpl.
 */
package com.ralridor.drawntogether.ui.messages;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenterImpl;
import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;

import dagger.Component;

@Component(
  modules = MessageModule.class,
  dependencies = ApplicationComponent.class
)
@MessagesScope
public interface MessagesComponent {
  void inject(MessagesLayout messagesLayout);
  void inject(MessagesPresenterImpl messagesPresenterImpl);
}
