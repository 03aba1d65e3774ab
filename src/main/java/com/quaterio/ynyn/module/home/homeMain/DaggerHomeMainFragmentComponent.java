/*
 * Builds the home main fragment's dependency graph from a HomeMainFragmentModule and an
 * AppComponent, and gives the fragment its presenter. The Builder requires both inputs. initialize
 * then wires a cached disposable provider, a cached view provider, an uncached link to
 * AppComponent for HttpServiceManager, and a cached presenter provider that draws on those three.
 * Because the presenter is cached, its disposable, view and service manager are each fetched once
 * per component.
 */
package com.quaterio.ynyn.module.home.homeMain;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerHomeMainFragmentComponent implements HomeMainFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<HomeMainFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  /**
   * Every inject call on this component gets the same presenter from this provider.
   */
  private Provider<HomeMainFragmentConstants.MvpPresenter> providePresenterProvider;

  /**
   * The constructor is private, so build is the only way in, and build runs only after both inputs
   * have been checked.
   */
  private DaggerHomeMainFragmentComponent(HomeMainFragmentModule homeMainFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(homeMainFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeMainFragmentModule homeMainFragmentModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck keeps the first value, so the fragment's disposable and view are each created
    // once per component.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(HomeMainFragmentModule_ProvideCompositeDisposableFactory.create(homeMainFragmentModuleParam));
    this.provideViewProvider = DoubleCheck.provider(HomeMainFragmentModule_ProvideViewFactory.create(homeMainFragmentModuleParam));
    // This provider is not cached: each get asks AppComponent again.
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
    // Order matters here. create takes the current provider references, so the three fields above
    // must be set first; setting them afterwards would pass null.
    this.providePresenterProvider = DoubleCheck.provider(HomeMainFragmentModule_ProvidePresenterFactory.create(homeMainFragmentModuleParam, provideCompositeDisposableProvider, provideViewProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(HomeMainFragment homeMainFragment) {
    injectHomeMainFragment(homeMainFragment);
  }

  private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
    // Only mPresenter, a field declared in AbstractMvpFragment, is set here.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeMainFragmentModule homeMainFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeMainFragmentModule(HomeMainFragmentModule homeMainFragmentModule) {
      // A null module fails at once with a NullPointerException, not later at build.
      this.homeMainFragmentModule = Preconditions.checkNotNull(homeMainFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If either setter was never called, build throws an IllegalStateException that names the
     * missing class.
     */
    public HomeMainFragmentComponent build() {
      Preconditions.checkBuilderRequirement(homeMainFragmentModule, HomeMainFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeMainFragmentComponent(homeMainFragmentModule, appComponent);
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from AppComponent throws a NullPointerException with this message here, before the
      // presenter ever receives it.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
