/*
 * Exposes ViewPagerModule.providesView() as a Factory. create() wraps one module, and each get()
 * returns that module's stored view, failing with a message if it is null.
 */
package com.ralridor.drawntogether.ui.home;

import com.ralridor.drawntogether.ui.home.view.ViewPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesViewFactory implements Factory<ViewPagerView> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesViewFactory(ViewPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerView> create(ViewPagerModule module) {
    return new ViewPagerModule_ProvidesViewFactory(module);
  }
}
