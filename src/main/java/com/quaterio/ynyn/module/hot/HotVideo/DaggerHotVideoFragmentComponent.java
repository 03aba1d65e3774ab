/*
 * Builds the hot-video fragment's object graph and injects its presenter. The builder needs both a
 * HotVideoFragmentModule and an AppComponent, and build fails if either was never set. initialize
 * wires providers for the disposable container, the view, the HTTP service manager and the
 * presenter, which is built from the other three. All but the manager are wrapped in DoubleCheck,
 * so each is created at most once per component and reused afterward.
 */
package com.quaterio.ynyn.module.hot.HotVideo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerHotVideoFragmentComponent implements HotVideoFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<HotVideoFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<HotVideoFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerHotVideoFragmentComponent(
      HotVideoFragmentModule hotVideoFragmentModuleParam, AppComponent appComponentParam) {

    initialize(hotVideoFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final HotVideoFragmentModule hotVideoFragmentModuleParam,
      final AppComponent appComponentParam) {
    // Assigned before the presenter provider because that provider takes this one, the view
    // provider and the manager provider as arguments.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            HotVideoFragmentModule_ProvideCompositeDisposableFactory.create(
                hotVideoFragmentModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            HotVideoFragmentModule_ProvideViewFactory.create(hotVideoFragmentModuleParam));
    // Not wrapped in DoubleCheck, so every get asks AppComponent again for the manager.
    this.httpServiceManagerProvider = new AppComponentHttpServiceManagerProvider(appComponentParam);
    // DoubleCheck makes the first get build the presenter and every later get return that same
    // instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            HotVideoFragmentModule_ProvidePresenterFactory.create(
                hotVideoFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(HotVideoFragment hotVideoFragment) {
    injectHotVideoFragment(hotVideoFragment);
  }

  private HotVideoFragment injectHotVideoFragment(HotVideoFragment instance) {
    // Repeated injections through one component hand the same presenter to each fragment instance
    // passed in.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HotVideoFragmentModule hotVideoFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder hotVideoFragmentModule(
        HotVideoFragmentModule hotVideoFragmentModuleParam) {
      this.hotVideoFragmentModule = Preconditions.checkNotNull(hotVideoFragmentModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public HotVideoFragmentComponent build() {
      // Throws IllegalStateException if a setter was never called; the setters already reject null
      // arguments.
      Preconditions.checkBuilderRequirement(hotVideoFragmentModule, HotVideoFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHotVideoFragmentComponent(hotVideoFragmentModule, appComponent);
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
      // A null manager from AppComponent fails here with a NullPointerException instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
