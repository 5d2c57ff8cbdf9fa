/*
 * Adapts FriendsModule.providePresenter to a Factory. Each get() first takes a view from the view
 * provider, passes it to the module and returns the new presenter.
 */
package com.ralridor.drawntogether.ui.friends;

import com.ralridor.drawntogether.ui.friends.presenter.FriendsPresenter;
import com.ralridor.drawntogether.ui.friends.view.FriendsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FriendsModule_ProvidePresenterFactory implements Factory<FriendsPresenter> {
  private final FriendsModule module;

  private final Provider<FriendsView> viewProvider;

  public FriendsModule_ProvidePresenterFactory(
      FriendsModule module, Provider<FriendsView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FriendsPresenter get() {
    // A null presenter from the module is turned into a NullPointerException carrying this message
    // instead of being handed on.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the component wires this factory through it.
   */
  public static Factory<FriendsPresenter> create(
      FriendsModule module, Provider<FriendsView> viewProvider) {
    return new FriendsModule_ProvidePresenterFactory(module, viewProvider);
  }
}
