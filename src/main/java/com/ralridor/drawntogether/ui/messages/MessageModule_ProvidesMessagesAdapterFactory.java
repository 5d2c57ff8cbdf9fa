/*
 * Provider that asks the module for a MessagesAdapter on every get(), so each call yields a new
 * adapter rather than a shared one.
 */
package com.ralridor.drawntogether.ui.messages;

import com.ralridor.drawntogether.ui.messages.adapter.MessagesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvidesMessagesAdapterFactory
    implements Factory<MessagesAdapter> {
  private final MessageModule module;

  public MessageModule_ProvidesMessagesAdapterFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagesAdapter get() {
    // A null from the module is turned into a NullPointerException carrying the message below
    // instead of being passed on.
    return Preconditions.checkNotNull(
        module.providesMessagesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesAdapter> create(MessageModule module) {
    return new MessageModule_ProvidesMessagesAdapterFactory(module);
  }
}
