/*
 * Dagger Factory that supplies the draw screen's AppCompatActivity by asking the DrawModule it was
 * built with; create and the constructor produce the same factory.
 */
package com.ralridor.drawntogether.ui.draw;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's activity on every get(), and throws if the module returns null.
 */
public final class DrawModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final DrawModule module;

  public DrawModule_ProvidesActivityFactory(DrawModule module) {
    // This assert runs only when Java assertions are enabled; otherwise a null module surfaces as
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static entry point equal to calling the constructor.
   */
  public static Factory<AppCompatActivity> create(DrawModule module) {
    return new DrawModule_ProvidesActivityFactory(module);
  }
}
