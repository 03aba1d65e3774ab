/*
 * Wires the my-videos fragment's presenter from a fragment module and the app-wide component, then
 * injects it into the fragment. Builder collects both inputs, build checks that both were set, and
 * initialize creates providers in dependency order: disposable container, view, HTTP manager, then
 * the presenter that takes all three. The disposable, view and presenter providers are wrapped in
 * DoubleCheck, so each keeps one instance per component.
 */
package com.quaterio.ynyn.module.user.mymovie;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMyMovieFragmentComponent implements MyMovieFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MyMovieFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<MyMovieFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerMyMovieFragmentComponent(MyMovieFragmentModule myMovieFragmentModuleParam,
      AppComponent appComponentParam) {
    initialize(myMovieFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MyMovieFragmentModule myMovieFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            MyMovieFragmentModule_ProvideCompositeDisposableFactory.create(
                myMovieFragmentModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(MyMovieFragmentModule_ProvideViewFactory.create(myMovieFragmentModuleParam));
    // The HTTP manager is not cached; each get asks the app component again and rejects a null
    // result.
    this.httpServiceManagerProvider =
        new HttpServiceManagerProvider(appComponentParam);
    // This must be assigned after its three inputs, because the factory captures the provider
    // fields as they stand at this point.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyMovieFragmentModule_ProvidePresenterFactory.create(
                myMovieFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(MyMovieFragment myMovieFragment) {
    injectMyMovieFragment(myMovieFragment);
  }

  private MyMovieFragment injectMyMovieFragment(MyMovieFragment instance) {
    // Repeated injection from one component hands out the same cached presenter.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MyMovieFragmentModule myMovieFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder myMovieFragmentModule(MyMovieFragmentModule myMovieFragmentModule) {
      this.myMovieFragmentModule = Preconditions.checkNotNull(myMovieFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyMovieFragmentComponent build() {
      // build throws if either setter was skipped, and the setters themselves reject null
      // arguments.
      Preconditions.checkBuilderRequirement(myMovieFragmentModule, MyMovieFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyMovieFragmentComponent(myMovieFragmentModule, appComponent);
    }
  }
}
