/*
 * Factory that builds the payment presenter. It pulls a CompositeDisposable, the view and an
 * HttpServiceManager from their providers and passes them to the module's providePresenter. The
 * providers are stored at construction but read only inside get(), so each call reads them again.
 * Whether that yields a new presenter depends on the module and on any caching wrapped around this
 * factory.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PayInfoActivityModule_ProvidePresenterFactory implements Factory<PayInfoActivityConstants.MvpPresenter> {
  private final PayInfoActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PayInfoActivityConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public PayInfoActivityModule_ProvidePresenterFactory(PayInfoActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PayInfoActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public PayInfoActivityConstants.MvpPresenter get() {
    // Dependencies are resolved in parameter order: the disposable, then the view, then the HTTP
    // manager. A provider that throws stops the build before the module is called.
    return providePresenter(module, compositeDisposableProvider.get(), viewProvider.get(), httpServiceManagerProvider.get());
  }

  public static PayInfoActivityModule_ProvidePresenterFactory create(PayInfoActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PayInfoActivityConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new PayInfoActivityModule_ProvidePresenterFactory(module, compositeDisposableProvider, viewProvider, httpServiceManagerProvider);
  }

  /**
   * Static entry that lets callers pass ready instances and skip the providers. It rejects a null
   * presenter with a NullPointerException.
   */
  public static PayInfoActivityConstants.MvpPresenter providePresenter(PayInfoActivityModule instance,
      CompositeDisposable compositeDisposable, PayInfoActivityConstants.MvpView view,
      HttpServiceManager manager) {
    return Preconditions.checkNotNull(instance.providePresenter(compositeDisposable, view, manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
