/*
 * Assembles the dependencies for JDCPlayerActivity. Builder setters reject nulls and build()
 * insists that both PlayerActivityModule and AppComponent were set. initialize then chains the
 * module factories into providers, and inject pulls the presenter from them. Because DoubleCheck
 * wraps the disposable, view and presenter providers, each is made once per component.
 * HttpServiceManager is looked up in AppComponent whenever the presenter factory asks for it.
 */
package com.quaterio.ynyn.module.player;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Wires the player screen. The module gives the view, a CompositeDisposable and the presenter, and
 * AppComponent gives HttpServiceManager.
 */
public final class DaggerPlayerActivityComponent implements PlayerActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<PlayerActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<PlayerActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerPlayerActivityComponent(
      PlayerActivityModule playerActivityModuleParam, AppComponent appComponentParam) {

    initialize(playerActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final PlayerActivityModule playerActivityModuleParam, final AppComponent appComponentParam) {
    // Thanks to DoubleCheck, every consumer in this component gets the same CompositeDisposable
    // rather than a new one per request.
    this.provideCompositeDisposableProvider =
        DoubleCheck.provider(
            PlayerActivityModule_ProvideCompositeDisposableFactory.create(
                playerActivityModuleParam));

    this.provideActivityProvider =
        DoubleCheck.provider(
            PlayerActivityModule_ProvideActivityFactory.create(playerActivityModuleParam));

    this.httpServiceManagerProvider =
        new AppComponentHttpServiceManagerProvider(appComponentParam);

    // This must follow the other three assignments, because the factory captures the provider
    // fields as they are at this moment. Placed earlier, it would capture nulls and fail when the
    // presenter is first requested.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PlayerActivityModule_ProvidePresenterFactory.create(
                playerActivityModuleParam,
                provideCompositeDisposableProvider,
                provideActivityProvider,
                httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCPlayerActivity activity) {
    injectJDCPlayerActivity(activity);
  }

  /**
   * The first call builds the presenter and later calls return the cached one. The returned
   * instance is not used by inject.
   */
  private JDCPlayerActivity injectJDCPlayerActivity(JDCPlayerActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PlayerActivityModule playerActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder playerActivityModule(PlayerActivityModule playerActivityModule) {
      // A null module throws a NullPointerException immediately instead of at build().
      this.playerActivityModule = Preconditions.checkNotNull(playerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PlayerActivityComponent build() {
      // A missing input makes build() throw an IllegalStateException, so the private constructor
      // only ever receives non-null values.
      Preconditions.checkBuilderRequirement(playerActivityModule, PlayerActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlayerActivityComponent(playerActivityModule, appComponent);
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
      // Each get() asks AppComponent again. A null result is turned into a NullPointerException
      // with this message when the presenter is created.
      return Preconditions.checkNotNull(
          appComponent.httpServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
