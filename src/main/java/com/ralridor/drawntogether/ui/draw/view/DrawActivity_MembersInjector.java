/*
 * Sets DrawActivity's presenter field from a Dagger provider, asking the provider again on each
 * injection. injectMembers rejects a null activity with NullPointerException, while the static
 * injectDrawPresenter helper skips that check. The field is package-private, which is why this
 * class sits in the activity's package.
 */
package com.ralridor.drawntogether.ui.draw.view;

import com.ralridor.drawntogether.ui.draw.presenter.DrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawActivity_MembersInjector implements MembersInjector<DrawActivity> {
  private final Provider<DrawPresenter> drawPresenterProvider;

  public DrawActivity_MembersInjector(Provider<DrawPresenter> drawPresenterProvider) {
    assert drawPresenterProvider != null;
    this.drawPresenterProvider = drawPresenterProvider;
  }

  public static MembersInjector<DrawActivity> create(
      Provider<DrawPresenter> drawPresenterProvider) {
    return new DrawActivity_MembersInjector(drawPresenterProvider);
  }

  @Override
  public void injectMembers(DrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.drawPresenter = drawPresenterProvider.get();
  }

  public static void injectDrawPresenter(
      DrawActivity instance, Provider<DrawPresenter> drawPresenterProvider) {
    instance.drawPresenter = drawPresenterProvider.get();
  }
}
