/*
 * Fills the presenter field of WorldsActivity from a Provider, either through injectMembers or
 * through the static injectWorldsPresenter.
 */
package com.ralridor.drawntogether.ui.worlds.view;

import com.ralridor.drawntogether.ui.worlds.presenter.WorldsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorldsActivity_MembersInjector implements MembersInjector<WorldsActivity> {
  private final Provider<WorldsPresenter> worldsPresenterProvider;

  public WorldsActivity_MembersInjector(Provider<WorldsPresenter> worldsPresenterProvider) {  
    assert worldsPresenterProvider != null;
    this.worldsPresenterProvider = worldsPresenterProvider;
  }

  public static MembersInjector<WorldsActivity> create(Provider<WorldsPresenter> worldsPresenterProvider) {  
      return new WorldsActivity_MembersInjector( worldsPresenterProvider);
  }

  @Override
  public void injectMembers(WorldsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A separate get call is made on every injection.
    instance.worldsPresenter = worldsPresenterProvider.get();  
  }

  public static void injectWorldsPresenter(WorldsActivity instance, Provider<WorldsPresenter> worldsPresenterProvider) {  
    instance.worldsPresenter = worldsPresenterProvider.get();  
  }
}
