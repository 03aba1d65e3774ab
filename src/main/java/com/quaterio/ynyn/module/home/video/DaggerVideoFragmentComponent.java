/*
 * Wires a VideoFragment's presenter from a VideoFragmentModule and an AppComponent. The Builder
 * requires both, and initialize turns them into providers: the module's disposable, view and
 * presenter factories are wrapped so that each yields one cached instance per component, while the
 * HTTP service manager and database are asked of the AppComponent on every request. inject then
 * hands the presenter to the fragment.
 */
package com.quaterio.ynyn.module.home.video;

import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerVideoFragmentComponent implements VideoFragmentComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<VideoFragmentConstants.MvpView> provideViewProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<BaseAppDatabase> appDatabaseProvider;

  private Provider<VideoFragmentConstants.MvpPresenter> providePresenterProvider;

  private DaggerVideoFragmentComponent(VideoFragmentModule videoFragmentModuleParam, AppComponent appComponentParam) {

    initialize(videoFragmentModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoFragmentModule videoFragmentModuleParam, final AppComponent appComponentParam) {
    this.provideCompositeDisposableProvider = DoubleCheck.provider(VideoFragmentModule_ProvideCompositeDisposableFactory.create(videoFragmentModuleParam));

    this.provideViewProvider = DoubleCheck.provider(VideoFragmentModule_ProvideViewFactory.create(videoFragmentModuleParam));

    // These two providers are not wrapped in DoubleCheck, so every get calls the AppComponent
    // again, and any reuse is up to that component.
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);

    this.appDatabaseProvider = new AppDatabaseProvider(appComponentParam);

    // This must come last because the presenter factory takes the four providers above; assigned
    // earlier, it would capture null fields.
    this.providePresenterProvider = DoubleCheck.provider(VideoFragmentModule_ProvidePresenterFactory.create(videoFragmentModuleParam, provideCompositeDisposableProvider, provideViewProvider, httpServiceManagerProvider, appDatabaseProvider));
  }

  @Override
  public void inject(VideoFragment videoFragment) {
    injectVideoFragment(videoFragment);
  }

  private VideoFragment injectVideoFragment(VideoFragment instance) {
    // The presenter provider caches its first result, so injecting several fragments with one
    // component gives them all the same presenter.
    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private VideoFragmentModule videoFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder videoFragmentModule(VideoFragmentModule videoFragmentModule) {
      // checkNotNull rejects null at once with a NullPointerException instead of failing later in
      // build.
      this.videoFragmentModule = Preconditions.checkNotNull(videoFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VideoFragmentComponent build() {
      // Throws IllegalStateException if either setter was never called, so a component never
      // starts with a missing dependency.
      Preconditions.checkBuilderRequirement(videoFragmentModule, VideoFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVideoFragmentComponent(videoFragmentModule, appComponent);
    }
  }

  private static class AppDatabaseProvider implements Provider<BaseAppDatabase> {
    private final AppComponent appComponent;

    AppDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public BaseAppDatabase get() {
      // A null database from the AppComponent fails here with a NullPointerException rather than
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.appDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
