/*
 * Supplies a LoginPresenter by asking LoginModule for one, built around a view taken from
 * viewProvider on each get call. The null checks in the constructor run only when assertions are
 * enabled, but a null presenter from the module always fails at Preconditions.checkNotNull with a
 * NullPointerException.
 */
package com.ralridor.drawntogether.popup.login;

import com.ralridor.drawntogether.popup.login.presenter.LoginPresenter;
import com.ralridor.drawntogether.popup.login.view.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesPresenterFactory implements Factory<LoginPresenter> {
    private final LoginModule module;

    private final Provider<LoginView> viewProvider;

    public LoginModule_ProvidesPresenterFactory(LoginModule module, Provider<LoginView> viewProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LoginPresenter get() {
        // The view is fetched before the module runs, so a failing view provider stops the call
        // before providesPresenter is reached.
        return Preconditions.checkNotNull(
                module.providesPresenter(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginPresenter> create(LoginModule module, Provider<LoginView> viewProvider) {
        return new LoginModule_ProvidesPresenterFactory(module, viewProvider);
    }
}
