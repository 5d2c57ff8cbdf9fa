/*
 * Binds its views, then builds a login component from the application component and a LoginModule
 * given this activity twice, which injects the presenter. Lifecycle starts, stops and activity
 * results are forwarded to the presenter. The presenter drives the screen back through the
 * LoginView methods at the bottom: progress visibility and the Facebook button's permissions and
 * callback.
 */
package com.ralridor.drawntogether.popup.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.ralridor.drawntogether.R;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.popup.login.DaggerLoginComponent;
import com.ralridor.drawntogether.popup.login.LoginModule;
import com.ralridor.drawntogether.popup.login.presenter.LoginPresenter;
import com.ralridor.drawntogether.ui.DrawTogetherActivity;

import javax.inject.Inject;

/**
 * Login popup: e-mail/password or Facebook; the presenter signs in and closes it.
 */
public class LoginActivity extends DrawTogetherActivity implements LoginView {

    @BindView(android.R.id.text1)
    AppCompatEditText emailEditText;
    @BindView(android.R.id.text2)
    AppCompatEditText passwordEditText;
    @BindView(android.R.id.button2)
    LoginButton facebookButton;
    @BindView(android.R.id.progress)
    ProgressBar progressBar;

    @Inject
    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Bound first: the presenter's constructor sets up the Facebook button.
        ButterKnife.bind(this);
        // The presenter is null until this injection finishes, so presenter calls are only safe
        // from onStart onward.
        DaggerLoginComponent.builder()
                .applicationComponent(DaggerApplication.component(this))
                .loginModule(new LoginModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so the presenter sees every result, including those of flows it
        // started through the Facebook button.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(android.R.id.button1)
    public void onLoginClick() {
        // The raw field texts are passed untrimmed, and validation is left to the presenter.
        presenter.onLoginClick(emailEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @OnClick(android.R.id.closeButton)
    public void onCloseClick() {
        // Closing finishes the popup without signing in, so a caller of isUserPresentOrLogin still
        // finds no user afterwards.
        finish();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setLoginPermissions(String... permissions) {
        // Sets the read permissions the Facebook button asks for when it is pressed.
        facebookButton.setReadPermissions(permissions);
    }

    @Override
    public void setLoginCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // Results reach this callback only if onActivityResult hands them to the same
        // callbackManager.
        facebookButton.registerCallback(callbackManager, callback);
    }
}
