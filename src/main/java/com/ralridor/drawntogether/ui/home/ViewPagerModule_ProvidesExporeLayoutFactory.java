/*
 * Exposes ViewPagerModule.providesExporeLayout() as a Factory. Each get() calls the module again,
 * so every lookup builds a new ExploreLayout from the module's activity and view; a null result
 * fails with a message.
 */
package com.ralridor.drawntogether.ui.home;

import com.ralridor.drawntogether.ui.nestedscroll.explore.ExploreLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesExporeLayoutFactory implements Factory<ExploreLayout> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesExporeLayoutFactory(ViewPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExploreLayout get() {
    return Preconditions.checkNotNull(
        module.providesExporeLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExploreLayout> create(ViewPagerModule module) {
    return new ViewPagerModule_ProvidesExporeLayoutFactory(module);
  }
}
