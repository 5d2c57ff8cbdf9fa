/*
 * Sets a ColorsActivity's presenter field from one provider, asking it anew on every injection.
 * injectMembers refuses a null activity, while the static injectPresenter does not check.
 */
package com.ralridor.drawntogether.ui.colors.view;

import com.ralridor.drawntogether.ui.colors.presenter.ColorsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColorsActivity_MembersInjector implements MembersInjector<ColorsActivity> {
  private final Provider<ColorsPresenter> presenterProvider;

  public ColorsActivity_MembersInjector(Provider<ColorsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ColorsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns replaces any presenter already set.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<ColorsActivity> create(Provider<ColorsPresenter> presenterProvider) {
    return new ColorsActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ColorsActivity instance, Provider<ColorsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
