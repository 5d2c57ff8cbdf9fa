/*
 * A Dagger component for the taken popup under TakenScope. It draws on ApplicationComponent and
 * TakenModule to inject fields into both the presenter and the activity.
 */
package com.ralridor.drawntogether.popup.taken;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.popup.taken.presenter.TakenPresenterImpl;
import com.ralridor.drawntogether.popup.taken.view.TakenActivity;

import dagger.Component;

@TakenScope
@Component(dependencies = ApplicationComponent.class, modules = TakenModule.class)
public interface TakenComponent {

    void inject(TakenPresenterImpl presenter);

    void inject(TakenActivity activity);
}
