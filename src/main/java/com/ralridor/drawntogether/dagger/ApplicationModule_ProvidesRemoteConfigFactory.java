/*
 * Adapts ApplicationModule.providesRemoteConfig to Dagger's Factory interface, holding only the
 * module and exposing a static create method.
 */
package com.ralridor.drawntogether.dagger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesRemoteConfigFactory
        implements Factory<FirebaseRemoteConfig> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesRemoteConfigFactory
    (ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Returns a new instance of the class this {@link Factory} creates.
     */
    @Override
    public FirebaseRemoteConfig get() {
        // Every get() reruns the module method, which reapplies the settings and XML defaults to
        // the FirebaseRemoteConfig.getInstance() object before returning it. A null result throws.
        return Preconditions.checkNotNull(
                module.providesRemoteConfig(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseRemoteConfig> create
            (ApplicationModule module) {
        return new ApplicationModule_ProvidesRemoteConfigFactory(module);
    }
}
