/*
 * Builds the dependency graph for the nickname screen: a Builder collects the screen's module and
 * the app-level component, initialize wires the providers, and inject hands the screen its
 * presenter. The presenter, its CompositeDisposable and the view binding are each cached for the
 * life of one component instance. UserApi is instead fetched from the app component on every
 * request. Both Builder inputs must be set before build, and inject reads the same cached
 * presenter on every call.
 */
package com.quaterio.ynyn.module.user.edit.nickname;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.root.AbstractMvpActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerEditNickNameActivityComponent implements EditNickNameActivityComponent {
  private Provider<EditNickNameActivityConstants.MvpView> provideActivityProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  private Provider<EditNickNameActivityConstants.MvpPresenter> providePresenterProvider;

  private Provider<UserApi> userApiProvider;

  private DaggerEditNickNameActivityComponent(
    EditNickNameActivityModule editNickNameActivityModuleParam, AppComponent appComponentParam) {
    initialize(editNickNameActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditNickNameActivityModule editNickNameActivityModuleParam,
      final AppComponent appComponentParam) {
    // The disposable and activity providers are assigned before the presenter factory below
    // receives them; reversing the order would hand that factory null providers.
    this.provideCompositeDisposableProvider = DoubleCheck.provider(EditNickNameActivityModule_ProvideCompositeDisposableFactory.create(editNickNameActivityModuleParam));
    this.provideActivityProvider = DoubleCheck.provider(EditNickNameActivityModule_ProvideActivityFactory.create(editNickNameActivityModuleParam));
    // Not wrapped in DoubleCheck, so each get() asks the app component again instead of caching
    // the result.
    this.userApiProvider = new UserApiProvider(appComponentParam);
    // DoubleCheck makes the presenter a single instance per component, built lazily on the first
    // get() from the three providers above.
    this.providePresenterProvider = DoubleCheck.provider(EditNickNameActivityModule_ProvidePresenterFactory.create(editNickNameActivityModuleParam, provideCompositeDisposableProvider, provideActivityProvider, userApiProvider));
  }

  @Override
  public void inject(JDCEditNickNameActivity activity) {
    injectJDCEditNickNameActivity(activity);
  }

  private JDCEditNickNameActivity injectJDCEditNickNameActivity(JDCEditNickNameActivity instance) {
    // The first get() creates the presenter; any later injection through the same component
    // receives that same instance.
    AbstractMvpActivity_MembersInjector.injectMPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EditNickNameActivityModule editNickNameActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder editNickNameActivityModule(
        EditNickNameActivityModule editNickNameActivityModule) {
      // A null module fails right here with a NullPointerException rather than later inside a
      // factory.
      this.editNickNameActivityModule = Preconditions.checkNotNull(editNickNameActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The setters already reject null, so these checks only catch a setter that was never called;
     * for example, omitting appComponent(...) throws IllegalStateException naming AppComponent.
     */
    public EditNickNameActivityComponent build() {
      if (editNickNameActivityModule == null) {
        throw new IllegalStateException(EditNickNameActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditNickNameActivityComponent(editNickNameActivityModule, appComponent);
    }
  }

  private static class UserApiProvider implements Provider<UserApi> {
    private final AppComponent appComponent;

    UserApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserApi get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(appComponent.userApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
