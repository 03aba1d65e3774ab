/*
 * Builds the object graph for the daily-task screen. The Builder collects an
 * EveryDayTaskActivityModule and an AppComponent, and build() rejects either one if it is missing.
 * The constructor then wires the providers in initialize, where the presenter provider is built on
 * top of the composite-disposable, view and HttpServiceManager providers. inject hands the
 * presenter to the activity through AbstractMvpActivity_MembersInjector. Module-backed providers
 * are wrapped in DoubleCheck, so each returns one cached instance for the life of this component.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerEveryDayTaskActivityComponent implements EveryDayTaskActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<EveryDayTaskActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<EveryDayTaskActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerEveryDayTaskActivityComponent(
      EveryDayTaskActivityModule everyDayTaskActivityModuleParam,
      AppComponent appComponentParam) {

    initialize(everyDayTaskActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final EveryDayTaskActivityModule everyDayTaskActivityModuleParam,
      final AppComponent appComponentParam) {

    // The presenter factory below receives these provider objects, so each of them has to be
    // assigned before providePresenterProvider is created.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(
        EveryDayTaskActivityModule_ProvideCompositeDisposableFactory.create(
            everyDayTaskActivityModuleParam));

    this.provideActivityProvider = DoubleCheck.provider(
        EveryDayTaskActivityModule_ProvideActivityFactory.create(
            everyDayTaskActivityModuleParam));

    // This provider is not wrapped in DoubleCheck, so every get asks the AppComponent again, and
    // any caching is left to the AppComponent.
    this.httpServiceManagerProvider =
        new HttpServiceManagerProvider(appComponentParam);

    // DoubleCheck caches the presenter, so repeated inject calls on the same component hand out
    // the same presenter instance.
    this.providePresenterProvider = DoubleCheck.provider(
        EveryDayTaskActivityModule_ProvidePresenterFactory.create(
            everyDayTaskActivityModuleParam, provideCompositeDisposableProvider,
            provideActivityProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCEveryDayTaskActivity JDCEveryDayTaskActivity) {
    injectJDCEveryDayTaskActivity(JDCEveryDayTaskActivity);
  }

  private JDCEveryDayTaskActivity injectJDCEveryDayTaskActivity(
      JDCEveryDayTaskActivity instance) {
    // Only the presenter field is injected, and the first get here is what creates and caches it.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance,
        providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EveryDayTaskActivityModule everyDayTaskActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder everyDayTaskActivityModule(
        EveryDayTaskActivityModule everyDayTaskActivityModule) {
      this.everyDayTaskActivityModule = Preconditions.checkNotNull(everyDayTaskActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first; checkBuilderRequirement throws
     * IllegalStateException naming the missing class.
     */
    public EveryDayTaskActivityComponent build() {
      Preconditions.checkBuilderRequirement(everyDayTaskActivityModule,
          EveryDayTaskActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEveryDayTaskActivityComponent(everyDayTaskActivityModule,
          appComponent);
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from the AppComponent becomes a NullPointerException here rather than reaching the
      // presenter factory.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
