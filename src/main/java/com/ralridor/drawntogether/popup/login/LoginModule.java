/*
 * Holds the login screen's activity and view and hands them to the graph. providesPresenter builds
 * a new LoginPresenterImpl each time it is called, and that presenter then builds its own
 * component to fill its fields.
 */
package com.ralridor.drawntogether.popup.login;

import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.popup.login.presenter.LoginPresenter;
import com.ralridor.drawntogether.popup.login.presenter.LoginPresenterImpl;
import com.ralridor.drawntogether.popup.login.view.LoginView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private AppCompatActivity activity;
    private LoginView view;

    public LoginModule(AppCompatActivity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
    }

    @Provides
    public AppCompatActivity providesActivity() {
        return activity;
    }

    @Provides
    public LoginView providesView() {
        return view;
    }

    /**
     * Uses the module's activity field, but takes the view from the graph, which gets it from
     * providesView.
     */
    @Provides
    public LoginPresenter providesPresenter(LoginView view) {
        return new LoginPresenterImpl(activity, view);
    }
}
