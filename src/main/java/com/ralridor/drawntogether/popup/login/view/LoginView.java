/*
 * Contract for a login screen: toggle a progress indicator, set the requested Facebook login
 * permissions, and register the login result callback.
 */
package com.ralridor.drawntogether.popup.login.view;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public interface LoginView {

  void showProgress();

  void hideProgress();

  void setLoginPermissions(String... permissions);

  void setLoginCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback);
}
