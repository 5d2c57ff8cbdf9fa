/*
 * Adapts ApplicationModule.providesPreferenceHandler to Dagger's Factory interface. It needs only
 * the module, and create is the static way to build one.
 */
package com.ralridor.drawntogether.dagger;

import com.ralridor.drawntogether.data.PreferenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesPreferenceHandlerFactory
        implements Factory<PreferenceHandler> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesPreferenceHandlerFactory
    (ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public PreferenceHandler get() {
        // Each call runs the module method again, which constructs a new PreferenceHandler from
        // the module's Context. A null result throws.
        return Preconditions.checkNotNull(
                module.providesPreferenceHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferenceHandler> create
            (ApplicationModule module) {
        return new ApplicationModule_ProvidesPreferenceHandlerFactory(module);
    }
}
