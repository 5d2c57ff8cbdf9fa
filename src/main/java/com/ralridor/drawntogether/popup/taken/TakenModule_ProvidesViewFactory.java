/*
 * Wraps TakenModule.providesView as a Factory. get() returns the view stored in the module and
 * throws a NullPointerException with the given message if that view is null.
 */
package com.ralridor.drawntogether.popup.taken;

import com.ralridor.drawntogether.popup.taken.view.TakenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TakenModule_ProvidesViewFactory implements Factory<TakenView> {
  private final TakenModule module;

  public TakenModule_ProvidesViewFactory(TakenModule module) {
    // This check only runs when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TakenView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TakenView> create(TakenModule module) {
    return new TakenModule_ProvidesViewFactory(module);
  }
}
