/*
 * Sets ImageActivity's presenter field from a provider, either for a whole instance through
 * injectMembers or directly through the static injectImagePresenter.
 */
package com.ralridor.drawntogether.ui.image.view;

import com.ralridor.drawntogether.ui.image.presenter.ImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageActivity_MembersInjector implements MembersInjector<ImageActivity> {
  private final Provider<ImagePresenter> imagePresenterProvider;

  public ImageActivity_MembersInjector(Provider<ImagePresenter> imagePresenterProvider) {  
    // Checked only when assertions are enabled.
    assert imagePresenterProvider != null;
    this.imagePresenterProvider = imagePresenterProvider;
  }

  public static MembersInjector<ImageActivity> create(Provider<ImagePresenter> imagePresenterProvider) {  
      return new ImageActivity_MembersInjector(imagePresenterProvider);
  }

  @Override
  public void injectMembers(ImageActivity instance) {  
    // A null activity is refused before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on the provider again.
    instance.imagePresenter = imagePresenterProvider.get();
  }

  public static void injectImagePresenter(
      ImageActivity instance, Provider<ImagePresenter> imagePresenterProvider) {
    instance.imagePresenter = imagePresenterProvider.get();
  }
}
