/*
 * Builds the object graph for the trading-record screen. The Builder collects a module and an
 * AppComponent, the constructor wires the providers, and inject hands the screen its presenter.
 * Three of the four providers are wrapped in DoubleCheck, so the disposable container, the view
 * and the presenter are each created once per component and then reused. The HTTP service manager
 * is fetched from the AppComponent every time it is asked for. The presenter provider is built
 * from the other three, which fixes the order of setup.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerTradingRecordActivityComponent implements TradingRecordActivityComponent {
  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<TradingRecordActivityConstants.MvpView> provideActivityProvider;

  private Provider<TradingRecordActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerTradingRecordActivityComponent(TradingRecordActivityModule tradingRecordActivityModuleParam, AppComponent appComponentParam) {

    initialize(tradingRecordActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TradingRecordActivityModule tradingRecordActivityModuleParam,
      final AppComponent appComponentParam) {
    // The disposable, view and HTTP providers must be assigned before the presenter factory is
    // created. That factory captures the provider references it is given, so assigning them later
    // would hand it nulls.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(TradingRecordActivityModule_ProvideCompositeDisposableFactory.create(tradingRecordActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(TradingRecordActivityModule_ProvideActivityFactory.create(tradingRecordActivityModuleParam));
    this.httpServiceManagerProvider = new com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(TradingRecordActivityModule_ProvidePresenterFactory.create(tradingRecordActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCTradingRecordActivity activity) {
    injectJDCTradingRecordActivity(activity);
  }

  private JDCTradingRecordActivity injectJDCTradingRecordActivity(JDCTradingRecordActivity instance) {
    // The presenter comes from the DoubleCheck-wrapped provider. Injecting twice through the same
    // component gives the same presenter, while a new component builds a new one.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TradingRecordActivityModule tradingRecordActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tradingRecordActivityModule(TradingRecordActivityModule tradingRecordActivityModule) {
      this.tradingRecordActivityModule = Preconditions.checkNotNull(tradingRecordActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TradingRecordActivityComponent build() {
      // Throws IllegalStateException if either setter was never called. The setters themselves
      // already reject null through checkNotNull.
      Preconditions.checkBuilderRequirement(tradingRecordActivityModule, TradingRecordActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTradingRecordActivityComponent(tradingRecordActivityModule, appComponent);
    }
  }

  private static class com_quaterio_ynyn_di_component_AppComponent_httpServiceManager implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // Delegates to the AppComponent on every call without caching. A null result throws a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
