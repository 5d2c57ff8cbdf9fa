/*
 * Dagger factory that returns the module's stored view on each get and throws a
 * NullPointerException if that view is null.
 */
package com.ralridor.drawntogether.popup.create;

import com.ralridor.drawntogether.popup.create.view.CreateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateModule_ProvidesViewFactory implements Factory<CreateView> {
  private final CreateModule module;

  public CreateModule_ProvidesViewFactory(CreateModule module) {
    // A null module is caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CreateView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateView> create(CreateModule module) {
    return new CreateModule_ProvidesViewFactory(module);
  }
}
