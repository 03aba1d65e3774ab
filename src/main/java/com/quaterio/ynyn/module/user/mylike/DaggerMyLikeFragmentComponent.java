/*
 * Builds the my-like fragment's object graph. The Builder collects a MyLikeFragmentModule and an
 * AppComponent, and build checks that both were set. initialize then creates the providers in
 * dependency order, so the presenter provider can take the disposable, view and HttpServiceManager
 * providers. The disposable, view and presenter are wrapped in DoubleCheck and made once per
 * component instance, while HttpServiceManager is asked from the AppComponent on every get. inject
 * puts that single presenter into the fragment's mPresenter field.
 */
package com.quaterio.ynyn.module.user.mylike;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerMyLikeFragmentComponent implements MyLikeFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<MyLikeFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<MyLikeFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerMyLikeFragmentComponent(
      MyLikeFragmentModule myLikeFragmentModuleParam, AppComponent appComponentParam) {
    // All providers are set up here, so the component is complete before it can be used.
    initialize(myLikeFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final MyLikeFragmentModule myLikeFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            MyLikeFragmentModule_ProvideCompositeDisposableFactory.create(
                myLikeFragmentModuleParam));
    this.provideViewProvider =
        DoubleCheck.provider(MyLikeFragmentModule_ProvideViewFactory.create(myLikeFragmentModuleParam));
    // This provider is not cached; each get asks the AppComponent again. The presenter reads it
    // only once, because the presenter's own provider is cached.
    this.httpServiceManagerProvider =
        new HttpServiceManagerProvider(appComponentParam);
    // Built last because create receives the three provider fields assigned above. If it came
    // earlier, it would capture null fields.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MyLikeFragmentModule_ProvidePresenterFactory.create(
                myLikeFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(MyLikeFragment myLikeFragment) {
    injectMyLikeFragment(myLikeFragment);
  }

  private MyLikeFragment injectMyLikeFragment(MyLikeFragment instance) {
    // Repeated inject calls on one component hand out the same presenter, because DoubleCheck
    // keeps the first value.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyLikeFragmentModule myLikeFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder myLikeFragmentModule(MyLikeFragmentModule myLikeFragmentModule) {
      // Setters reject null at once with a NullPointerException rather than failing later in
      // build.
      this.myLikeFragmentModule = Preconditions.checkNotNull(myLikeFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MyLikeFragmentComponent build() {
      // Throws an IllegalStateException naming the type if either setter was never called.
      Preconditions.checkBuilderRequirement(myLikeFragmentModule, MyLikeFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMyLikeFragmentComponent(myLikeFragmentModule, appComponent);
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from the AppComponent becomes a NullPointerException here instead of a null
      // dependency in the presenter.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
