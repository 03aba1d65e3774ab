/*
 * Wraps AdvertWebModule.provideCompositeDisposable as a Factory. Each get() calls the module
 * again, so it returns a fresh CompositeDisposable each time unless the caller caches the factory,
 * as DaggerAdvertWebComponent does with DoubleCheck.
 */
package com.quaterio.ynyn.module.advertweb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 与 {@link AdvertWebModule} 配合提供 CompositeDisposable 的工厂类
 *
 */

public final class AdvertWebModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {

    private final AdvertWebModule module;

    public AdvertWebModule_ProvideCompositeDisposableFactory(AdvertWebModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return provideCompositeDisposable(module);
    }

    public static AdvertWebModule_ProvideCompositeDisposableFactory create(AdvertWebModule module) {
        return new AdvertWebModule_ProvideCompositeDisposableFactory(module);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    public static CompositeDisposable provideCompositeDisposable(AdvertWebModule module) {
        return Preconditions.checkNotNull(
                module.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
