/*
 * Returns the module's stored view on each get. It throws a NullPointerException if the module
 * holds null, because the module constructor accepts null.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NestedScrollModule_ProvidesViewFactory implements Factory<NestedScrollView> {
  private final NestedScrollModule module;

  public NestedScrollModule_ProvidesViewFactory(NestedScrollModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NestedScrollView get() {
    // Dagger's Preconditions.checkNotNull raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NestedScrollView> create(NestedScrollModule module) {
    return new NestedScrollModule_ProvidesViewFactory(module);
  }
}
