/*
 * Adapts FriendsModule.providesView to a Factory that returns the module's stored view on every
 * get().
 */
package com.ralridor.drawntogether.ui.friends;

import com.ralridor.drawntogether.ui.friends.view.FriendsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsModule_ProvidesViewFactory implements Factory<FriendsView> {
  private final FriendsModule module;

  public FriendsModule_ProvidesViewFactory(FriendsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FriendsView get() {
    // A module built with a null view fails here with NullPointerException, not later where the
    // view is used.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendsView> create(FriendsModule module) {
    return new FriendsModule_ProvidesViewFactory(module);
  }
}
