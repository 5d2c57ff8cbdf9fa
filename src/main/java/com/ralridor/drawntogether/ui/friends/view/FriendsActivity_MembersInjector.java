/*
 * Dagger MembersInjector for FriendsActivity's package-private presenter field; it shares that
 * package so it can write the field. injectMembers rejects a null activity, while injectPresenter
 * sets the field from whichever provider it is given.
 */
package com.ralridor.drawntogether.ui.friends.view;

import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsActivity_MembersInjector implements MembersInjector<FriendsActivity> {
  private final Provider<FriendsPresenter> presenterProvider;

  public FriendsActivity_MembersInjector(Provider<FriendsPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FriendsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FriendsActivity> create(Provider<FriendsPresenter> presenterProvider) {
    return new FriendsActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(FriendsActivity instance, Provider<FriendsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
