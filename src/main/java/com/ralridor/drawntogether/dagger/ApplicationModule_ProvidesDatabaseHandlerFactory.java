/*
 * Adapts ApplicationModule.providesDatabaseHandler to Dagger's Factory interface, holding the
 * module plus providers for remote config and UserHandler. Each get() asks the remote config
 * provider first and the UserHandler provider second, in argument order. Any work those providers
 * do therefore happens before the DatabaseHandler is built.
 */
package com.ralridor.drawntogether.dagger;

import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesDatabaseHandlerFactory
        implements Factory<DatabaseHandler> {
    private final ApplicationModule module;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<UserHandler> userHandlerProvider;

    public ApplicationModule_ProvidesDatabaseHandlerFactory
    (ApplicationModule module,
     Provider<FirebaseRemoteConfig> remoteConfigProvider,
     Provider<UserHandler> userHandlerProvider) {
        // These asserts only run when assertions are enabled.
        assert module != null;
        this.module = module;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
        assert userHandlerProvider != null;
        this.userHandlerProvider = userHandlerProvider;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public DatabaseHandler get() {
        // Preconditions.checkNotNull turns a null from the module into a NullPointerException
        // carrying the message below. This class keeps no instance between calls.
        return Preconditions.checkNotNull(
                module.providesDatabaseHandler(remoteConfigProvider.get(), userHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DatabaseHandler> create
            (ApplicationModule module,
             Provider<FirebaseRemoteConfig> remoteConfigProvider,
             Provider<UserHandler> userHandlerProvider) {
        return new ApplicationModule_ProvidesDatabaseHandlerFactory
                (module, remoteConfigProvider, userHandlerProvider);
    }
}
