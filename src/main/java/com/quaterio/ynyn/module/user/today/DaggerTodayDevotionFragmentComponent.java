/*
 * Dagger component implementation for the contribution tab, built through the Builder from
 * TodayDevotionFragmentModule and AppComponent. The private constructor calls initialize, which
 * links the module's factories into providers, and inject then uses
 * AbstractMvpFragment_MembersInjector to set the fragment's presenter. The presenter is created on
 * the first inject call; later calls on the same component reuse it, so a new fragment needs a new
 * component to get its own presenter.
 */
package com.quaterio.ynyn.module.user.today;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires one TodayDevotionFragment. The disposable, view and presenter are each kept once per component
 * instance. HttpServiceManager comes from AppComponent on every request for it.
 */
public final class DaggerTodayDevotionFragmentComponent implements TodayDevotionFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<TodayDevotionFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<TodayDevotionFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerTodayDevotionFragmentComponent(
      TodayDevotionFragmentModule todayDevotionFragmentModuleParam, AppComponent appComponentParam) {
    initialize(todayDevotionFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final TodayDevotionFragmentModule todayDevotionFragmentModuleParam,
      final AppComponent appComponentParam) {
    // The disposable and view providers are created first because the presenter factory below
    // captures them by reference.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            TodayDevotionFragmentModule_ProvideCompositeDisposableFactory.create(
                todayDevotionFragmentModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(TodayDevotionFragmentModule_ProvideViewFactory.create(todayDevotionFragmentModuleParam));
    // Left uncached, so each get calls AppComponent.httpServiceManager again.
    this.httpServiceManagerProvider =
        new HttpServiceManagerProvider(appComponentParam);
    // DoubleCheck calls the presenter factory once, on the first get, which is also when the
    // disposable and view are first produced.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TodayDevotionFragmentModule_ProvidePresenterFactory.create(
                todayDevotionFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(TodayDevotionFragment todayDevotionFragment) {
    injectTodayDevotionFragment(todayDevotionFragment);
  }

  private TodayDevotionFragment injectTodayDevotionFragment(TodayDevotionFragment instance) {
    // Resolving the presenter here is what constructs it on the first inject.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TodayDevotionFragmentModule todayDevotionFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder todayDevotionFragmentModule(TodayDevotionFragmentModule todayDevotionFragmentModule) {
      // Null is rejected at once with NullPointerException instead of at build time.
      this.todayDevotionFragmentModule = Preconditions.checkNotNull(todayDevotionFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TodayDevotionFragmentComponent build() {
      // Throws IllegalStateException for any input whose setter was never called.
      Preconditions.checkBuilderRequirement(todayDevotionFragmentModule, TodayDevotionFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTodayDevotionFragmentComponent(todayDevotionFragmentModule, appComponent);
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // Fails with NullPointerException if AppComponent returns null.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
