/*
 * Exposes the activity stored in a ColorsModule as a Factory. Each get reads providesActivity
 * again and throws NullPointerException with the message below if the module holds null, for
 * example when it was built with a null activity.
 */
package com.ralridor.drawntogether.ui.colors;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorsModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ColorsModule module;

  public ColorsModule_ProvidesActivityFactory(ColorsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(ColorsModule module) {
    return new ColorsModule_ProvidesActivityFactory(module);
  }
}
