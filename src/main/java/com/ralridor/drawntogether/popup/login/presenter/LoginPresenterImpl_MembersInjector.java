/*
 * Fills the seven injected fields of LoginPresenterImpl from providers fixed at construction.
 * injectMembers calls each provider's get once per injection, in a fixed order starting with
 * context, so each injection receives whatever the providers return at that moment. The static
 * helpers each set one field from a provider the caller passes. Fields are written directly, so
 * they must stay visible to this class within the package.
 */
package com.ralridor.drawntogether.popup.login.presenter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.popup.login.view.LoginView;
import com.facebook.CallbackManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenterImpl_MembersInjector implements MembersInjector<LoginPresenterImpl> {
    /**
     * Set once and never replaced. The constructor's parameter order must match the order
     * DaggerLoginComponent passes them to create, or same-typed slots would be filled wrongly.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<LoginView> viewProvider;

    private final Provider<CallbackManager> callbackManagerProvider;

    private final Provider<DatabaseHandler> databaseHandlerProvider;

    private final Provider<UserHandler> userHandlerProvider;

    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    /**
     * Each assert runs only when assertions are enabled. With them off, a null provider is stored
     * and fails with NullPointerException on the first injectMembers.
     */
    public LoginPresenterImpl_MembersInjector(
            Provider<Context> contextProvider,
            Provider<AppCompatActivity> activityProvider,
            Provider<LoginView> viewProvider,
            Provider<CallbackManager> callbackManagerProvider,
            Provider<DatabaseHandler> databaseHandlerProvider,
            Provider<UserHandler> userHandlerProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {



        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert callbackManagerProvider != null;
        this.callbackManagerProvider = callbackManagerProvider;
        assert databaseHandlerProvider != null;
        this.databaseHandlerProvider = databaseHandlerProvider;
        assert userHandlerProvider != null;
        this.userHandlerProvider = userHandlerProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Forwards to the constructor with the parameter order unchanged.
     */
    public static MembersInjector<LoginPresenterImpl> create(
            Provider<Context> contextProvider,
            Provider<AppCompatActivity> activityProvider,
            Provider<LoginView> viewProvider,
            Provider<CallbackManager> callbackManagerProvider,
            Provider<DatabaseHandler> databaseHandlerProvider,
            Provider<UserHandler> userHandlerProvider,
            Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        return new LoginPresenterImpl_MembersInjector(
                contextProvider,
                activityProvider,
                viewProvider,
                callbackManagerProvider,
                databaseHandlerProvider,
                userHandlerProvider,
                remoteConfigProvider);
    }

    /**
     * A null instance throws NullPointerException before any provider is touched. If a provider's
     * get throws, the fields assigned earlier keep their new values and the later ones stay as
     * they were. For example, a failing database handler provider leaves context, activity, view
     * and callbackManager set, but userHandler and remoteConfig untouched.
     */
    @Override
    public void injectMembers(LoginPresenterImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // DaggerLoginComponent takes this context from the application component, not the
        // activity; LoginPresenterImpl uses it for toasts.
        instance.context = contextProvider.get();
        instance.activity = activityProvider.get();
        instance.view = viewProvider.get();
        instance.callbackManager = callbackManagerProvider.get();
        instance.databaseHandler = databaseHandlerProvider.get();
        instance.userHandler = userHandlerProvider.get();
        instance.remoteConfig = remoteConfigProvider.get();
    }

    /**
     * Sets only the context field and calls get once on the passed provider; the other static
     * helpers follow the same pattern for their one field.
     */
    public static void injectContext(LoginPresenterImpl instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }

    public static void injectActivity(LoginPresenterImpl instance, Provider<AppCompatActivity> activityProvider) {
        instance.activity = activityProvider.get();
    }

    public static void injectView(LoginPresenterImpl instance, Provider<LoginView> viewProvider) {
        instance.view = viewProvider.get();
    }

    public static void injectCallbackManager(
            LoginPresenterImpl instance, Provider<CallbackManager> callbackManagerProvider) {
        // This is the manager LoginPresenterImpl passes to setLoginCallback and feeds from
        // onActivityResult.
        instance.callbackManager = callbackManagerProvider.get();
    }

    public static void injectDatabaseHandler(
            LoginPresenterImpl instance, Provider<DatabaseHandler> databaseHandlerProvider) {
        // onAuthSuccess uses this handler to load, update and refresh the user record.
        instance.databaseHandler = databaseHandlerProvider.get();
    }

    public static void injectUserHandler(
            LoginPresenterImpl instance, Provider<UserHandler> userHandlerProvider) {
        instance.userHandler = userHandlerProvider.get();
    }

    public static void injectRemoteConfig(
            LoginPresenterImpl instance, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        // onAuthSuccess reads the starting coin and gem balances from the remote config set here.
        instance.remoteConfig = remoteConfigProvider.get();
    }
}
