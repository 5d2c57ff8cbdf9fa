/*
 * Exposes the view stored in a ColorsModule as a Factory. Each get rereads providesView and throws
 * NullPointerException with the message below if the module was built with a null view.
 */
package com.ralridor.drawntogether.ui.colors;

import com.ralridor.drawntogether.ui.colors.view.ColorsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColorsModule_ProvidesViewFactory implements Factory<ColorsView> {
  private final ColorsModule module;

  public ColorsModule_ProvidesViewFactory(ColorsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ColorsView get() {
    return Preconditions.checkNotNull(
        module.providesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorsView> create(ColorsModule module) {
    return new ColorsModule_ProvidesViewFactory(module);
  }
}
