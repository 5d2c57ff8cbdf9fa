/*
 * Exposes ViewPagerModule.providesFavoritesLayout() as a Factory. Each get() calls the module
 * again, so every lookup builds a new ForMeLayout from the module's activity and view; a null
 * result fails with a message.
 */
package com.ralridor.drawntogether.ui.home;

import com.ralridor.drawntogether.ui.nestedscroll.forme.ForMeLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidesFavoritesLayoutFactory implements Factory<ForMeLayout> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidesFavoritesLayoutFactory(ViewPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ForMeLayout get() {
    return Preconditions.checkNotNull(
        module.providesFavoritesLayout(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForMeLayout> create(ViewPagerModule module) {
    return new ViewPagerModule_ProvidesFavoritesLayoutFactory(module);
  }
}
