/*
 * Adapts LoginModule.providesActivity to a Provider. Each get calls the module again, and a null
 * activity throws NullPointerException instead of being injected.
 */
package com.ralridor.drawntogether.popup.login;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
    private final LoginModule module;

    /**
     * The assert runs only when assertions are enabled; otherwise a null module fails on the first
     * get.
     */
    public LoginModule_ProvidesActivityFactory(LoginModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return Preconditions.checkNotNull(
                module.providesActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppCompatActivity> create(LoginModule module) {
        return new LoginModule_ProvidesActivityFactory(module);
    }
}
