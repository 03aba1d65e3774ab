/*
 * Builds the object graph for AuthLikeFragment. A Builder collects AuthLikeFragmentModule and
 * AppComponent, initialize turns the module's factories into providers, and inject pulls a
 * presenter from them into the fragment. The CompositeDisposable, view and presenter providers are
 * wrapped in DoubleCheck, so each value is created once per component instance and then reused.
 * HttpServiceManager is instead fetched from AppComponent on every get().
 */
package com.quaterio.ynyn.module.home.author.authlike;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerAuthLikeFragmentComponent implements AuthLikeFragmentComponent {
  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<AuthLikeFragmentConstants.MvpView> provideViewProvider;

  private Provider<AuthLikeFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerAuthLikeFragmentComponent(
      AuthLikeFragmentModule authLikeFragmentModuleParam, AppComponent appComponentParam) {

    initialize(authLikeFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AuthLikeFragmentModule authLikeFragmentModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck memoizes the factory, so everything built by this component shares one
    // CompositeDisposable.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(AuthLikeFragmentModule_ProvideCompositeDisposableFactory.create(authLikeFragmentModuleParam));
    this.provideViewProvider = DoubleCheck.provider(AuthLikeFragmentModule_ProvideViewFactory.create(authLikeFragmentModuleParam));
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
    // This must stay after the three assignments above. The factory keeps the provider objects it
    // is given, so running it earlier would hand it null fields. The presenter itself is built
    // lazily on the first get() and is cached from then on.
    this.providePresenterProvider = DoubleCheck.provider(AuthLikeFragmentModule_ProvidePresenterFactory.create(authLikeFragmentModuleParam, provideCompositeDisposableProvider, provideViewProvider, httpServiceManagerProvider));

  }

  @Override
  public void inject(AuthLikeFragment authLikeFragment) {
    injectAuthLikeFragment(authLikeFragment);
  }

  /**
   * The presenter comes from the cached provider, so two fragments injected through one component
   * would share the same presenter. inject ignores the returned instance.
   */
  private AuthLikeFragment injectAuthLikeFragment(AuthLikeFragment instance) {
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthLikeFragmentModule authLikeFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder authLikeFragmentModule(AuthLikeFragmentModule authLikeFragmentModule) {
      // A null argument fails here with a NullPointerException, not later in build().
      this.authLikeFragmentModule = Preconditions.checkNotNull(authLikeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AuthLikeFragmentComponent build() {
      // Both inputs are required. If either setter was never called, build() throws an
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(authLikeFragmentModule, AuthLikeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAuthLikeFragmentComponent(authLikeFragmentModule, appComponent);
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // This is checked on each call, so a null from AppComponent surfaces as a
      // NullPointerException with this message at the moment the presenter is first built.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
