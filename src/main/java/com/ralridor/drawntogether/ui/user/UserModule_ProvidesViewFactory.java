/*
 * Provider that returns the UserView stored in a UserModule; a null view fails with
 * NullPointerException on get, not at construction.
 */
package com.ralridor.drawntogether.ui.user;

import com.ralridor.drawntogether.ui.user.view.UserView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesViewFactory implements Factory<UserView> {
  private final UserModule module;

  public UserModule_ProvidesViewFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserView> create(UserModule module) {
    return new UserModule_ProvidesViewFactory(module);
  }
}
