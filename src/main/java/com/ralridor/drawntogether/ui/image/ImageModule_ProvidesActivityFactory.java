/*
 * Returns the module's held activity each time get is called, rejecting null.
 */
package com.ralridor.drawntogether.ui.image;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ImageModule module;

  public ImageModule_ProvidesActivityFactory(ImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // A null activity from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(ImageModule module) {
    return new ImageModule_ProvidesActivityFactory(module);
  }
}
