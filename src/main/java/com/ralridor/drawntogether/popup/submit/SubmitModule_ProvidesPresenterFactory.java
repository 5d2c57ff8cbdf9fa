/*
 * Supplies a presenter by first pulling the view from its view provider and passing it to the
 * module's presenter method. Nothing is cached, so each get() constructs a fresh
 * SubmitPresenterImpl, which builds its own component and starts its upload. A null return throws
 * a NullPointerException.
 */
package com.ralridor.drawntogether.popup.submit;

import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenter;
import com.ralridor.drawntogether.popup.submit.view.SubmitView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitModule_ProvidesPresenterFactory implements Factory<SubmitPresenter> {
  private final SubmitModule module;

  private final Provider<SubmitView> viewProvider;

  public SubmitModule_ProvidesPresenterFactory(
      SubmitModule module, Provider<SubmitView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SubmitPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitPresenter> create(
      SubmitModule module, Provider<SubmitView> viewProvider) {
    return new SubmitModule_ProvidesPresenterFactory(module, viewProvider);
  }
}
