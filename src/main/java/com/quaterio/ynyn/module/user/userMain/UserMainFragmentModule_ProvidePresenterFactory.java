/*
 * Dagger factory for the presenter: on each get it pulls the CompositeDisposable, the view and the
 * HttpServiceManager from their providers and passes them to the module's providePresenter,
 * rejecting a null result.
 */
package com.quaterio.ynyn.module.user.userMain;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserMainFragmentModule_ProvidePresenterFactory implements Factory<UserMainFragmentConstants.MvpPresenter> {
    private final UserMainFragmentModule module;

    /**
     * Providers rather than instances are held, so each dependency is resolved only when get is
     * called, not when the factory is built.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    private final Provider<UserMainFragmentConstants.MvpView> viewProvider;

    private final Provider<HttpServiceManager> httpServiceManagerProvider;

    public UserMainFragmentModule_ProvidePresenterFactory(UserMainFragmentModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<UserMainFragmentConstants.MvpView> viewProvider, Provider<HttpServiceManager> httpServiceManagerProvider) {
        this.module = module;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.viewProvider = viewProvider;
        this.httpServiceManagerProvider = httpServiceManagerProvider;
    }

    @Override
    public UserMainFragmentConstants.MvpPresenter get() {
        // Arguments are fetched in the order disposable, view, HTTP manager, matching the
        // parameter order of the module method.
        return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
    }

    public static UserMainFragmentModule_ProvidePresenterFactory create(UserMainFragmentModule module, Provider<CompositeDisposable> compositeDisposableProvider, Provider<UserMainFragmentConstants.MvpView> viewProvider, Provider<HttpServiceManager> httpServiceManagerProvider) {
        return new UserMainFragmentModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
    }

    /**
     * The static form builds a presenter from ready instances without a factory object; it throws
     * a NullPointerException with this message if the module returns null.
     */
    public static UserMainFragmentConstants.MvpPresenter providePresenter(UserMainFragmentModule instance, CompositeDisposable compositeDisposable, UserMainFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
        return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, httpServiceManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
