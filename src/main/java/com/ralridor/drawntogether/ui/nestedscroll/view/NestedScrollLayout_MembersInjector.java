/*
 * Dagger MembersInjector that writes NestedScrollLayout's package-private presenter and
 * userHandler fields from their providers; it shares that package so it can reach them.
 * injectMembers sets presenter and then userHandler, while each static method sets one of them
 * alone.
 */
package com.ralridor.drawntogether.ui.nestedscroll.view;

import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NestedScrollLayout_MembersInjector implements MembersInjector<NestedScrollLayout> {
  private final Provider<NestedScrollPresenter> presenterProvider;

  private final Provider<UserHandler> userHandlerProvider;

  public NestedScrollLayout_MembersInjector(Provider<NestedScrollPresenter> presenterProvider, Provider<UserHandler> userHandlerProvider) {
    // These asserts run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userHandlerProvider != null;
    this.userHandlerProvider = userHandlerProvider;
  }

  public static MembersInjector<NestedScrollLayout> create(Provider<NestedScrollPresenter> presenterProvider, Provider<UserHandler> userHandlerProvider) {
    return new NestedScrollLayout_MembersInjector(presenterProvider, userHandlerProvider);
  }

  @Override
  public void injectMembers(NestedScrollLayout instance) {
    // Fails fast on a null target, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the scope behind each provider decides whether
    // layouts share an instance.
    instance.presenter = presenterProvider.get();
    instance.userHandler = userHandlerProvider.get();
  }

  public static void injectPresenter(NestedScrollLayout instance, Provider<NestedScrollPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectUserHandler(NestedScrollLayout instance, Provider<UserHandler> userHandlerProvider) {
    instance.userHandler = userHandlerProvider.get();
  }
}
