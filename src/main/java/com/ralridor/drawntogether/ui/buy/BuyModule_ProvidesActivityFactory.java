/*
 * Adapts BuyModule.providesActivity to a provider. Each get call asks the module again and throws
 * a NullPointerException with the given message if the module returns null, so the module must
 * hold a non-null activity.
 */
package com.ralridor.drawntogether.ui.buy;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final BuyModule module;

  public BuyModule_ProvidesActivityFactory(BuyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(BuyModule module) {
    return new BuyModule_ProvidesActivityFactory(module);
  }
}
