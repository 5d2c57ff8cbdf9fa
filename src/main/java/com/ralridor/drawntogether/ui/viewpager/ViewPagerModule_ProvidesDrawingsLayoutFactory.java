/*
 * Wraps the module's providesDrawingsLayout as a factory. Each get calls the module again and
 * returns a newly built DrawingsLayout for the module's activity, and a null result throws
 * NullPointerException.
 */
package com.ralridor.drawntogether.ui.viewpager;

import com.ralridor.drawntogether.ui.drawings.view.DrawingsLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesDrawingsLayoutFactory implements Factory<DrawingsLayout> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesDrawingsLayoutFactory(ViewPagerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DrawingsLayout get() {    
    return Preconditions.checkNotNull(
        module.providesDrawingsLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawingsLayout> create(ViewPagerModule module) {  
    // The component creates one such factory per component instance.
    return new ViewPagerModule_ProvidesDrawingsLayoutFactory(module);
  }
}
