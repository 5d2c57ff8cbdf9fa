/*
 * Produces a ColorsPresenter on each get by taking the view from its provider and handing it to
 * ColorsModule.providePresenter. A null result becomes a NullPointerException with the message
 * below.
 */
package com.ralridor.drawntogether.ui.colors;

import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenter;
import com.ralridor.drawntogether.ui.colors.view.ColorsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ColorsModule_ProvidePresenterFactory implements Factory<ColorsPresenter> {
  private final ColorsModule module;
  private final Provider<ColorsView> viewProvider;

  public ColorsModule_ProvidePresenterFactory(ColorsModule module, Provider<ColorsView> viewProvider) {
    // Both asserts only run with JVM assertions on; otherwise null arguments are stored and fail
    // later inside get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ColorsPresenter get() {
    // Nothing is cached here, so each get returns whatever the module builds; with ColorsModule
    // that is a fresh presenter every time.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorsPresenter> create(ColorsModule module, Provider<ColorsView> viewProvider) {
    return new ColorsModule_ProvidePresenterFactory(module, viewProvider);
  }
}
