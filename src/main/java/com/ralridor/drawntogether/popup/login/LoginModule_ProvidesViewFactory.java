/*
 * Adapts LoginModule.providesView to a Provider. Each get asks the module anew and throws
 * NullPointerException if the module holds no view, so a LoginModule built with a null view fails
 * at injection.
 */
package com.ralridor.drawntogether.popup.login;

import com.ralridor.drawntogether.popup.login.view.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesViewFactory implements Factory<LoginView> {
    private final LoginModule module;

    public LoginModule_ProvidesViewFactory(LoginModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LoginView get() {
        return Preconditions.checkNotNull(
                module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginView> create(LoginModule module) {
        return new LoginModule_ProvidesViewFactory(module);
    }
}
