/*
 * Provider of BuyView that returns the view stored in BuyModule on each get call, and throws a
 * NullPointerException with the given message when the module holds a null view.
 */
package com.ralridor.drawntogether.ui.buy;

import com.ralridor.drawntogether.ui.buy.view.BuyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuyModule_ProvidesViewFactory implements Factory<BuyView> {
  private final BuyModule module;

  public BuyModule_ProvidesViewFactory(BuyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BuyView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyView> create(BuyModule module) {
    return new BuyModule_ProvidesViewFactory(module);
  }
}
