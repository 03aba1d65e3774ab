/*
 * Wires the login screen's object graph: the Builder takes a LoginModule and an AppComponent,
 * initialize turns the module's factories into providers, and inject places the resulting
 * presenter in a JDCLoginActivity. The CompositeDisposable, view and presenter providers are
 * wrapped in DoubleCheck, so one component yields a single instance of each. The presenter is
 * built from the other two plus the HttpServiceManager taken from AppComponent.
 */
package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<LoginConstants.LoginView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<LoginConstants.LoginPresenter> providePresenterProvider;

  private DaggerLoginComponent(LoginModule loginModuleParam, AppComponent appComponent) {

    initialize(loginModuleParam, appComponent);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam,
      final AppComponent appComponent) {

    // The dependencies are set up before the presenter provider, which is created from them.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(LoginModule_ProvideCompositeDisposableFactory.create(loginModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(LoginModule_ProvideActivityFactory.create(loginModuleParam));
    // This provider is not wrapped in DoubleCheck, so every get asks appComponent again.
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponent);
    this.providePresenterProvider = DoubleCheck.provider(LoginModule_ProvidePresenterFactory.create(loginModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
  }



  @Override
  public void inject(JDCLoginActivity loginActivity) {
    injectJDCLoginActivity(loginActivity);
  }



  private JDCLoginActivity injectJDCLoginActivity(JDCLoginActivity instance) {
    // Because the presenter provider is cached, injecting another activity through the same
    // component hands it the same presenter.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static final class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from AppComponent fails here with the given message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }


  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }


    public Builder loginModule(LoginModule loginModule) {
      // A null module is rejected at the setter, not at build.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginComponent build() {
      // build fails if either setter was never called.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }
}
