/*
 * Builds the object graph for the life fragment and injects its presenter. A Builder takes a
 * LifeFragmentModule and the AppComponent, and both are required. initialize connects the
 * factories, and inject assigns the presenter. DoubleCheck makes the disposable, view and
 * presenter single instances for the lifetime of one component, while the HTTP service manager is
 * looked up from the app component each time it is requested.
 */
package com.quaterio.ynyn.module.life;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerLifeFragmentComponent implements LifeFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<LifeFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<LifeFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerLifeFragmentComponent(
      LifeFragmentModule lifeFragmentModuleParam, AppComponent appComponentParam) {

    initialize(lifeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LifeFragmentModule lifeFragmentModuleParam, final AppComponent appComponentParam) {
    // The order matters: these providers are passed into the presenter factory below, so they must
    // be non-null before it is created.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            LifeFragmentModule_ProvideCompositeDisposableFactory.create(
                lifeFragmentModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(LifeFragmentModule_ProvideViewFactory.create(lifeFragmentModuleParam));
    // Unwrapped, so each presenter creation calls through to the app component.
    this.httpServiceManagerProvider = new AppComponentHttpServiceManagerProvider(appComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            LifeFragmentModule_ProvidePresenterFactory.create(
                lifeFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(LifeFragment lifeFragment) {
    injectLifeFragment(lifeFragment);
  }

  private LifeFragment injectLifeFragment(LifeFragment instance) {
    // The presenter is memoized by DoubleCheck, so repeated inject calls on one component hand out
    // the same presenter.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LifeFragmentModule lifeFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder lifeFragmentModule(LifeFragmentModule lifeFragmentModuleParam) {
      // Null is rejected here rather than at build time.
      this.lifeFragmentModule = Preconditions.checkNotNull(lifeFragmentModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public LifeFragmentComponent build() {
      // Throws IllegalStateException if lifeFragmentModule was never supplied, and the next line
      // does the same for the app component.
      Preconditions.checkBuilderRequirement(lifeFragmentModule, LifeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLifeFragmentComponent(lifeFragmentModule, appComponent);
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
      // Converts a null from the app component into a NullPointerException with this message
      // instead of passing null on to the presenter.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
