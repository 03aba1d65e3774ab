/*
 * Builds the dependency graph for the personal-info screen, following the same pattern as the
 * nickname screen's graph. The Builder takes the screen's module and the app component, and
 * initialize wires the providers once. inject then sets the screen's presenter. The disposable,
 * view binding and presenter are cached per component instance, while UserApi is requested from
 * the app component on each get().
 */
package com.quaterio.ynyn.module.user.edit.person;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerEditPersonInfoActivityComponent implements EditPersonInfoActivityComponent {
  private Provider<EditPersonInfoActivityConstants.MvpView> provideActivityProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<EditPersonInfoActivityConstants.MvpPresenter> providePresenterProvider;

  private Provider<UserApi> userApiProvider;

  private DaggerEditPersonInfoActivityComponent(
    EditPersonInfoActivityModule editPersonInfoActivityModuleParam, AppComponent appComponentParam) {
    initialize(editPersonInfoActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditPersonInfoActivityModule editPersonInfoActivityModuleParam,
      final AppComponent appComponentParam) {
    // The two cached providers must exist before the presenter factory is created below, because
    // that factory takes them as arguments.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(EditPersonInfoActivityModule_ProvideCompositeDisposableFactory.create(editPersonInfoActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(EditPersonInfoActivityModule_ProvideActivityFactory.create(editPersonInfoActivityModuleParam));
    // Left uncached, so every get() returns whatever the app component supplies at that moment.
    this.userApiProvider = new UserApiProvider(appComponentParam);
    // The presenter is built on the first get() and reused after that for this component.
    this.providePresenterProvider = DoubleCheck.provider(EditPersonInfoActivityModule_ProvidePresenterFactory.create(editPersonInfoActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, userApiProvider));
  }

  @Override
  public void inject(JDCEditPersonInfoActivity activity) {
    injectJDCEditPersonInfoActivity(activity);
  }

  private JDCEditPersonInfoActivity injectJDCEditPersonInfoActivity(
      JDCEditPersonInfoActivity instance) {
    // Sets mPresenter on the activity; repeating inject with the same component sets the same
    // presenter again.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditPersonInfoActivityModule editPersonInfoActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder editPersonInfoActivityModule(
        EditPersonInfoActivityModule editPersonInfoActivityModule) {
      // Rejects a null module immediately with a NullPointerException.
      this.editPersonInfoActivityModule = Preconditions.checkNotNull(editPersonInfoActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required: a missing module or a missing app component throws
     * IllegalStateException naming the missing class, checked in that order.
     */
    public EditPersonInfoActivityComponent build() {
      if (editPersonInfoActivityModule == null) {
        throw new IllegalStateException(EditPersonInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditPersonInfoActivityComponent(editPersonInfoActivityModule, appComponent);
    }
  }

  private static class UserApiProvider implements Provider<UserApi> {
    private final AppComponent appComponent;

    UserApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserApi get() {
      // A null UserApi from the app component fails here with this message instead of being passed
      // on to the presenter.
      return Preconditions.checkNotNull(appComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
