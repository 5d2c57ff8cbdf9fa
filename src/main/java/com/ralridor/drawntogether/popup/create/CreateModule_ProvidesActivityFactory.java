/*
 * Dagger factory that returns the module's stored activity on each get and throws a
 * NullPointerException if that value is null.
 */
package com.ralridor.drawntogether.popup.create;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final CreateModule module;

  public CreateModule_ProvidesActivityFactory(CreateModule module) {
    // This assert runs only when Java assertions are enabled; otherwise a null module fails later,
    // inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(CreateModule module) {
    return new CreateModule_ProvidesActivityFactory(module);
  }
}
