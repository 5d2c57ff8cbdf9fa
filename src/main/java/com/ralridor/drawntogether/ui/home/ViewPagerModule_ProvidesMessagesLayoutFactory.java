/*
 * Exposes ViewPagerModule.providesMessagesLayout() as a Factory. Each get() calls the module
 * again, so every lookup builds a new MessagesLayout from the module's activity alone; a null
 * result fails with a message.
 */
package com.ralridor.drawntogether.ui.home;

import com.ralridor.drawntogether.ui.messages.view.MessagesLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesMessagesLayoutFactory
    implements Factory<MessagesLayout> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesMessagesLayoutFactory(ViewPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagesLayout get() {
    return Preconditions.checkNotNull(
        module.providesMessagesLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagesLayout> create(ViewPagerModule module) {
    return new ViewPagerModule_ProvidesMessagesLayoutFactory(module);
  }
}
