/*
 * Wraps the module's providesUsersLayout as a factory. Each get builds a new UsersLayout, which
 * inflates, binds and injects itself during construction; a null result throws
 * NullPointerException.
 */
package com.ralridor.drawntogether.ui.viewpager;

import com.ralridor.drawntogether.ui.users.view.UsersLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesUsersLayoutFactory implements Factory<UsersLayout> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesUsersLayoutFactory(ViewPagerModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UsersLayout get() {    
    return Preconditions.checkNotNull(
        module.providesUsersLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersLayout> create(ViewPagerModule module) {  
    return new ViewPagerModule_ProvidesUsersLayoutFactory(module);
  }
}
