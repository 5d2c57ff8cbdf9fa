/*
 * Signs a user in with Firebase Authentication, either by e-mail and password or through Facebook.
 * It then loads or creates the user record in the database and closes the login activity. The
 * constructor injects its own fields and registers itself as the Facebook login callback, and
 * onActivityResult must be forwarded so the callback manager can deliver the Facebook result. Both
 * sign-in paths end in onComplete, which retries an unknown e-mail account by creating it and, on
 * success, hands the Firebase user to onAuthSuccess.
 */
package com.ralridor.drawntogether.popup.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ralridor.drawntogether.Constants;
import com.ralridor.drawntogether.Utils;
import com.ralridor.drawntogether.dagger.DaggerApplication;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.model.User;
import com.ralridor.drawntogether.popup.login.DaggerLoginComponent;
import com.ralridor.drawntogether.popup.login.LoginModule;
import com.ralridor.drawntogether.popup.login.view.LoginView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

public class LoginPresenterImpl implements LoginPresenter, FirebaseAuth.AuthStateListener, FacebookCallback<LoginResult>,
        OnCompleteListener<AuthResult> {

    /**
     * Kept from the last onLoginClick so onComplete can create the account with the same
     * credentials when sign-in reports an unknown user.
     */
    private String email;
    private String password;

    @Inject UserHandler userHandler;
    @Inject FirebaseRemoteConfig remoteConfig;
    @Inject DatabaseHandler databaseHandler;

    @Inject LoginView view;
    @Inject AppCompatActivity activity;
    @Inject CallbackManager callbackManager;
    @Inject Context context;

    /**
     * Injection must run first, because setLoginCallback below reads callbackManager, which stays
     * null until inject returns. The e-mail permission matters because onAuthSuccess falls back to
     * the e-mail for a username.
     */
    public LoginPresenterImpl(AppCompatActivity activity, LoginView view) {
        DaggerLoginComponent.builder()
                .applicationComponent(DaggerApplication.component(activity))
                .loginModule(new LoginModule(activity, view))
                .build()
                .inject(LoginPresenterImpl.this);
        view.setLoginPermissions("public_profile", "email");
        view.setLoginCallback(callbackManager, LoginPresenterImpl.this);
    }

    /**
     * Paired with onStop so the auth listener is registered only while the screen is started.
     */
    @Override public void onStart() {
        FirebaseAuth.getInstance().addAuthStateListener(this);
    }

    @Override public void onStop() {
        FirebaseAuth.getInstance().removeAuthStateListener(this);
    }

    /**
     * Without this forwarding the Facebook SDK never calls onSuccess, onCancel or onError.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackClick() {

    }

    /**
     * The completion listener is bound to the activity, so it is dropped when the activity stops.
     * The progress shown here is hidden in isTaskFailed.
     */
    @Override public void onLoginClick(String emailUsername, String password) {
        email = emailUsername;
        this.password = password;
        FirebaseAuth.getInstance().signInWithEmailAndPassword(emailUsername, password)
                .addOnCompleteListener(activity, this);
        view.showProgress();
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        firebaseAuth.getCurrentUser();
    }

    /**
     * Facebook login only yields a token here; the Firebase sign-in with it continues in
     * handleFacebookAccessToken and ends in onComplete.
     */
    @Override public void onSuccess(LoginResult loginResult) {
        handleFacebookAccessToken(loginResult.getAccessToken());
    }

    @Override public void onCancel() {
        view.hideProgress();
    }

    @Override public void onError(FacebookException error) {
        view.hideProgress();
    }

    /**
     * The unknown-user check runs before isTaskFailed, so that case shows no toast and keeps the
     * progress visible while the account is created. The create call reports back here, so a
     * successful create reaches onAuthSuccess on the second pass. Any other failure is toasted.
     */
    @Override public void onComplete(@NonNull Task<AuthResult> task) {
        // An unknown e-mail account is registered with the same credentials
        if (isTaskUserNotFound(task)) {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).addOnCompleteListener(activity, this);
        } else if (!isTaskFailed(task))
            onAuthSuccess(task.getResult().getUser());
    }

    private void handleFacebookAccessToken(AccessToken token) {
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        FirebaseAuth.getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener(activity, this);
    }

    /**
     * Looks the user up by Firebase UID. A null value means a first login, so a new User is filled
     * in; an existing record is read as is. In both cases the key and this device's token are set,
     * the record is written and refreshed, and the activity finishes.
     */
    private void onAuthSuccess(final FirebaseUser user) {
        String key = user.getUid();
        databaseHandler.loadUser(key, new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                boolean isExistingUser = dataSnapshot.getValue() != null;
                User user_ = new User();
                if (isExistingUser)
                    user_ = dataSnapshot.getValue(User.class);
                else {
                    // Without a display name, the username is the e-mail text before the first @;
                    // an e-mail of the form name@host gives name.
                    user_.username = user.getDisplayName() == null ? user.getEmail().split("@")[0] : user.getDisplayName();
                    user_.email = user.getEmail();
                    // Starting balances come from remote config as strings; a value that is not a
                    // whole number makes Integer.valueOf throw NumberFormatException.
                    user_.coins = Integer.valueOf(remoteConfig.getString(Constants.Config.COINS_DEFAULT));
                    user_.gems = Integer.valueOf(remoteConfig.getString(Constants.Config.GEM_DEFAULT));
                    if (user.getPhotoUrl() != null)
                        user_.url = user.getPhotoUrl().toString();
                }
                user_.key = user.getUid();
                // Records this device under the ID from Utils.getUniquePsuedoID with its instance
                // ID token, for new and existing users alike.
                user_.devices.put(Utils.getUniquePsuedoID(), FirebaseInstanceId.getInstance().getToken());
                databaseHandler.updateUser(user_);
                databaseHandler.refreshUser();
                activity.finish();
            }

            // A cancelled read leaves the activity open; the progress was already hidden by
            // isTaskFailed before onAuthSuccess ran.
            @Override public void onCancelled(DatabaseError databaseError) {
                // Do nothing
            }
        });
    }

    /**
     * Hides the progress for every task it sees, successful or not, then shows the exception
     * message as a short toast only when there is one. Returns true on failure.
     */
    private boolean isTaskFailed(Task<AuthResult> task) {
        view.hideProgress();
        if (!task.isSuccessful()) {
            if (task.getException() != null && task.getException().getMessage() != null)
                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * True only for a failed task whose exception is a FirebaseAuthInvalidUserException;
     * instanceof is also false for null.
     */
    private boolean isTaskUserNotFound(Task<AuthResult> task) {
        return !task.isSuccessful() && task.getException() != null && task.getException() instanceof FirebaseAuthInvalidUserException;
    }
}
