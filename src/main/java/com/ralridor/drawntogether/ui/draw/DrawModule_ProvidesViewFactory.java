/*
 * Dagger Factory for the draw screen's DrawView, delegating each get() to the DrawModule it holds.
 */
package com.ralridor.drawntogether.ui.draw;

import com.ralridor.drawntogether.ui.draw.view.DrawView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's view on every get(), and throws if the module returns null.
 */
public final class DrawModule_ProvidesViewFactory implements Factory<DrawView> {
  private final DrawModule module;

  public DrawModule_ProvidesViewFactory(DrawModule module) {
    // This assert is checked only with assertions enabled; a null module otherwise fails inside
    // get() as a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public DrawView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point equal to the constructor.
   */
  public static Factory<DrawView> create(DrawModule module) {
    return new DrawModule_ProvidesViewFactory(module);
  }
}
