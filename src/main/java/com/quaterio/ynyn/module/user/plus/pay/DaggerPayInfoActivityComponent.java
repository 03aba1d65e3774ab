/*
 * Wires the dependencies of the payment screen. The Builder collects a PayInfoActivityModule and
 * the app-wide AppComponent, initialize turns them into providers, and inject hands the resulting
 * presenter to a JDCPayInfoActivity. The disposable, view and presenter providers are wrapped in
 * DoubleCheck, so each is created once per component and then reused. The HttpServiceManager is
 * fetched from AppComponent on every request. One component instance belongs to the single
 * activity its module was built with.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPayInfoActivityComponent implements PayInfoActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<PayInfoActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<PayInfoActivityConstants.MvpPresenter> providePresenterProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerPayInfoActivityComponent(PayInfoActivityModule payInfoActivityModuleParam,
      AppComponent appComponentParam) {

    initialize(payInfoActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory captures the three provider fields by value, so they
   * must be assigned before it is created or it would hold nulls.
   */
  private void initialize(final PayInfoActivityModule payInfoActivityModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            PayInfoActivityModule_ProvideCompositeDisposableFactory.create(
                payInfoActivityModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(
            PayInfoActivityModule_ProvideActivityFactory.create(payInfoActivityModuleParam));
    // Not wrapped in DoubleCheck, so each get delegates again to
    // appComponent.httpServiceManager().
    this.httpServiceManagerProvider =
        new com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(appComponentParam);
    this.providePresenterProvider =
        DoubleCheck.provider(
            PayInfoActivityModule_ProvidePresenterFactory.create(
                payInfoActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCPayInfoActivity jDCPayInfoActivity) {
    injectJDCPayInfoActivity(jDCPayInfoActivity);
  }

  /**
   * Fills the activity's mPresenter through the base-class injector. The first call creates the
   * presenter and later calls return the same one.
   */
  private JDCPayInfoActivity injectJDCPayInfoActivity(JDCPayInfoActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PayInfoActivityModule payInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder payInfoActivityModule(PayInfoActivityModule payInfoActivityModule) {
      // A null argument fails here at once instead of at build time.
      this.payInfoActivityModule = Preconditions.checkNotNull(payInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required. A missing one throws IllegalStateException naming the unset class;
     * for example, calling build() without appComponent(...) names AppComponent.
     */
    public PayInfoActivityComponent build() {
      if (payInfoActivityModule == null) {
        throw new IllegalStateException(PayInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayInfoActivityComponent(payInfoActivityModule, appComponent);
    }
  }

  private static class com_quaterio_ynyn_di_component_AppComponent_httpServiceManager implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
