/*
 * Produces a ViewPagerPresenter on each get. It first asks the view provider for a view and passes
 * it to the module's providePresenter, then rejects a null result with NullPointerException.
 */
package com.ralridor.drawntogether.ui.viewpager;

import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenter;
import com.ralridor.drawntogether.ui.viewpager.view.ViewPagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewPagerModule_ProvidePresenterFactory implements Factory<ViewPagerPresenter> {
  private final ViewPagerModule module;
  private final Provider<ViewPagerView> viewProvider;

  /**
   * These asserts run only when assertions are enabled; with them off, a null argument is stored
   * and fails at the first get.
   */
  public ViewPagerModule_ProvidePresenterFactory(ViewPagerModule module, Provider<ViewPagerView> viewProvider) {  
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ViewPagerPresenter get() {    
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ViewPagerPresenter> create(ViewPagerModule module, Provider<ViewPagerView> viewProvider) {  
    return new ViewPagerModule_ProvidePresenterFactory(module, viewProvider);
  }
}
