/*
 * Wires the combo activity's object graph. Builder collects a module and an AppComponent, the
 * constructor runs initialize once to chain the providers, and inject hands the activity its
 * presenter. The disposable container, view and presenter providers are wrapped in DoubleCheck, so
 * each component instance creates at most one of each, and every inject call on it receives the
 * same presenter.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the presenter for JDCMoreComboActivity from MoreComboActivityModule and the HttpServiceManager
 * that AppComponent exposes.
 */
public final class DaggerMoreComboActivityComponent implements MoreComboActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MoreComboActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  /**
   * Cached through DoubleCheck, so this presenter and the CompositeDisposable it was given last as
   * long as this component.
   */
  private Provider<MoreComboActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerMoreComboActivityComponent(MoreComboActivityModule moreComboActivityModuleParam,
      AppComponent appComponentParam) {

    initialize(moreComboActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MoreComboActivityModule moreComboActivityModuleParam,
      final AppComponent appComponentParam) {

    this.provideCompositeDisposableProvider = DoubleCheck.provider(MoreComboActivityModule_ProvideCompositeDisposableFactory.create(moreComboActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(MoreComboActivityModule_ProvideActivityFactory.create(moreComboActivityModuleParam));
    // Not cached: each get() asks AppComponent again, but the cached presenter factory reads it
    // only once.
    this.httpServiceManagerProvider = new com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(appComponentParam);
    // Must run after the three lines above, because create captures the current field values.
    // Moved earlier, it would receive null providers and throw on the first get().
    this.providePresenterProvider = DoubleCheck.provider(MoreComboActivityModule_ProvidePresenterFactory.create(moreComboActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCMoreComboActivity jdcMoreComboActivity) {
    injectJDCMoreComboActivity(jdcMoreComboActivity);
  }

  private JDCMoreComboActivity injectJDCMoreComboActivity(JDCMoreComboActivity instance) {
    // Calling inject twice, or on two activities, hands both the same presenter from this
    // component.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MoreComboActivityModule moreComboActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder moreComboActivityModule(MoreComboActivityModule moreComboActivityModule) {
      this.moreComboActivityModule = Preconditions.checkNotNull(moreComboActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MoreComboActivityComponent build() {
      // Any required input left unset makes build() throw IllegalStateException naming the missing
      // class; the setters already reject null.
      Preconditions.checkBuilderRequirement(moreComboActivityModule, MoreComboActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMoreComboActivityComponent(moreComboActivityModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's httpServiceManager() accessor to a Provider.
   */
  private static class com_quaterio_ynyn_di_component_AppComponent_httpServiceManager implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    com_quaterio_ynyn_di_component_AppComponent_httpServiceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from AppComponent throws NullPointerException here instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
