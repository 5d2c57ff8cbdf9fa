/*
 * Supplies the module's stored activity on demand. Each get() asks the module again and throws a
 * NullPointerException if the module holds a null activity, so null is never injected.
 */
package com.ralridor.drawntogether.popup.submit;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final SubmitModule module;

  public SubmitModule_ProvidesActivityFactory(SubmitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(SubmitModule module) {
    return new SubmitModule_ProvidesActivityFactory(module);
  }
}
