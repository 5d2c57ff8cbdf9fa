/*
 * Wraps the module's providesActivity as a factory: each get returns the activity stored in the
 * module. A null activity makes get throw NullPointerException with the given message.
 */
package com.ralridor.drawntogether.ui.viewpager;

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

  /**
   * This static method is the entry point the component calls in initialize.
   */
  public static Factory<AppCompatActivity> create(ViewPagerModule module) {  
    return new ViewPagerModule_ProvidesActivityFactory(module);
  }
}
