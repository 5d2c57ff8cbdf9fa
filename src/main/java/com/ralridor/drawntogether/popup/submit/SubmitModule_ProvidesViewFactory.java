/*
 * Supplies the view stored in the module on each get() and throws a NullPointerException rather
 * than return null; the presenter factory reads its view through this provider.
 */
package com.ralridor.drawntogether.popup.submit;

import com.ralridor.drawntogether.popup.submit.view.SubmitView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubmitModule_ProvidesViewFactory implements Factory<SubmitView> {
  private final SubmitModule module;

  public SubmitModule_ProvidesViewFactory(SubmitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SubmitView get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitView> create(SubmitModule module) {
    return new SubmitModule_ProvidesViewFactory(module);
  }
}
