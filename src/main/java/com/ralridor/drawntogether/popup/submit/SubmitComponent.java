/*
 * Declares the submit popup's two injection entry points, one for the activity and one for the
 * presenter, served by SubmitModule plus the objects that ApplicationComponent exports.
 */
package com.ralridor.drawntogether.popup.submit;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.popup.submit.presenter.SubmitPresenterImpl;
import com.ralridor.drawntogether.popup.submit.view.SubmitActivity;

import dagger.Component;

@Component(modules = { SubmitModule.class }, dependencies = { ApplicationComponent.class })
@SubmitScope
public interface SubmitComponent {

  void inject(SubmitActivity activity);

  void inject(SubmitPresenterImpl submitPresenter);
}
