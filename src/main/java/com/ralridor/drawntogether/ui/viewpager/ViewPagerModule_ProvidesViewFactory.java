/*
 * Wraps the module's providesView as a factory: each get returns the ViewPagerView stored in the
 * module, and throws NullPointerException if that view is null.
 */
package com.ralridor.drawntogether.ui.viewpager;

import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerView;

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

  /**
   * The component passes this factory to both the presenter factory and the presenter injector, so
   * both see the same module view.
   */
  public static Factory<ViewPagerView> create(ViewPagerModule module) {  
    return new ViewPagerModule_ProvidesViewFactory(module);
  }
}
