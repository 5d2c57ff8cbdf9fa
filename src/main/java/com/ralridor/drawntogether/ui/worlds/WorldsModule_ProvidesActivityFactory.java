/*
 * Supplies the activity held by a WorldsModule, reading it again on every get() and rejecting a
 * null result with a message.
 */
package com.ralridor.drawntogether.ui.worlds;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldsModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final WorldsModule module;

  public WorldsModule_ProvidesActivityFactory(WorldsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // A module built with a null activity therefore fails here, at injection time, not in the
    // module constructor.
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(WorldsModule module) {
    return new WorldsModule_ProvidesActivityFactory(module);
  }
}
