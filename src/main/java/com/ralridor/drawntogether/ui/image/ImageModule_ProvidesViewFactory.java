/*
 * Wraps ImageModule.providesView as a provider, returning the module's view on every get.
 */
package com.ralridor.drawntogether.ui.image;

import com.ralridor.drawntogether.ui.image.view.ImageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvidesViewFactory implements Factory<ImageView> {
  private final ImageModule module;

  public ImageModule_ProvidesViewFactory(ImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageView get() {
    // A null view from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageView> create(ImageModule module) {
    return new ImageModule_ProvidesViewFactory(module);
  }
}
