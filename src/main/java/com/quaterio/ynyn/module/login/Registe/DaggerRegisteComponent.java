/*
 * Dagger component for the registration screen. The builder collects a RegisteModule and the
 * AppComponent, initialize wires the providers, and inject puts the presenter into
 * JDCRegisteActivity's mPresenter. The CompositeDisposable, the view and the presenter are each
 * created once per component and reused, while HttpServiceManager is requested from AppComponent
 * each time it is needed.
 */
package com.quaterio.ynyn.module.login.Registe;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerRegisteComponent implements RegisteComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<RegisteConstants.RegisteView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<RegisteConstants.RegistePresenter> providePresenterProvider;

  private DaggerRegisteComponent(RegisteModule registeModuleParam, AppComponent appComponentParam) {
    initialize(registeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: the presenter factory takes the other three providers, so they must exist
   * before the presenter provider is built.
   */
  private void initialize(final RegisteModule registeModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck memoizes, so the presenter and anything else asking for the disposable within
    // this component share one instance.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(RegisteModule_ProvideCompositeDisposableFactory.create(registeModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(RegisteModule_ProvideActivityFactory.create(registeModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks AppComponent again.
    this.httpServiceManagerProvider = new AppComponentHttpServiceManagerProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(RegisteModule_ProvidePresenterFactory.create(registeModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCRegisteActivity activity) {
    injectJDCRegisteActivity(activity);
  }

  private JDCRegisteActivity injectJDCRegisteActivity(JDCRegisteActivity instance) {
    // The first injection builds the presenter; later injections through this component receive
    // the same one.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RegisteModule registeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder registeModule(RegisteModule registeModule) {
      // A null module is rejected here, at the setter, rather than at build time.
      this.registeModule = Preconditions.checkNotNull(registeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegisteComponent build() {
      // Leaving out either setter makes build() throw an IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(registeModule, RegisteModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisteComponent(registeModule, appComponent);
    }
  }

  private static class AppComponentHttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    AppComponentHttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from AppComponent becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
