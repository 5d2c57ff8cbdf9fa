/*
 * Adapts ApplicationModule.providesUserHandler to Dagger's Factory interface, holding the module
 * and a PreferenceHandler provider. Each get() fetches a PreferenceHandler and passes it to the
 * module. The module pairs it with its Context and the default FirebaseAuth instance.
 */
package com.ralridor.drawntogether.dagger;

import com.ralridor.drawntogether.data.PreferenceHandler;
import com.ralridor.drawntogether.data.UserHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesUserHandlerFactory
        implements Factory<UserHandler> {
    private final ApplicationModule module;
    private final Provider<PreferenceHandler> preferenceHandlerProvider;

    public ApplicationModule_ProvidesUserHandlerFactory
    (ApplicationModule module,
     Provider<PreferenceHandler> preferenceHandlerProvider) {
        assert module != null;
        this.module = module;
        assert preferenceHandlerProvider != null;
        this.preferenceHandlerProvider = preferenceHandlerProvider;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public UserHandler get() {
        // The PreferenceHandler is requested on every call, before the module method runs. A null
        // UserHandler result throws with the message below.
        return Preconditions.checkNotNull(
                module.providesUserHandler(preferenceHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserHandler> create
            (ApplicationModule module,
             Provider<PreferenceHandler> preferenceHandlerProvider) {
        return new ApplicationModule_ProvidesUserHandlerFactory
                (module, preferenceHandlerProvider);
    }
}
