/*
 * Produces a WorldsPresenter on demand by first resolving the view provider and then passing that
 * view to WorldsModule.providePresenter, failing with a message if the module returns null.
 */
package com.ralridor.drawntogether.ui.worlds;

import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenter;
import com.ralridor.drawntogether.ui.worlds.view.WorldsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorldsModule_ProvidePresenterFactory implements Factory<WorldsPresenter> {
  private final WorldsModule module;

  private final Provider<WorldsView> viewProvider;

  public WorldsModule_ProvidePresenterFactory(
      WorldsModule module, Provider<WorldsView> viewProvider) {
    // These asserts run only when Java assertions are enabled; without them a null argument is
    // stored and surfaces at the first get().
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WorldsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorldsPresenter> create(
      WorldsModule module, Provider<WorldsView> viewProvider) {
    return new WorldsModule_ProvidePresenterFactory(module, viewProvider);
  }
}
