/*
 * Wraps AdvertWebModule.provideActivity as a Factory. get() and the static provideActivity both
 * call the module and throw NullPointerException with a fixed message if it returns null.
 */
package com.quaterio.ynyn.module.advertweb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 与 {@link AdvertWebModule} 配合提供的 ViewFactory
 */
public final class AdvertWebModule_ProvideActivityFactory implements Factory<AdvertWebConstants.AdvertWebView> {

    private final AdvertWebModule module;

    public AdvertWebModule_ProvideActivityFactory(AdvertWebModule module) {
        this.module = module;
    }

    @Override
    public AdvertWebConstants.AdvertWebView get() {
        return provideActivity(module);
    }

    /**
     * Static creator used by DaggerAdvertWebComponent; each call returns a new factory bound to
     * the given module.
     */
    public static AdvertWebModule_ProvideActivityFactory create(AdvertWebModule module) {
        return new AdvertWebModule_ProvideActivityFactory(module);
    }

    public static AdvertWebConstants.AdvertWebView provideActivity(AdvertWebModule instance) {
        return Preconditions.checkNotNull(
                instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
