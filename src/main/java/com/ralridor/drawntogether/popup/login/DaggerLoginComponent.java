/*
 * Builds the login screen's object graph. Builder collects a LoginModule and an
 * ApplicationComponent, initialize wires providers from both, and the two inject methods pass a
 * LoginActivity or LoginPresenterImpl to the matching members injector. The activity and view come
 * from the module's own fields. Context, callback manager, database handler, user handler and
 * remote config are fetched from the application component. The module and application-component
 * providers built here keep no cached value, so they are asked again on every get.
 */
package com.ralridor.drawntogether.popup.login;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.ralridor.drawntogether.dagger.ApplicationComponent;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.ralridor.drawntogether.popup.login.presenter.LoginPresenter;
import com.ralridor.drawntogether.popup.login.presenter.LoginPresenterImpl;
import com.ralridor.drawntogether.popup.login.presenter.LoginPresenterImpl_MembersInjector;
import com.ralridor.drawntogether.popup.login.view.LoginActivity;
import com.ralridor.drawntogether.popup.login.view.LoginActivity_MembersInjector;
import com.ralridor.drawntogether.popup.login.view.LoginView;
import com.facebook.CallbackManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Feeds both the presenter factory and the presenter's members injector, so both read the same
     * LoginView held by the module.
     */
    private Provider<LoginView> providesViewProvider;

    private Provider<LoginPresenter> providesPresenterProvider;

    /**
     * Gives LoginActivity its presenter; it is built from providesPresenterProvider, so that
     * provider must already be assigned when it is created.
     */
    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<CallbackManager> callbackManagerProvider;

    private Provider<Context> contextProvider;

    private Provider<DatabaseHandler> databaseHandlerProvider;

    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private Provider<AppCompatActivity> providesActivityProvider;

    private Provider<UserHandler> userHandlerProvider;

    /**
     * Fills all seven injected fields of LoginPresenterImpl, so every provider it takes must be
     * assigned before it is created at the end of initialize.
     */
    private MembersInjector<LoginPresenterImpl> loginPresenterImplMembersInjector;

    /**
     * Private, so the only way in is Builder.build, which has already rejected a missing module or
     * application component; the assert runs only when assertions are enabled.
     */
    private DaggerLoginComponent(Builder builder) {



        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters for fields passed into later factories: the view provider before the presenter
     * factory, the presenter provider before the activity injector, and all seven providers before
     * the presenter injector. Reading a field before it is assigned would pass null in.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.providesViewProvider = LoginModule_ProvidesViewFactory.create(builder.loginModule);

        this.providesPresenterProvider = LoginModule_ProvidesPresenterFactory.create(builder.loginModule, providesViewProvider);

        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(providesPresenterProvider);


        // Each anonymous Factory copies builder.applicationComponent into a final field when it is
        // created and calls the matching component method on every get. A null result throws
        // NullPointerException with the given message rather than being injected.
        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(
                        applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
            }
        };


        // Returns the activity given to LoginModule, not one taken from the application component.
        this.providesActivityProvider = LoginModule_ProvidesActivityFactory.create(builder.loginModule);


        this.callbackManagerProvider = new Factory<CallbackManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public CallbackManager get() {
                return Preconditions.checkNotNull(
                        applicationComponent.callbackManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.databaseHandlerProvider = new Factory<DatabaseHandler>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public DatabaseHandler get() {
                return Preconditions.checkNotNull(
                        applicationComponent.databaseHandler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.userHandlerProvider = new Factory<UserHandler>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserHandler get() {
                return Preconditions.checkNotNull(
                        applicationComponent.userHandler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.firebaseRemoteConfigProvider = new Factory<FirebaseRemoteConfig>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public FirebaseRemoteConfig get() {
                return Preconditions.checkNotNull(
                        applicationComponent.firebaseRemoteConfig(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };


        this.loginPresenterImplMembersInjector = LoginPresenterImpl_MembersInjector.create(contextProvider, providesActivityProvider, providesViewProvider, callbackManagerProvider, databaseHandlerProvider, userHandlerProvider, firebaseRemoteConfigProvider);
    }

    /**
     * Delegates to the activity injector, which was built from the presenter provider.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Called from the LoginPresenterImpl constructor on a freshly built component, so each
     * presenter gets its fields from its own graph.
     */
    @Override
    public void inject(LoginPresenterImpl loginPresenterImpl) {
        loginPresenterImplMembersInjector.injectMembers(loginPresenterImpl);
    }

    /**
     * Collects the two required inputs. The setters reject null at once and build rejects an unset
     * input, so a missing one fails before any provider exists.
     */
    public static final class Builder {
        private LoginModule loginModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing class and checks the module first, so
         * with both missing only the LoginModule message appears.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        /**
         * Returns this so the setters can be chained before build.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
