/*
 * Dagger component implementation for the Plus privilege screen. A Builder collects a
 * PlusPrivilegeActivityModule and an AppComponent, both required, and initialize wires providers
 * from them. The CompositeDisposable, view and presenter providers are wrapped in DoubleCheck, so
 * each object is created at most once per component instance. The HttpServiceManager is requested
 * from the AppComponent each time its provider is read. inject places the cached presenter into
 * the activity's mPresenter.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerPlusPrivilegeActivityComponent implements PlusPrivilegeActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<PlusPrivilegeActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<PlusPrivilegeActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerPlusPrivilegeActivityComponent(
      PlusPrivilegeActivityModule plusPrivilegeActivityModuleParam,
      AppComponent appComponentParam) {

    initialize(plusPrivilegeActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final PlusPrivilegeActivityModule plusPrivilegeActivityModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            PlusPrivilegeActivityModule_ProvideCompositeDisposableFactory.create(
                plusPrivilegeActivityModuleParam));
    this.provideActivityProvider =
        DoubleCheck.provider(
            PlusPrivilegeActivityModule_ProvideActivityFactory.create(
                plusPrivilegeActivityModuleParam));
    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(
            appComponentParam);
    // Built last because it needs the three providers above, so the presenter it caches shares the
    // cached disposable and view.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PlusPrivilegeActivityModule_ProvidePresenterFactory.create(
                plusPrivilegeActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCPlusPrivilegeActivity activity) {
    injectJDCPlusPrivilegeActivity(activity);
  }

  private JDCPlusPrivilegeActivity injectJDCPlusPrivilegeActivity(
      JDCPlusPrivilegeActivity instance) {
    // Repeated inject calls on this component hand over the same presenter object, because its
    // provider is wrapped in DoubleCheck.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PlusPrivilegeActivityModule plusPrivilegeActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder plusPrivilegeActivityModule(
        PlusPrivilegeActivityModule plusPrivilegeActivityModule) {
      // The setters reject null right away, so build() only finds a missing value when a setter
      // was never called.
      this.plusPrivilegeActivityModule = Preconditions.checkNotNull(plusPrivilegeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PlusPrivilegeActivityComponent build() {
      // Throws an IllegalStateException if either setter was not called, since initialize needs
      // both values.
      Preconditions.checkBuilderRequirement(plusPrivilegeActivityModule, PlusPrivilegeActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlusPrivilegeActivityComponent(plusPrivilegeActivityModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.httpServiceManager() to a Provider so it can be passed to the presenter
   * factory.
   */
  private static class AppComponentHttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    AppComponentHttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null manager from the AppComponent fails here with a NullPointerException instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
