/*
 * Builds the right-menu fragment's object graph and injects its presenter. The Builder collects a
 * RightMenuFragmentFragmentModule and an AppComponent, and build() passes both to initialize.
 * initialize wires the module's factories, plus an HttpServiceManager lookup on the AppComponent,
 * into providers. inject then takes the presenter from its provider and places it on the fragment.
 * The view, CompositeDisposable and presenter providers are cached, so one component yields one of
 * each no matter how often inject runs.
 */
package com.quaterio.ynyn.module.user.menu;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerRightMenuFragmentFragmentComponent implements RightMenuFragmentFragmentComponent {
  private Provider<RightMenuFragmentFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<RightMenuFragmentFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerRightMenuFragmentFragmentComponent(
      RightMenuFragmentFragmentModule rightMenuFragmentFragmentModuleParam,
      AppComponent appComponentParam) {

    initialize(rightMenuFragmentFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final RightMenuFragmentFragmentModule rightMenuFragmentFragmentModuleParam,
      final AppComponent appComponentParam) {

    // The presenter's provider is assigned last because its factory keeps the three providers
    // passed to it. Assigning them first means none of them is still null when the presenter is
    // first requested.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            RightMenuFragmentFragmentModule_ProvideCompositeDisposableFactory.create(
                rightMenuFragmentFragmentModuleParam));

    this.provideViewProvider =
        DoubleCheck.provider(
            RightMenuFragmentFragmentModule_ProvideViewFactory.create(
                rightMenuFragmentFragmentModuleParam));

    // This provider is not wrapped in DoubleCheck, so each get() asks the AppComponent again.
    // Since the presenter provider is cached, that happens only once per component.
    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    this.providePresenterProvider =
        DoubleCheck.provider(
            RightMenuFragmentFragmentModule_ProvidePresenterFactory.create(
                rightMenuFragmentFragmentModuleParam,
                provideCompositeDisposableProvider,
                provideViewProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(RightMenuFragmentFragment rightSlideFragment) {
    injectRightMenuFragmentFragment(rightSlideFragment);
  }

  private RightMenuFragmentFragment injectRightMenuFragmentFragment(
      RightMenuFragmentFragment instance) {
    // Gets the cached presenter, creating it on the first call, and hands it with the fragment to
    // AbstractMvpFragment_MembersInjector.injectMPresenter. The instance is returned, but inject
    // ignores the return value.
    AbstractMvpFragment_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RightMenuFragmentFragmentModule rightMenuFragmentFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder rightMenuFragmentFragmentModule(
        RightMenuFragmentFragmentModule rightMenuFragmentFragmentModule) {
      this.rightMenuFragmentFragmentModule =
          Preconditions.checkNotNull(rightMenuFragmentFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must run before build. Each setter rejects null at once through checkNotNull,
     * and build throws IllegalStateException naming whichever class is still unset, checking the
     * module first.
     */
    public RightMenuFragmentFragmentComponent build() {
      if (rightMenuFragmentFragmentModule == null) {
        throw new IllegalStateException(
            RightMenuFragmentFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRightMenuFragmentFragmentComponent(
          rightMenuFragmentFragmentModule, appComponent);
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
      // If the AppComponent returns null, this throws a NullPointerException carrying the message,
      // so a null never reaches the presenter.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
