/*
 * Creates the dependency graph for JDCTeamActivity. The Builder gathers TeamActivityModule and
 * AppComponent, and build() refuses to proceed if either is missing. initialize links the module
 * factories into providers, and inject sets the presenter on the activity. DoubleCheck makes the
 * disposable, view and presenter singletons within one component. HttpServiceManager comes from
 * AppComponent on each request.
 */
package com.quaterio.ynyn.module.team.teamaty;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires the team screen. The module gives the view, a CompositeDisposable and the presenter, and
 * AppComponent gives HttpServiceManager.
 */
public final class DaggerTeamActivityComponent implements TeamActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<TeamActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<TeamActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerTeamActivityComponent(
      TeamActivityModule teamActivityModuleParam, AppComponent appComponentParam) {

    initialize(teamActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final TeamActivityModule teamActivityModuleParam, final AppComponent appComponentParam) {
    // Memoizing here means the presenter is built with the same CompositeDisposable that any other
    // consumer of this component gets.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            TeamActivityModule_ProvideCompositeDisposableFactory.create(
                teamActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(
            TeamActivityModule_ProvideActivityFactory.create(teamActivityModuleParam));

    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    // This depends on the three provider fields already being set, since the factory keeps
    // references to them. Reordering it above them would pass nulls. The presenter is built on the
    // first get() and then reused.
    this.providePresenterProvider =
        DoubleCheck.provider(
            TeamActivityModule_ProvidePresenterFactory.create(
                teamActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCTeamActivity activity) {
    injectJDCTeamActivity(activity);
  }

  /**
   * The presenter is taken from the cached provider, so repeated injections through one component
   * share a single presenter instance.
   */
  private JDCTeamActivity injectJDCTeamActivity(JDCTeamActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeamActivityModule teamActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder teamActivityModule(TeamActivityModule teamActivityModule) {
      // Passing null throws a NullPointerException right away.
      this.teamActivityModule = Preconditions.checkNotNull(teamActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TeamActivityComponent build() {
      // build() throws an IllegalStateException if either setter was not called, naming the class
      // that is missing.
      Preconditions.checkBuilderRequirement(teamActivityModule, TeamActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeamActivityComponent(teamActivityModule, appComponent);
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
      // Nothing is stored: AppComponent is consulted on every call, and a null reply throws a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
