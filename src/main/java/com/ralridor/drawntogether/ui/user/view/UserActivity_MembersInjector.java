/*
 * Dagger injector that sets UserActivity's presenter field from a provider. Each injection calls
 * get on the provider, so whether activities share one presenter depends on how that provider is
 * scoped. Instances come from create, and the injector is invoked through the component's inject
 * call.
 */
package com.ralridor.drawntogether.ui.user.view;

import com.ralridor.drawntogether.ui.user.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> userPresenterProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> userPresenterProvider) {  
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<UserActivity> create(Provider<UserPresenter> userPresenterProvider) {  
      return new UserActivity_MembersInjector(userPresenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {  
    // A null instance fails with a descriptive exception before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPresenter = userPresenterProvider.get();
  }

  // This static variant has no null check, so a null instance fails on the field write.
  public static void injectUserPresenter(UserActivity instance, Provider<UserPresenter> userPresenterProvider) {  
    instance.userPresenter = userPresenterProvider.get();
  }
}
