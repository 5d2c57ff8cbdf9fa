package com.ralridor.drawntogether.ui.draw;

import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for a new presenter on every get(), and throws if the module returns null.
 */
public final class DrawModule_ProvidesPresenterFactory implements Factory<DrawPresenter> {
  private final DrawModule module;

  public DrawModule_ProvidesPresenterFactory(DrawModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DrawPresenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawPresenter> create(DrawModule module) {
    return new DrawModule_ProvidesPresenterFactory(module);
  }
}
