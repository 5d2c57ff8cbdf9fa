/*
 * Login-screen actions the view forwards to its presenter: lifecycle start and stop, back and
 * login clicks, and activity results.
 */
package com.ralridor.drawntogether.popup.login.presenter;

import android.content.Intent;

public interface LoginPresenter {
    void onStart();
    void onStop();

    void onBackClick();
    void onLoginClick(String emailUsername, String password);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
