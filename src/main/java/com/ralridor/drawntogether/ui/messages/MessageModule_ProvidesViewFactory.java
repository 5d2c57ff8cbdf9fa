/*
 * Provider that returns the view stored in the module, rejecting null with a NullPointerException
 * whose message says the method may not return null.
 */
package com.ralridor.drawntogether.ui.messages;

import com.ralridor.drawntogether.ui.messages.view.MessagesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvidesViewFactory implements Factory<MessagesView> {
  private final MessageModule module;

  public MessageModule_ProvidesViewFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagesView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this once while it initializes to build the view provider that the
   * presenter factory then shares.
   */
  public static Factory<MessagesView> create(MessageModule module) {
    return new MessageModule_ProvidesViewFactory(module);
  }
}
