/*
 * Wraps TakenModule.providesPresenter as a Factory. Each get() first asks viewProvider for a
 * TakenView, passes it to the module, and checks that the resulting presenter is not null.
 */
package com.ralridor.drawntogether.popup.taken;

import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenter;
import com.ralridor.drawntogether.popup.taken.view.TakenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TakenModule_ProvidesPresenterFactory implements Factory<TakenPresenter> {
  private final TakenModule module;

  private final Provider<TakenView> viewProvider;

  public TakenModule_ProvidesPresenterFactory(
      TakenModule module, Provider<TakenView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TakenPresenter get() {
    // providesPresenter constructs a TakenPresenterImpl, so every get() yields a new presenter,
    // and each one builds a further TakenComponent for its own fields.
    return Preconditions.checkNotNull(
        module.providesPresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TakenPresenter> create(
      TakenModule module, Provider<TakenView> viewProvider) {
    return new TakenModule_ProvidesPresenterFactory(module, viewProvider);
  }
}
