/*
 * Wires the card screen's dependencies. The Builder needs both a MyCardActivityModule and the
 * AppComponent. initialize builds providers for the disposable, the view and the
 * HttpServiceManager, and feeds them into the presenter provider. inject stores that presenter in
 * the activity through AbstractMvpActivity_MembersInjector. The disposable, view and presenter
 * providers are wrapped in DoubleCheck, so each creates its value once per component instance and
 * then returns the cached one. The HttpServiceManager is requested from AppComponent on every get.
 */
package com.quaterio.ynyn.module.user.mycard;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMyCardActivityComponent implements MyCardActivityComponent {
  /**
   * Cached by DoubleCheck, so the presenter receives one shared CompositeDisposable per component.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MyCardActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<MyCardActivityConstants.MvpPresenter> providePresenterProvider;

  /**
   * Reachable only through Builder.build, which has already checked that both arguments are set.
   */
  private DaggerMyCardActivityComponent(
      MyCardActivityModule myCardActivityModuleParam, AppComponent appComponentParam) {

    initialize(myCardActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final MyCardActivityModule myCardActivityModuleParam, final AppComponent appComponentParam) {
    // Order matters: the presenter provider is built last because it takes the three providers
    // above as arguments. Moving it up would pass it null fields.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            MyCardActivityModule_ProvideCompositeDisposableFactory.create(
                myCardActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(
            MyCardActivityModule_ProvideActivityFactory.create(myCardActivityModuleParam));

    // Not wrapped in DoubleCheck, so every get asks AppComponent again.
    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    this.providePresenterProvider =
        DoubleCheck.provider(
            MyCardActivityModule_ProvidePresenterFactory.create(
                myCardActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCMyCardActivity activity) {
    injectJDCMyCardActivity(activity);
  }

  private JDCMyCardActivity injectJDCMyCardActivity(JDCMyCardActivity instance) {
    // The first get creates the presenter. Later injections from this same component receive the
    // same presenter.
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyCardActivityModule myCardActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myCardActivityModule(MyCardActivityModule myCardActivityModule) {
      // A null argument throws NullPointerException right away, instead of at build time.
      this.myCardActivityModule = Preconditions.checkNotNull(myCardActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyCardActivityComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(myCardActivityModule, MyCardActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyCardActivityComponent(myCardActivityModule, appComponent);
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
      // If AppComponent returns null, this throws NullPointerException with the message shown
      // instead of passing null on to the presenter.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
