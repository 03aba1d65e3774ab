package com.quaterio.ynyn.module.user.edit.school;

import com.quaterio.ynyn.http.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the school presenter by handing the module one value from each of the three providers. A
 * new presenter comes back from every get() unless a caller caches it.
 */
public final class EditSchoolActivityModule_ProvidePresenterFactory implements Factory<EditSchoolActivityConstants.MvpPresenter> {
  private final EditSchoolActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<EditSchoolActivityConstants.MvpView> viewProvider;

  private final Provider<UserApi> userApiProvider;

  public EditSchoolActivityModule_ProvidePresenterFactory(
      EditSchoolActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<EditSchoolActivityConstants.MvpView> viewProvider,
      Provider<UserApi> userApiProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public EditSchoolActivityConstants.MvpPresenter get() {
    // All three providers are asked again on each call. Whether the same disposable, view or
    // user API is returned depends on how those providers were wrapped.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        userApiProvider.get());
  }

  public static EditSchoolActivityModule_ProvidePresenterFactory create(
      EditSchoolActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<EditSchoolActivityConstants.MvpView> viewProvider,
      Provider<UserApi> userApiProvider) {
    return new EditSchoolActivityModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        userApiProvider);
  }

  public static EditSchoolActivityConstants.MvpPresenter providePresenter(
      EditSchoolActivityModule instance,
      CompositeDisposable compositeDisposable,
      EditSchoolActivityConstants.MvpView view,
      UserApi userApi) {
    // If the module returns null, this throws NullPointerException instead of letting null reach
    // the injected field.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, userApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
