/*
 * Returns the module's stored activity on each get. It throws a NullPointerException if the module
 * holds null, because the module constructor accepts null.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NestedScrollModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final NestedScrollModule module;

  public NestedScrollModule_ProvidesActivityFactory(NestedScrollModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // Dagger's Preconditions.checkNotNull raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(NestedScrollModule module) {
    return new NestedScrollModule_ProvidesActivityFactory(module);
  }
}
