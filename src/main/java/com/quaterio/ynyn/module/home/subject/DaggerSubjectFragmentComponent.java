/*
 * Builds the subject fragment's object graph and injects its presenter. The builder takes a
 * SubjectFragmentModule and an AppComponent, and build fails if either was never set. initialize
 * chains providers for the disposable container, the view, the HTTP service manager and, last, the
 * presenter, which is built from the other three. The disposable, view and presenter providers are
 * wrapped in DoubleCheck, so one component creates each of them at most once. inject passes that
 * single presenter to the fragment.
 */
package com.quaterio.ynyn.module.home.subject;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerSubjectFragmentComponent implements SubjectFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<SubjectFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<SubjectFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerSubjectFragmentComponent(SubjectFragmentModule subjectFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(subjectFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SubjectFragmentModule subjectFragmentModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: the presenter provider assigned last takes the three providers above as
    // arguments, so they must exist before it is built.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(SubjectFragmentModule_ProvideCompositeDisposableFactory.create(subjectFragmentModuleParam));
    this.provideViewProvider = DoubleCheck.provider(SubjectFragmentModule_ProvideViewFactory.create(subjectFragmentModuleParam));
    // Not wrapped in DoubleCheck, so every get asks AppComponent again; whether the manager is
    // shared is decided there, not here.
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
    this.providePresenterProvider = DoubleCheck.provider(SubjectFragmentModule_ProvidePresenterFactory.create(subjectFragmentModuleParam, provideCompositeDisposableProvider, provideViewProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(SubjectFragment subjectFragment) {
    injectSubjectFragment(subjectFragment);
  }

  private SubjectFragment injectSubjectFragment(SubjectFragment instance) {
    // The first injection creates the presenter through its factory; later injections through the
    // same component get the same presenter back.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SubjectFragmentModule subjectFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder subjectFragmentModule(SubjectFragmentModule subjectFragmentModule) {
      this.subjectFragmentModule = Preconditions.checkNotNull(subjectFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SubjectFragmentComponent build() {
      // Throws IllegalStateException if a setter was never called; the setters themselves already
      // reject null.
      Preconditions.checkBuilderRequirement(subjectFragmentModule, SubjectFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubjectFragmentComponent(subjectFragmentModule, appComponent);
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null manager from AppComponent fails here with a NullPointerException instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
