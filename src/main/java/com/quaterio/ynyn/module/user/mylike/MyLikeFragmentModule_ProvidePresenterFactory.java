/*
 * Supplies the my-like presenter to Dagger. The factory keeps the module and three providers. Each
 * get() pulls a CompositeDisposable, the view and an HttpServiceManager and hands them to the
 * module's providePresenter, which builds a MyLikePresenter. The static providePresenter lets a
 * caller build a presenter from ready values without a factory instance, and both paths reject a
 * null result.
 */
package com.quaterio.ynyn.module.user.mylike;

import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyLikeFragmentModule_ProvidePresenterFactory implements Factory<MyLikeFragmentConstants.MvpPresenter> {
  private final MyLikeFragmentModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<MyLikeFragmentConstants.MvpView> viewProvider;

  private final Provider<HttpServiceManager> httpServiceManagerProvider;

  public MyLikeFragmentModule_ProvidePresenterFactory(
      MyLikeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyLikeFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.httpServiceManagerProvider = httpServiceManagerProvider;
  }

  @Override
  public MyLikeFragmentConstants.MvpPresenter get() {
    // Each call reads all three providers again. In DaggerMyLikeFragmentComponent the disposable
    // and view providers are cached, but HttpServiceManager is asked from the AppComponent each
    // time.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        httpServiceManagerProvider.get());
  }

  /**
   * Only stores its arguments and creates nothing. The providers are first read when get() is
   * called.
   */
  public static MyLikeFragmentModule_ProvidePresenterFactory create(
      MyLikeFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<MyLikeFragmentConstants.MvpView> viewProvider,
      Provider<HttpServiceManager> httpServiceManagerProvider) {
    return new MyLikeFragmentModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        httpServiceManagerProvider);
  }

  public static MyLikeFragmentConstants.MvpPresenter providePresenter(
      MyLikeFragmentModule instance,
      CompositeDisposable compositeDisposable,
      MyLikeFragmentConstants.MvpView view,
      HttpServiceManager httpServiceManager) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // injecting null into the fragment.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, httpServiceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
