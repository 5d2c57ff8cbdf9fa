/*
 * Adapts FriendsModule.providesActivity to a Factory that returns the module's stored activity on
 * every get().
 */
package com.ralridor.drawntogether.ui.friends;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendsModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final FriendsModule module;

  public FriendsModule_ProvidesActivityFactory(FriendsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // Throws NullPointerException with this message if the module was built with a null activity.
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(FriendsModule module) {
    return new FriendsModule_ProvidesActivityFactory(module);
  }
}
