/*
 * Builds the object graph for the active-finish fragment and injects its presenter. A Builder
 * collects a module and the app component. The private constructor wires the providers once in
 * initialize, and inject then puts the presenter into the fragment. The disposable, view and
 * presenter providers are wrapped in DoubleCheck, so each is created at most once per component
 * and reused afterwards. The HTTP service manager is fetched from the app component on every get.
 */
package com.quaterio.ynyn.module.hot.finish;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerActiveFinishFragmentComponent implements ActiveFinishFragmentComponent {
  /**
   * Memoized through DoubleCheck, so the presenter and any later consumer share one
   * CompositeDisposable per component.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<ActiveFinishFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<ActiveFinishFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerActiveFinishFragmentComponent(
      ActiveFinishFragmentModule activeFinishFragmentModuleParam, AppComponent appComponentParam) {

    initialize(activeFinishFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ActiveFinishFragmentModule activeFinishFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            ActiveFinishFragmentModule_ProvideCompositeDisposableFactory.create(
                activeFinishFragmentModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(
            ActiveFinishFragmentModule_ProvideViewFactory.create(activeFinishFragmentModuleParam));
    this.httpServiceManagerProvider = new AppComponentHttpServiceManagerProvider(appComponentParam);
    // Must run after the three providers above are assigned, because the factory takes the fields
    // as they are at this moment and would hold nulls otherwise. It receives providers rather than
    // values, so the dependencies are resolved when the presenter is first built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ActiveFinishFragmentModule_ProvidePresenterFactory.create(
                activeFinishFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(ActiveFinishFragment activeFinishFragment) {
    injectActiveFinishFragment(activeFinishFragment);
  }

  private ActiveFinishFragment injectActiveFinishFragment(ActiveFinishFragment instance) {
    // The presenter comes from a DoubleCheck provider, so injecting two fragments with the same
    // component gives both the same presenter instance.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ActiveFinishFragmentModule activeFinishFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder activeFinishFragmentModule(
        ActiveFinishFragmentModule activeFinishFragmentModuleParam) {
      // Rejects null at once, so a missing module fails here rather than deep inside a factory.
      this.activeFinishFragmentModule = Preconditions.checkNotNull(activeFinishFragmentModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public ActiveFinishFragmentComponent build() {
      // Fails with an IllegalStateException naming the class when either setter was never called,
      // so no component exists with a missing input.
      Preconditions.checkBuilderRequirement(activeFinishFragmentModule, ActiveFinishFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActiveFinishFragmentComponent(activeFinishFragmentModule, appComponent);
    }
  }

  /**
   * Adapts the app component's httpServiceManager method to a Provider so the presenter factory
   * can take it like the module-backed providers.
   */
  private static class AppComponentHttpServiceManagerProvider
      implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    AppComponentHttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // Not memoized: every get asks the app component again and throws NullPointerException if it
      // returns null.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
