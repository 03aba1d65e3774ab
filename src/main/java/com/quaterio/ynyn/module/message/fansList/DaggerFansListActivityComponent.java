/*
 * Builds the dependency graph for the fans list screen. A builder takes the screen module and the
 * application-wide component, checks that both were supplied, and the constructor wires all
 * providers once. The disposable-container and view providers are wrapped in DoubleCheck, so one
 * component instance hands out a single instance of each. The HTTP service manager is instead
 * fetched from the app component on every request through a small adapter class. The presenter
 * provider combines those three, is also wrapped in DoubleCheck, and inject hands its instance to
 * the activity through AbstractMvpActivity_MembersInjector.
 */
package com.quaterio.ynyn.module.message.fansList;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerFansListActivityComponent implements FansListActivityComponent {
  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<FansListActivityConstants.MvpView> provideActivityProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<FansListActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerFansListActivityComponent(
      FansListActivityModule fansListActivityModuleParam,
      AppComponent appComponentParam) {

    initialize(fansListActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FansListActivityModule fansListActivityModuleParam,
      final AppComponent appComponentParam) {

    // Assignment order matters: the presenter factory below receives these provider fields as
    // arguments, so each must already be set before it is created or it would be handed null.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            FansListActivityModule_ProvideCompositeDisposableFactory.create(
                fansListActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(FansListActivityModule_ProvideActivityFactory.create(fansListActivityModuleParam));

    // Not wrapped in DoubleCheck, so every get() asks the app component again rather than caching
    // the first result.
    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    // Because this is memoized, repeated inject calls on the same component instance receive the
    // same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            FansListActivityModule_ProvidePresenterFactory.create(
                fansListActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCFansListActivity JDCFansListActivity) {

    injectJDCFansListActivity(JDCFansListActivity);

  }

  private JDCFansListActivity injectJDCFansListActivity(JDCFansListActivity instance) {

    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());

    return instance;
  }

  private static class AppComponentHttpServiceManagerProvider
      implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    AppComponentHttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from the app component fails here with a NullPointerException carrying this
      // message.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private FansListActivityModule fansListActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder fansListActivityModule(FansListActivityModule fansListActivityModule) {
      // Null is rejected at once, not deferred to build().
      this.fansListActivityModule = Preconditions.checkNotNull(fansListActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called.
     */
    public FansListActivityComponent build() {
      Preconditions.checkBuilderRequirement(fansListActivityModule, FansListActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFansListActivityComponent(fansListActivityModule, appComponent);
    }
  }
}
