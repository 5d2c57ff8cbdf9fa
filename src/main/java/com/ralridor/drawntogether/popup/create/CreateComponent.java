/*
 * Dagger component for the create popup, scoped with CreateScope, that takes bindings from
 * ApplicationComponent and CreateModule to inject the activity and its presenter.
 */
package com.ralridor.drawntogether.popup.create;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.popup.create.presenter.CreatePresenterImpl;
import com.ralridor.drawntogether.popup.create.view.CreateActivity;

import dagger.Component;

@CreateScope
@Component(dependencies = ApplicationComponent.class, modules = CreateModule.class)
public interface CreateComponent {
    void inject(CreateActivity activity);
    void inject(CreatePresenterImpl createPresenter);
}
