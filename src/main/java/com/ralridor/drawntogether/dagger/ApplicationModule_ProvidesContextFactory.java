package com.ralridor.drawntogether.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the context the module was built with.
 */
public final class ApplicationModule_ProvidesContextFactory
        implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesContextFactory
    (ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.providesContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create
            (ApplicationModule module) {
        return new ApplicationModule_ProvidesContextFactory(module);
    }
}
