/*
 * Provider that returns the UsersView stored in a UsersModule; a null view fails with
 * NullPointerException on get, not at construction.
 */
package com.ralridor.drawntogether.ui.users;

import com.ralridor.drawntogether.ui.users.view.UsersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersModule_ProvidesViewFactory implements Factory<UsersView> {
  private final UsersModule module;

  public UsersModule_ProvidesViewFactory(UsersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UsersView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersView> create(UsersModule module) {
    return new UsersModule_ProvidesViewFactory(module);
  }
}
