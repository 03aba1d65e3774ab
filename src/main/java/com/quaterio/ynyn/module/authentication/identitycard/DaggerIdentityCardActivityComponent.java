/*
 * Wires the identity card screen by turning the module's and AppComponent's bindings into
 * providers and injecting the activity's presenter. A component can only be made through Builder,
 * which needs both the module and AppComponent. initialize then chains the providers so that the
 * presenter factory reads the container and view providers made before it. The container, view and
 * presenter are built once per component instance through DoubleCheck, while HttpServiceManager is
 * fetched from AppComponent on each request.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerIdentityCardActivityComponent implements IdentityCardActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<IdentityCardActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<IdentityCardActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerIdentityCardActivityComponent(IdentityCardActivityModule identityCardActivityModuleParam, AppComponent appComponentParam) {

    initialize(identityCardActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory receives the current values of the provider fields,
   * so those fields must be assigned first or the factory would hold nulls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final IdentityCardActivityModule identityCardActivityModuleParam, final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(IdentityCardActivityModule_ProvideCompositeDisposableFactory.create(identityCardActivityModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(IdentityCardActivityModule_ProvideActivityFactory.create(identityCardActivityModuleParam));
    // This provider is not wrapped in DoubleCheck, so each get() goes back to AppComponent, and
    // any caching of the manager is left to AppComponent.
    this.httpServiceManagerProvider = new AppComponentHttpServiceManagerProvider(appComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            IdentityCardActivityModule_ProvidePresenterFactory.create(
                identityCardActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCIdentityCardActivity activity) {
    injectJDCIdentityCardActivity(activity);
  }

  /**
   * Sets mPresenter through the base activity's injector. Repeated injections get the same
   * presenter because its provider is wrapped in DoubleCheck.
   */
  private JDCIdentityCardActivity injectJDCIdentityCardActivity(JDCIdentityCardActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private IdentityCardActivityModule identityCardActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder identityCardActivityModule(IdentityCardActivityModule identityCardActivityModule) {
      // A null module fails here with NullPointerException rather than later in build.
      this.identityCardActivityModule = Preconditions.checkNotNull(identityCardActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public IdentityCardActivityComponent build() {
      // Throws IllegalStateException naming the missing class when either setter was never called.
      Preconditions.checkBuilderRequirement(identityCardActivityModule, IdentityCardActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIdentityCardActivityComponent(identityCardActivityModule, appComponent);
    }
  }

  private static class AppComponentHttpServiceManagerProvider
      implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    AppComponentHttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from AppComponent becomes NullPointerException here, at the first request that
      // needs the manager.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
