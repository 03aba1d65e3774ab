/*
 * Builds the object graph for the user-info editing screen and puts its presenter into
 * JDCEditUserInfoActivity. The Builder needs both an EditUserInfoActivityModule and the
 * AppComponent; build() throws if either was never set, and the constructor runs initialize()
 * once. The composite disposable, view and presenter providers are DoubleCheck-wrapped, so each
 * yields one instance per component. HttpServiceManager comes from the app component on each
 * request. The presenter is made from the other three providers, so they must be assigned first.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEditUserInfoActivityComponent implements EditUserInfoActivityComponent {
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<EditUserInfoActivityConstants.MvpView> provideActivityProvider;

  private Provider<HttpServiceManager> httpServiceManagerProvider;

  private Provider<EditUserInfoActivityConstants.MvpPresenter> providePresenterProvider;

  private DaggerEditUserInfoActivityComponent(EditUserInfoActivityModule editUserInfoActivityModuleParam, AppComponent appComponentParam) {
    initialize(editUserInfoActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private  void initialize(final EditUserInfoActivityModule editUserInfoActivityModuleParam, final AppComponent appComponentParam) {
    // The module's provide method runs only on the first get(), and that result is reused for this
    // component's lifetime.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(EditUserInfoActivityModule_ProvideCompositeDisposableFactory.create(editUserInfoActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(EditUserInfoActivityModule_ProvideActivityFactory.create(editUserInfoActivityModuleParam));
    // This provider is not cached, so each get() calls appComponent.httpServiceManager() again.
    this.httpServiceManagerProvider = new HttpServiceManagerProvider(appComponentParam);
    // The presenter factory receives the providers assigned just above; moving this line earlier
    // would pass it unset fields.
    this.providePresenterProvider = DoubleCheck.provider(EditUserInfoActivityModule_ProvidePresenterFactory.create(editUserInfoActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, httpServiceManagerProvider));
  }

  @Override
  public void inject(JDCEditUserInfoActivity jdcEditUserInfoActivity) {
    injectJDCEditUserInfoActivity(jdcEditUserInfoActivity);
  }

  private JDCEditUserInfoActivity injectJDCEditUserInfoActivity(JDCEditUserInfoActivity instance) {
    // Repeated inject() calls on this component give the activity the same presenter, because its
    // provider is DoubleCheck-wrapped.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditUserInfoActivityModule editUserInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder editUserInfoActivityModule(EditUserInfoActivityModule editUserInfoActivityModule) {
      // Null is rejected here, so build() only checks whether this setter was called at all.
      this.editUserInfoActivityModule = Preconditions.checkNotNull(editUserInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EditUserInfoActivityComponent build() {
      // Both requirements are checked before construction, so a component never exists with a
      // missing module or app component.
      Preconditions.checkBuilderRequirement(editUserInfoActivityModule, EditUserInfoActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEditUserInfoActivityComponent(editUserInfoActivityModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's httpServiceManager() method to the Provider interface that the
   * presenter factory expects.
   */
  private static class HttpServiceManagerProvider implements Provider<HttpServiceManager> {
    private final AppComponent appComponent;

    HttpServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpServiceManager get() {
      // A null from the app component becomes a NullPointerException with this message, not a null
      // dependency for the presenter.
      return Preconditions.checkNotNull(appComponent.httpServiceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
