/*
 * Exposes ViewPagerModule.providesActivity() as a Factory. create() wraps one module, and each
 * get() asks that module again for its activity, failing with a message rather than returning
 * null.
 */
package com.ralridor.drawntogether.ui.home;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesActivityFactory(ViewPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    return Preconditions.checkNotNull(
        module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppCompatActivity> create(ViewPagerModule module) {
    return new ViewPagerModule_ProvidesActivityFactory(module);
  }
}
