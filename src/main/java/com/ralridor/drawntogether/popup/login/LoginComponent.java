/*
 * Declares the login graph: it depends on ApplicationComponent for shared services, takes
 * LoginModule for screen objects, and can inject a LoginActivity or a LoginPresenterImpl.
 */
package com.ralridor.drawntogether.popup.login;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.popup.login.presenter.LoginPresenterImpl;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;

import dagger.Component;

@LoginScope
@Component(dependencies = ApplicationComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity instance);

    void inject(LoginPresenterImpl instance);
}
