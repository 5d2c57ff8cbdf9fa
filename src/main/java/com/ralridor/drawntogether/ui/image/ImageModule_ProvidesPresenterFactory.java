/*
 * Wraps ImageModule.providesPresenter as a provider, calling the module on every get and rejecting
 * null.
 */
package com.ralridor.drawntogether.ui.image;

import com.ralridor.drawntogether.ui.image.presenter.ImagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvidesPresenterFactory implements Factory<ImagePresenter> {
  private final ImageModule module;

  public ImageModule_ProvidesPresenterFactory(ImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImagePresenter get() {
    // Since the module constructs a presenter per call, every get here yields a new instance.
    return Preconditions.checkNotNull(
        module.providesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePresenter> create(ImageModule module) {
    return new ImageModule_ProvidesPresenterFactory(module);
  }
}
