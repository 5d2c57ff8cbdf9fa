/*
 * Supplies a presenter by first taking a view from the view provider and then passing it to the
 * module's providePresenter. A null result throws instead of being returned. Nothing is cached, so
 * each get returns whatever the module builds on that call.
 */
package com.ralridor.drawntogether.ui.nestedscroll;

import com.ralridor.drawntogether.ui.nestedscroll.presenter.NestedScrollPresenter;
import com.ralridor.drawntogether.ui.nestedscroll.view.NestedScrollView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NestedScrollModule_ProvidePresenterFactory implements Factory<NestedScrollPresenter> {
  private final NestedScrollModule module;

  private final Provider<NestedScrollView> viewProvider;

  public NestedScrollModule_ProvidePresenterFactory(NestedScrollModule module, Provider<NestedScrollView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NestedScrollPresenter get() {
    // The view is fetched before providePresenter runs, so a failing view provider stops the call
    // before any presenter is built.
    return Preconditions.checkNotNull(module.providePresenter(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NestedScrollPresenter> create(NestedScrollModule module, Provider<NestedScrollView> viewProvider) {
    return new NestedScrollModule_ProvidePresenterFactory(module, viewProvider);
  }
}
