/*
 * Provider that asks UserModule for a presenter after first fetching the view from its view
 * provider. A null result fails with NullPointerException and the message below.
 */
package com.ralridor.drawntogether.ui.user;

import com.ralridor.drawntogether.ui.user.presenter.UserPresenter;
import com.ralridor.drawntogether.ui.user.view.UserView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePresenterFactory implements Factory<UserPresenter> {
  private final UserModule module;

  private final Provider<UserView> viewProvider;

  public UserModule_ProvidePresenterFactory(UserModule module, Provider<UserView> viewProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    // Each get calls providePresenter again, so every call returns a new presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPresenter> create(UserModule module, Provider<UserView> viewProvider) {
    return new UserModule_ProvidePresenterFactory(module, viewProvider);
  }
}
