package com.quaterio.ynyn.module.user.edit.invite;

import com.quaterio.ynyn.http.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds the invite code presenter by handing the module one value from each of the three providers. A
 * new presenter comes back from every get() unless a caller caches it.
 */
public final class EditInviteCodeActivityModule_ProvidePresenterFactory implements Factory<EditInviteCodeActivityConstants.MvpPresenter> {
  private final EditInviteCodeActivityModule module;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<EditInviteCodeActivityConstants.MvpView> viewProvider;

  private final Provider<UserApi> userApiProvider;

  public EditInviteCodeActivityModule_ProvidePresenterFactory(
      EditInviteCodeActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<EditInviteCodeActivityConstants.MvpView> viewProvider,
      Provider<UserApi> userApiProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.viewProvider = viewProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public EditInviteCodeActivityConstants.MvpPresenter get() {
    // All three providers are asked again on each call. Whether the same disposable, view or
    // user API is returned depends on how those providers were wrapped.
    return providePresenter(
        module,
        compositeDisposableProvider.get(),
        viewProvider.get(),
        userApiProvider.get());
  }

  public static EditInviteCodeActivityModule_ProvidePresenterFactory create(
      EditInviteCodeActivityModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<EditInviteCodeActivityConstants.MvpView> viewProvider,
      Provider<UserApi> userApiProvider) {
    return new EditInviteCodeActivityModule_ProvidePresenterFactory(
        module,
        compositeDisposableProvider,
        viewProvider,
        userApiProvider);
  }

  public static EditInviteCodeActivityConstants.MvpPresenter providePresenter(
      EditInviteCodeActivityModule instance,
      CompositeDisposable compositeDisposable,
      EditInviteCodeActivityConstants.MvpView view,
      UserApi userApi) {
    // If the module returns null, this throws NullPointerException instead of letting null reach
    // the injected field.
    return Preconditions.checkNotNull(
        instance.providePresenter(compositeDisposable, view, userApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
