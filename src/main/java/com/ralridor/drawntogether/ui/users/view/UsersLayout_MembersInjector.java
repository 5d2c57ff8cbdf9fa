/*
 * Sets a UsersLayout's usersPresenter field from a Provider. The instance method rejects a null
 * layout; the static helper does not check for null.
 */
package com.ralridor.drawntogether.ui.users.view;

import com.ralridor.drawntogether.ui.users.presenter.UsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersLayout_MembersInjector implements MembersInjector<UsersLayout> {
  private final Provider<UsersPresenter> usersPresenterProvider;

  public UsersLayout_MembersInjector(Provider<UsersPresenter> usersPresenterProvider) {  
    assert usersPresenterProvider != null;
    this.usersPresenterProvider = usersPresenterProvider;
  }

  public static MembersInjector<UsersLayout> create(Provider<UsersPresenter> usersPresenterProvider) {
      return new UsersLayout_MembersInjector(usersPresenterProvider);
  }

  @Override
  public void injectMembers(UsersLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether layouts share a presenter depends on the
    // provider passed in.
    instance.usersPresenter = usersPresenterProvider.get();
  }

  /**
   * With no null check here, a null instance throws NullPointerException at the field write.
   */
  public static void injectUsersPresenter(UsersLayout instance, Provider<UsersPresenter> usersPresenterProvider) {
    instance.usersPresenter = usersPresenterProvider.get();
  }
}
