/*
 * Adapts ApplicationModule.providesCallbackManager to Dagger's Factory interface. get() calls the
 * module method and rejects a null result, and create builds the factory from the module.
 */
package com.ralridor.drawntogether.dagger;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesCallbackManagerFactory
        implements Factory<CallbackManager> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesCallbackManagerFactory
    (ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public CallbackManager get() {
        // With the module shown, every get() makes a new CallbackManager through
        // CallbackManager.Factory.create, since this class caches nothing.
        return Preconditions.checkNotNull(
                module.providesCallbackManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CallbackManager> create
            (ApplicationModule module) {
        return new ApplicationModule_ProvidesCallbackManagerFactory(module);
    }
}
