/*
 * Fills the presenter field of a TakenActivity from a provider. injectMembers rejects a null
 * activity with an explicit message, while the static injectPresenter sets the same field without
 * that check. Each call asks the provider again, so whether activities share a presenter depends
 * on the provider.
 */
package com.ralridor.drawntogether.popup.taken.view;

import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakenActivity_MembersInjector implements MembersInjector<TakenActivity> {
  private final Provider<TakenPresenter> presenterProvider;

  public TakenActivity_MembersInjector(Provider<TakenPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TakenActivity> create(Provider<TakenPresenter> presenterProvider) {
    return new TakenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TakenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TakenActivity instance, Provider<TakenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
