/*
 * Dagger Factory for the home ViewPagerPresenter. Each get() calls the module's providePresenter
 * and turns a null result into a NullPointerException.
 */
package com.ralridor.drawntogether.ui.home;

import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewPagerModule_ProvidePresenterFactory implements Factory<ViewPagerPresenter> {
  private final ViewPagerModule module;

  public ViewPagerModule_ProvidePresenterFactory(ViewPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ViewPagerPresenter get() {
    // Whether each call returns a new presenter depends entirely on providePresenter.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerPresenter> create(ViewPagerModule module) {
    return new ViewPagerModule_ProvidePresenterFactory(module);
  }
}
