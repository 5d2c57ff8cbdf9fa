/*
 * Sets the activity's presenter field from a Provider, either through injectMembers, which rejects
 * a null activity, or through the static single-field helper, which does not check. The field must
 * be package-visible, so this class lives in the activity's package.
 */
package com.ralridor.drawntogether.ui.viewpager.view;

import com.ralridor.drawntogether.ui.viewpager.presenter.ViewPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerActivity_MembersInjector implements MembersInjector<ViewPagerActivity> {
  private final Provider<ViewPagerPresenter> viewPagerPresenterProvider;

  public ViewPagerActivity_MembersInjector(Provider<ViewPagerPresenter> viewPagerPresenterProvider) {  
    assert viewPagerPresenterProvider != null;
    this.viewPagerPresenterProvider = viewPagerPresenterProvider;
  }

  public static MembersInjector<ViewPagerActivity> create(Provider<ViewPagerPresenter> viewPagerPresenterProvider) {  
      return new ViewPagerActivity_MembersInjector(viewPagerPresenterProvider);
  }

  @Override
  public void injectMembers(ViewPagerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        // Each injection makes a new get() call, and whether the same presenter comes back depends
        // on the provider's scope.
        instance.viewPagerPresenter = viewPagerPresenterProvider.get();  }

  public static void injectViewPagerPresenter(ViewPagerActivity instance, Provider<ViewPagerPresenter> viewPagerPresenterProvider) {  
    instance.viewPagerPresenter = viewPagerPresenterProvider.get();
  }
}
