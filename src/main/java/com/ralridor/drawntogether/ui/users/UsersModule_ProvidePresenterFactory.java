/*
 * Provider that asks UsersModule for a presenter after fetching the view from its view provider. A
 * null result fails with NullPointerException and the message below.
 */
package com.ralridor.drawntogether.ui.users;

import com.ralridor.drawntogether.ui.users.presenter.UsersPresenter;
import com.ralridor.drawntogether.ui.users.view.UsersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsersModule_ProvidePresenterFactory implements Factory<UsersPresenter> {
  private final UsersModule module;

  private final Provider<UsersView> viewProvider;

  public UsersModule_ProvidePresenterFactory(UsersModule module, Provider<UsersView> viewProvider) {
    // These checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UsersPresenter get() {
    // Each get calls providePresenter again, so every call returns a new presenter.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersPresenter> create(UsersModule module, Provider<UsersView> viewProvider) {
    return new UsersModule_ProvidePresenterFactory(module, viewProvider);
  }
}
