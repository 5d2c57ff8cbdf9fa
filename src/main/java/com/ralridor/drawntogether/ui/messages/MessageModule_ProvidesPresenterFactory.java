/*
 * Provider that builds a presenter by first resolving the view through its own view provider and
 * then handing it to the module's providesPresenter.
 */
package com.ralridor.drawntogether.ui.messages;

import com.ralridor.drawntogether.ui.messages.presenter.MessagesPresenter;
import com.ralridor.drawntogether.ui.messages.view.MessagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvidesPresenterFactory implements Factory<MessagesPresenter> {
  private final MessageModule module;

  private final Provider<MessagesView> viewProvider;

  public MessageModule_ProvidesPresenterFactory(
      MessageModule module, Provider<MessagesView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessagesPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesPresenter> create(
      MessageModule module, Provider<MessagesView> viewProvider) {
    return new MessageModule_ProvidesPresenterFactory(module, viewProvider);
  }
}
