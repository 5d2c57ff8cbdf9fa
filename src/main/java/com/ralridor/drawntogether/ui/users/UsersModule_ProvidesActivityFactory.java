/*
 * Provider that returns the activity stored in a UsersModule and fails with NullPointerException
 * if the module holds null.
 */
package com.ralridor.drawntogether.ui.users;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final UsersModule module;

  public UsersModule_ProvidesActivityFactory(UsersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The users component calls this static entry when it builds its providers.
   */
  public static Factory<AppCompatActivity> create(UsersModule module) {
    return new UsersModule_ProvidesActivityFactory(module);
  }
}
