/*
 * Dagger factory for the presenter. On each get it asks the view provider for a view and passes it
 * to the module's providesPresenter.
 */
package com.ralridor.drawntogether.popup.create;

import com.ralridor.drawntogether.popup.create.presenter.CreatePresenter;
import com.ralridor.drawntogether.popup.create.view.CreateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateModule_ProvidesPresenterFactory implements Factory<CreatePresenter> {
  private final CreateModule module;
  private final Provider<CreateView> viewProvider;

  public CreateModule_ProvidesPresenterFactory(
      CreateModule module, Provider<CreateView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CreatePresenter get() {
    // The view is fetched again on every call, and every call yields a new presenter because
    // nothing is cached. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesPresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerCreateComponent calls this with the view provider it built from the same module.
   */
  public static Factory<CreatePresenter> create(
      CreateModule module, Provider<CreateView> viewProvider) {
    return new CreateModule_ProvidesPresenterFactory(module, viewProvider);
  }
}
