/*
 * Turns the profile module's providePresenter method into a Dagger Factory. The constructor stores
 * the module and three providers. get() pulls one disposable container, one view and one
 * HttpServiceManager and passes them, in that order, to the static providePresenter, which calls
 * the module and rejects a null result. create and the static providePresenter let generated code
 * build the factory or a presenter without an instance.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the profile presenter by handing the module one value from each of the three providers. A
 * new presenter comes back from every get() unless a caller caches it.
 */
public final class EditUserInfoActivityModule_ProvidePresenterFactory implements Factory<EditUserInfoActivityConstants.MvpPresenter> {
  private final EditUserInfoActivityModule module;

  /**
   * Unwrapped, this gives a fresh container on each get(), because the module's provider method
   * constructs a new one on every call.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<EditUserInfoActivityConstants.MvpView> viewProvider;

  /**
   * Comes from outside the module, which has no binding of its own for HttpServiceManager.
   */
  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public EditUserInfoActivityModule_ProvidePresenterFactory(
      EditUserInfoActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<EditUserInfoActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public EditUserInfoActivityConstants.MvpPresenter get() {
    // The providers are read here at call time, not in the constructor, so building the factory
    // creates no disposable, view or service manager.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  public static EditUserInfoActivityModule_ProvidePresenterFactory create(
      EditUserInfoActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<EditUserInfoActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new EditUserInfoActivityModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  public static EditUserInfoActivityConstants.MvpPresenter providePresenter(
      EditUserInfoActivityModule instance,
      CompositeDisposable compositeDisposable,
      EditUserInfoActivityConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
