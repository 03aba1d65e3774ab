/*
 * Wires the fragment's dependencies: the builder requires both the module and AppComponent,
 * initialize creates one provider per binding, and inject sets the fragment's mPresenter. The
 * disposable container, view and presenter providers are wrapped in DoubleCheck, so each is
 * created once per component. The HTTP service manager is fetched from AppComponent on every get.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAuthVideoFragmentComponent implements AuthVideoFragmentComponent {
  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<AuthVideoFragmentConstants.MvpView> provideViewProvider;

  private Provider<AuthVideoFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerAuthVideoFragmentComponent(
      AuthVideoFragmentModule authVideoFragmentModuleParam, AppComponent appComponentParam) {

    initialize(authVideoFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AuthVideoFragmentModule authVideoFragmentModuleParam,
      final AppComponent appComponentParam) {
    // The order matters here: the presenter factory takes the three providers above it as
    // arguments, so they must exist before it is created.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(AuthVideoFragmentModule_ProvideCompositeDisposableFactory.create(authVideoFragmentModuleParam));
    this.provideViewProvider = DoubleCheck.provider(AuthVideoFragmentModule_ProvideViewFactory.create(authVideoFragmentModuleParam));
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(AuthVideoFragmentModule_ProvidePresenterFactory.create(authVideoFragmentModuleParam, provideCompositeDisposableProvider, provideViewProvider, httpServiceManagerProvider));

  }

  @Override
  public void inject(AuthVideoFragment authVideoFragment) {
    injectAuthVideoFragment(authVideoFragment);
  }

  /**
   * The presenter comes from a DoubleCheck provider, so injecting twice with one component gives
   * the same presenter.
   */
  private AuthVideoFragment injectAuthVideoFragment(AuthVideoFragment instance) {
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthVideoFragmentModule authVideoFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder authVideoFragmentModule(AuthVideoFragmentModule authVideoFragmentModule) {
      // A null argument fails here at once rather than later in build.
      this.authVideoFragmentModule = Preconditions.checkNotNull(authVideoFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called.
     */
    public AuthVideoFragmentComponent build() {
      Preconditions.checkBuilderRequirement(authVideoFragmentModule, AuthVideoFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAuthVideoFragmentComponent(authVideoFragmentModule, appComponent);
    }
  }

  /**
   * Exposes AppComponent.httpServiceManager as a Provider without caching, so each get calls the
   * component, and a null result throws NullPointerException.
   */
  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
