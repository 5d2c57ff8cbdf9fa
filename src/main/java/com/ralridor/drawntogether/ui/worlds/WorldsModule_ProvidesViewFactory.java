/*
 * Supplies the view held by a WorldsModule, reading it again on every get() and rejecting a null
 * result with a message.
 */
package com.ralridor.drawntogether.ui.worlds;

import com.ralridor.drawntogether.ui.worlds.view.WorldsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorldsModule_ProvidesViewFactory implements Factory<WorldsView> {
  private final WorldsModule module;

  public WorldsModule_ProvidesViewFactory(WorldsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WorldsView get() {
    // WorldsModule stores its view without checking it, so a null view is first caught here.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorldsView> create(WorldsModule module) {
    return new WorldsModule_ProvidesViewFactory(module);
  }
}
