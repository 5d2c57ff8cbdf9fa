/*
 * Sets CreateActivity's presenter field from a provider. injectMembers rejects a null activity
 * with a NullPointerException before calling get(), while the static injectPresenter does the same
 * assignment without that check. The constructor's assert guards against a null provider only when
 * assertions are enabled.
 */
package com.ralridor.drawntogether.popup.create.view;

import com.ralridor.drawntogether.popup.create.presenter.CreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivity_MembersInjector implements MembersInjector<CreateActivity> {
  private final Provider<CreatePresenter> presenterProvider;

  public CreateActivity_MembersInjector(Provider<CreatePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateActivity> create(Provider<CreatePresenter> presenterProvider) {  
      return new CreateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CreateActivity instance, Provider<CreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
