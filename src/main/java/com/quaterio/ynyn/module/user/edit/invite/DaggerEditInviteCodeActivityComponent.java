/*
 * Builds the invite code screen's object graph and injects its presenter into
 * JDCEditInviteCodeActivity. The Builder collects the module and the AppComponent, and both are
 * required; build() passes them to initialize, which wires the providers once. The disposable,
 * view and presenter providers are wrapped in DoubleCheck, so each value is made at most once per
 * component, while UserApi is fetched from AppComponent each time it is requested. inject() then
 * places that single presenter into the activity's mPresenter field.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEditInviteCodeActivityComponent implements EditInviteCodeActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<EditInviteCodeActivityConstants.MvpView> provideActivityProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<EditInviteCodeActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerEditInviteCodeActivityComponent(EditInviteCodeActivityModule editInviteCodeActivityModuleParam, AppComponent appComponentParam) {
    initialize(editInviteCodeActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private  void initialize(final EditInviteCodeActivityModule editInviteCodeActivityModuleParam, final AppComponent appComponentParam) {
    // The disposable and view providers must be assigned before the presenter factory is created
    // below, because create() captures the current values of these fields. Moving that line up
    // would hand it null providers.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(EditInviteCodeActivityModule_ProvideCompositeDisposableFactory.create(editInviteCodeActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(EditInviteCodeActivityModule_ProvideActivityFactory.create(editInviteCodeActivityModuleParam));
    // This provider is not wrapped in DoubleCheck, so each get() calls AppComponent.userApi()
    // again, and whether the same UserApi comes back rests on AppComponent.
    this.userApiProvider = new UserApiProvider(appComponentParam);
    // DoubleCheck caches the first presenter, so every inject() on this component receives the
    // same instance, built from the same disposable and view.
    this.providePresenterProvider = DoubleCheck.provider(EditInviteCodeActivityModule_ProvidePresenterFactory.create(editInviteCodeActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, userApiProvider));
  }

  @Override
  public void inject(JDCEditInviteCodeActivity jdcEditInviteCodeActivity) {
    injectJDCEditInviteCodeActivity(jdcEditInviteCodeActivity);
  }

  private JDCEditInviteCodeActivity injectJDCEditInviteCodeActivity(JDCEditInviteCodeActivity instance) {
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditInviteCodeActivityModule editInviteCodeActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder editInviteCodeActivityModule(EditInviteCodeActivityModule editInviteCodeActivityModule) {
      this.editInviteCodeActivityModule = Preconditions.checkNotNull(editInviteCodeActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditInviteCodeActivityComponent build() {
      // build() throws IllegalStateException naming the missing class if either setter was never
      // called. The setters themselves reject null at the moment they are called.
      Preconditions.checkBuilderRequirement(editInviteCodeActivityModule, EditInviteCodeActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditInviteCodeActivityComponent(editInviteCodeActivityModule, appComponent);
    }
  }

  private static class UserApiProvider implements Provider<UserApi> {
    private final AppComponent appComponent;

    UserApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserApi get() {
      return Preconditions.checkNotNull(appComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
