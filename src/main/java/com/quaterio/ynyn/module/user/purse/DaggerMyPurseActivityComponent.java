/*
 * Dagger component implementation that turns MyPurseActivityModule and AppComponent into a
 * provider graph and uses it to set the presenter on a JDCMyPurseActivity. The Builder collects
 * both inputs, the private constructor calls initialize once, and inject then reads the presenter
 * provider. Because the presenter provider is wrapped in DoubleCheck, every inject call on one
 * component instance hands out the same presenter, built on the first call.
 */
package com.quaterio.ynyn.module.user.purse;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires the purse screen. The module gives the view, a CompositeDisposable and the presenter, and
 * AppComponent gives HttpServiceManager.
 */
public final class DaggerMyPurseActivityComponent implements MyPurseActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MyPurseActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<MyPurseActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerMyPurseActivityComponent(
      MyPurseActivityModule myPurseActivityModuleParam, AppComponent appComponentParam) {

    initialize(myPurseActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final MyPurseActivityModule myPurseActivityModuleParam, final AppComponent appComponentParam) {
    // Order matters: the three inputs of the presenter factory must exist before it is created,
    // since the factory keeps the provider references it is given.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            MyPurseActivityModule_ProvideCompositeDisposableFactory.create(
                myPurseActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(
            MyPurseActivityModule_ProvideActivityFactory.create(myPurseActivityModuleParam));

    // Not wrapped in DoubleCheck, so each get asks AppComponent again.
    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    // DoubleCheck builds the presenter lazily on the first get and returns that instance
    // afterwards, so the disposable and view are first read only then.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyPurseActivityModule_ProvidePresenterFactory.create(
                myPurseActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCMyPurseActivity activity) {
    injectJDCMyPurseActivity(activity);
  }

  private JDCMyPurseActivity injectJDCMyPurseActivity(JDCMyPurseActivity instance) {
    // Hands the presenter to AbstractMvpActivity_MembersInjector.injectMPresenter; the first call
    // here is what constructs it.
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyPurseActivityModule myPurseActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myPurseActivityModule(MyPurseActivityModule myPurseActivityModule) {
      this.myPurseActivityModule = Preconditions.checkNotNull(myPurseActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyPurseActivityComponent build() {
      // Throws IllegalStateException when a setter was never called; the setters already reject
      // null.
      Preconditions.checkBuilderRequirement(myPurseActivityModule, MyPurseActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyPurseActivityComponent(myPurseActivityModule, appComponent);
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
      // A null from AppComponent throws NullPointerException here rather than reaching the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
