/*
 * Fills the presenter field of a ViewPagerActivity from a provider. injectMembers rejects a null
 * activity and asks the provider for a presenter on each call.
 */
package com.ralridor.drawntogether.ui.home.view;

import com.ralridor.drawntogether.ui.home.presenter.ViewPagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewPagerActivity_MembersInjector implements MembersInjector<ViewPagerActivity> {
  private final Provider<ViewPagerPresenter> viewPagerPresenterProvider;

  public ViewPagerActivity_MembersInjector(
      Provider<ViewPagerPresenter> viewPagerPresenterProvider) {
    assert viewPagerPresenterProvider != null;
    this.viewPagerPresenterProvider = viewPagerPresenterProvider;
  }

  public static MembersInjector<ViewPagerActivity> create(
      Provider<ViewPagerPresenter> viewPagerPresenterProvider) {
    return new ViewPagerActivity_MembersInjector(viewPagerPresenterProvider);
  }

  @Override
  public void injectMembers(ViewPagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get afresh, so whether activities share a presenter depends on the
    // provider.
    instance.viewPagerPresenter = viewPagerPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on the instance.
   */
  public static void injectViewPagerPresenter(
      ViewPagerActivity instance, Provider<ViewPagerPresenter> viewPagerPresenterProvider) {
    instance.viewPagerPresenter = viewPagerPresenterProvider.get();
  }
}
