/*
 * The Builder collects AuthorInfoActivityModule and AppComponent, and build() checks both before
 * calling the private constructor, which runs initialize once to assemble the providers.
 * inject(JDCAuthorInfoActivity) then takes the presenter provider's value and hands it to
 * AbstractMvpActivity_MembersInjector.injectMPresenter. Three of the four providers are
 * DoubleCheck-wrapped, so one component yields a single disposable, view and presenter. The
 * HttpServiceManager provider reads AppComponent on each call instead.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires the author page. The module gives the view, a CompositeDisposable and the presenter, and
 * AppComponent gives HttpServiceManager.
 */
public final class DaggerAuthorInfoActivityComponent implements AuthorInfoActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<AuthorInfoActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<AuthorInfoActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerAuthorInfoActivityComponent(
      AuthorInfoActivityModule authorInfoActivityModuleParam, AppComponent appComponentParam) {

    initialize(authorInfoActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final AuthorInfoActivityModule authorInfoActivityModuleParam, final AppComponent appComponentParam) {
    // This is memoized, so the presenter and every other consumer of this component share one
    // CompositeDisposable.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            AuthorInfoActivityModule_ProvideCompositeDisposableFactory.create(
                authorInfoActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(
            AuthorInfoActivityModule_ProvideActivityFactory.create(authorInfoActivityModuleParam));

    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    // This is assigned after the three providers it receives. The factory stores those provider
    // objects, so moving this line up would give it nulls. The presenter is created on the first
    // get() and kept for the life of the component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AuthorInfoActivityModule_ProvidePresenterFactory.create(
                authorInfoActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCAuthorInfoActivity activity) {
    injectJDCAuthorInfoActivity(activity);
  }

  /**
   * The cached presenter is reused on each call, so a second activity injected through the same
   * component would receive the same presenter.
   */
  private JDCAuthorInfoActivity injectJDCAuthorInfoActivity(JDCAuthorInfoActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthorInfoActivityModule authorInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder authorInfoActivityModule(AuthorInfoActivityModule authorInfoActivityModule) {
      // A null argument fails fast here with a NullPointerException.
      this.authorInfoActivityModule = Preconditions.checkNotNull(authorInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AuthorInfoActivityComponent build() {
      // If a setter was skipped, build() throws an IllegalStateException naming the absent class,
      // so the constructor never sees a null input.
      Preconditions.checkBuilderRequirement(authorInfoActivityModule, AuthorInfoActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAuthorInfoActivityComponent(authorInfoActivityModule, appComponent);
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
      // This value is not cached: every get() goes back to AppComponent. A null answer throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
