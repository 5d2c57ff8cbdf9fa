/*
 * Sets the presenter field of a BuyActivity from a BuyPresenter provider. It can do this through
 * an instance that holds one provider, or through the static injectPresenter, which takes a
 * provider on each call. Each injection calls get once, so whether activities share a presenter
 * depends on that provider.
 */
package com.ralridor.drawntogether.ui.buy.view;

import com.ralridor.drawntogether.ui.buy.presenter.BuyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  private final Provider<BuyPresenter> presenterProvider;

  public BuyActivity_MembersInjector(Provider<BuyPresenter> presenterProvider) {
    // The assert only checks when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<BuyActivity> create(Provider<BuyPresenter> presenterProvider) {
    return new BuyActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(BuyActivity instance, Provider<BuyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
