/*
 * Wires the passport screen. It wraps the module's container, view and presenter bindings and
 * AppComponent's HttpServiceManager in providers, then injects the presenter into
 * JDCPassPortActivity. Instances come only from Builder, which requires both the module and
 * AppComponent. The presenter, its container and the view are memoized per component through
 * DoubleCheck, so one component yields one presenter however often inject runs.
 */
package com.quaterio.ynyn.module.authentication.passport;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPassPortActivityComponent implements PassPortActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<PassPortActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<PassPortActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerPassPortActivityComponent(PassPortActivityModule passPortActivityModuleParam, AppComponent appComponentParam) {

    initialize(passPortActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is handed the two provider fields and the manager provider, so those
   * fields must be set before it is created. Reversing the order would pass nulls into the
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PassPortActivityModule passPortActivityModuleParam, final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(PassPortActivityModule_ProvideCompositeDisposableFactory.create(passPortActivityModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(PassPortActivityModule_ProvideActivityFactory.create(passPortActivityModuleParam));
    // The manager provider is left unwrapped, so every get() calls
    // AppComponent.httpServiceManager() afresh.
    this.httpServiceManagerProvider = new AppComponentHttpServiceManagerProvider(appComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            PassPortActivityModule_ProvidePresenterFactory.create(
                passPortActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCPassPortActivity activity) {
    injectJDCPassPortActivity(activity);
  }

  /**
   * Stores the memoized presenter into the activity's mPresenter through the base activity's
   * injector.
   */
  private JDCPassPortActivity injectJDCPassPortActivity(JDCPassPortActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PassPortActivityModule passPortActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder passPortActivityModule(PassPortActivityModule passPortActivityModule) {
      // A null argument is rejected right away with NullPointerException.
      this.passPortActivityModule = Preconditions.checkNotNull(passPortActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PassPortActivityComponent build() {
      // Either requirement left unset makes build throw IllegalStateException naming that class.
      Preconditions.checkBuilderRequirement(passPortActivityModule, PassPortActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPassPortActivityComponent(passPortActivityModule, appComponent);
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
      // A null manager from AppComponent becomes NullPointerException at the time the presenter is
      // first built.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
