/*
 * Wraps TakenModule.providesActivity as a Factory. Each get() returns the activity stored in the
 * module after a not-null check.
 */
package com.ralridor.drawntogether.popup.taken;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TakenModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final TakenModule module;

  public TakenModule_ProvidesActivityFactory(TakenModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // A null activity given to TakenModule surfaces here as a NullPointerException with this
    // message, not at module construction.
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(TakenModule module) {
    return new TakenModule_ProvidesActivityFactory(module);
  }
}
