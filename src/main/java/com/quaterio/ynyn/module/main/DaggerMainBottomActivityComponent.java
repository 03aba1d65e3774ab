/*
 * Builds the object graph for the main screen and injects the presenter into it. The builder
 * requires both the module and AppComponent. initialize turns the module's factories into
 * providers and wraps three of them in DoubleCheck, so the view, the CompositeDisposable and the
 * presenter are each made once per component. inject gives the activity that single presenter
 * through AbstractMvpActivity_MembersInjector.
 */
package com.quaterio.ynyn.module.main;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires the main screen. The module gives the view, a CompositeDisposable and the presenter, and
 * AppComponent gives HttpServiceManager.
 */
public final class DaggerMainBottomActivityComponent implements MainBottomActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MainBottomActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<MainBottomActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerMainBottomActivityComponent(
      MainBottomActivityModule mainBottomActivityModuleParam, AppComponent appComponentParam) {

    initialize(mainBottomActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final MainBottomActivityModule mainBottomActivityModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            MainBottomActivityModule_ProvideCompositeDisposableFactory.create(
                mainBottomActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(
            MainBottomActivityModule_ProvideActivityFactory.create(mainBottomActivityModuleParam));

    // This provider is not memoized, so each get asks AppComponent again. The presenter is
    // memoized, though, so it asks only once.
    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    // create stores the three provider references as they are at this moment, so the providers
    // above must be assigned before this line; otherwise the presenter factory would hold nulls.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MainBottomActivityModule_ProvidePresenterFactory.create(
                mainBottomActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCMainBottomActivity activity) {
    // Injecting twice, or into a second activity from the same component, hands over the same
    // presenter object, because its provider is memoized.
    injectJDCMainBottomActivity(activity);
  }

  private JDCMainBottomActivity injectJDCMainBottomActivity(JDCMainBottomActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainBottomActivityModule mainBottomActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder mainBottomActivityModule(MainBottomActivityModule mainBottomActivityModule) {
      // A null module or component is refused at once with a NullPointerException.
      this.mainBottomActivityModule = Preconditions.checkNotNull(mainBottomActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MainBottomActivityComponent build() {
      // build throws an IllegalStateException naming the missing type if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(mainBottomActivityModule, MainBottomActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainBottomActivityComponent(mainBottomActivityModule, appComponent);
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
      // A null from httpServiceManager() becomes a NullPointerException with this message when the
      // presenter is first created.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
