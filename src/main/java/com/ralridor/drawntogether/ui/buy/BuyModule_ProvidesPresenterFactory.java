/*
 * Provider of BuyPresenter that asks the view provider for a view on each get and passes it to
 * BuyModule.providesPresenter. Because that module method builds a new presenter on every call,
 * each get yields a fresh presenter, and a null result raises a NullPointerException with the
 * given message. The asserts check the arguments only when assertions are enabled.
 */
package com.ralridor.drawntogether.ui.buy;

import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenter;
import com.ralridor.drawntogether.ui.buy.view.BuyView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuyModule_ProvidesPresenterFactory implements Factory<BuyPresenter> {
  private final BuyModule module;
  private final Provider<BuyView> viewProvider;

  public BuyModule_ProvidesPresenterFactory(BuyModule module, Provider<BuyView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BuyPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuyPresenter> create(BuyModule module, Provider<BuyView> viewProvider) {
    return new BuyModule_ProvidesPresenterFactory(module, viewProvider);
  }
}
