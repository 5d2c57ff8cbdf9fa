/*
 * Fills the presenter field of a SubmitActivity from a Provider, either through injectMembers on a
 * whole instance or through the static injectPresenter helper.
 */
package com.ralridor.drawntogether.popup.submit.view;

import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitActivity_MembersInjector implements MembersInjector<SubmitActivity> {
  private final Provider<SubmitPresenter> presenterProvider;

  public SubmitActivity_MembersInjector(Provider<SubmitPresenter> presenterProvider) {
    // This null check is an assert, so it runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitActivity> create(
      Provider<SubmitPresenter> presenterProvider) {
    return new SubmitActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitActivity instance) {
    // Unlike injectPresenter, this path checks for a null instance first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so its scope decides whether the presenter is shared or
    // new.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SubmitActivity instance, Provider<SubmitPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
