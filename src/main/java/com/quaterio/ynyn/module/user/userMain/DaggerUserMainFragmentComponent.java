/*
 * Builds the dependency graph that gives UserMainFragment its presenter. The builder needs both
 * the fragment module and the application component. initialize wires module factories for the
 * disposable container, the view and the presenter, and adapts the application component's HTTP
 * service manager into a provider. Each module-backed provider is wrapped in DoubleCheck, so one
 * component instance creates its disposable container, view and presenter once and then reuses
 * them. inject passes that cached presenter to the fragment through the base fragment's members
 * injector.
 */
package com.quaterio.ynyn.module.user.userMain;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerUserMainFragmentComponent implements UserMainFragmentComponent {
  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<UserMainFragmentConstants.MvpView> provideViewProvider;

  private Provider<UserMainFragmentConstants.MvpPresenter> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * arguments are non-null.
   */
  private DaggerUserMainFragmentComponent(
      UserMainFragmentModule userMainFragmentModuleParam, AppComponent appComponentParam) {

    initialize(userMainFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final UserMainFragmentModule userMainFragmentModuleParam,
      final AppComponent appComponentParam) {

    // Order matters here: the disposable and view providers must exist before the presenter
    // factory is created, because that factory receives these provider fields as they are at this
    // moment.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            UserMainFragmentModule_ProvideCompositeDisposableFactory.create(
                userMainFragmentModuleParam));

    this.provideViewProvider =
        DoubleCheck.provider(
            UserMainFragmentModule_ProvideViewFactory.create(userMainFragmentModuleParam));

    // This provider is not wrapped in DoubleCheck, so each get() asks the application component
    // again, and any caching is left to that component.
    this.httpServiceManagerProvider =
        new com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(appComponentParam);

    this.providePresenterProvider =
        DoubleCheck.provider(
            UserMainFragmentModule_ProvidePresenterFactory.create(
                userMainFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(UserMainFragment fragment) {
    injectUserMainFragment(fragment);
  }

  /**
   * Calling inject more than once on one component hands over the same presenter each time,
   * because the presenter provider is double-checked.
   */
  private UserMainFragment injectUserMainFragment(UserMainFragment instance) {
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class com_quaterio_ynyn_di_component_AppComponent_httpServiceManager
      implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // Throws a NullPointerException at once if the application component returns null, instead
      // of passing null on to the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UserMainFragmentModule userMainFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder userMainFragmentModule(UserMainFragmentModule userMainFragmentModule) {
      this.userMainFragmentModule = Preconditions.checkNotNull(userMainFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called.
     */
    public UserMainFragmentComponent build() {
      Preconditions.checkBuilderRequirement(userMainFragmentModule, UserMainFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserMainFragmentComponent(userMainFragmentModule, appComponent);
    }
  }
}
