/*
 * Adapts ApplicationModule.providesCacheHandler to Dagger's Factory interface, holding the module
 * and providers for its two dependencies. Each get() fetches a DatabaseHandler and then a
 * UserHandler, in argument order, and passes both to the module method. The static create method
 * builds a factory from those three pieces.
 */
package com.ralridor.drawntogether.dagger;

import com.ralridor.drawntogether.data.CacheHandler;
import com.ralridor.drawntogether.data.DatabaseHandler;
import com.ralridor.drawntogether.data.UserHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesCacheHandlerFactory
        implements Factory<CacheHandler> {
    private final ApplicationModule module;
    private final Provider<DatabaseHandler> databaseHandlerProvider;
    private final Provider<UserHandler> userHandlerProvider;

    public ApplicationModule_ProvidesCacheHandlerFactory
    (ApplicationModule module,
     Provider<DatabaseHandler> databaseHandlerProvider,
     Provider<UserHandler> userHandlerProvider) {
        // These asserts run only when assertions are enabled, so otherwise a null argument is
        // stored as given.
        assert module != null;
        this.module = module;
        assert databaseHandlerProvider != null;
        this.databaseHandlerProvider = databaseHandlerProvider;
        assert userHandlerProvider != null;
        this.userHandlerProvider = userHandlerProvider;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public CacheHandler get() {
        // A null from the module method becomes a NullPointerException with the message below
        // instead of reaching the consumer.
        return Preconditions.checkNotNull(
                module.providesCacheHandler(databaseHandlerProvider.get(), userHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CacheHandler> create
            (ApplicationModule module,
             Provider<DatabaseHandler> databaseHandlerProvider,
             Provider<UserHandler> userHandlerProvider) {
        return new ApplicationModule_ProvidesCacheHandlerFactory
                (module, databaseHandlerProvider, userHandlerProvider);
    }
}
