/*
 * Provider that returns the activity stored in a UserModule and fails with NullPointerException if
 * the module holds null.
 */
package com.ralridor.drawntogether.ui.user;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final UserModule module;

  public UserModule_ProvidesActivityFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this static entry when it builds its providers.
   */
  public static Factory<AppCompatActivity> create(UserModule module) {
    return new UserModule_ProvidesActivityFactory(module);
  }
}
