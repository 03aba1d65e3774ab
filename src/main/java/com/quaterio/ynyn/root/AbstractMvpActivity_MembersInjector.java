/*
 * The presenter provider is stored once, and each injectMembers call takes one presenter from it
 * and writes it into the protected mPresenter field through the static injectMPresenter. The write
 * compiles because this class shares the package with AbstractMvpActivity. The type parameters
 * mirror the activity's, so the provided presenter matches the field type.
 */
package com.quaterio.ynyn.root;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AbstractMvpActivity.mPresenter; the screens' Dagger components call injectMPresenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractMvpActivity_MembersInjector<V extends AbstractView, P extends AbstractPresenter<V>> implements MembersInjector<AbstractMvpActivity<V, P>> {
  private final Provider<P> mPresenterProvider;

  public AbstractMvpActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <V extends AbstractView, P extends AbstractPresenter<V>> MembersInjector<AbstractMvpActivity<V, P>> create(
      Provider<P> mPresenterProvider) {
    return new AbstractMvpActivity_MembersInjector<V, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractMvpActivity<V, P> instance) {
    // Injecting the same activity again replaces mPresenter with whatever the provider returns
    // next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <V extends AbstractView, P extends AbstractPresenter<V>> void injectMPresenter(
      AbstractMvpActivity<V, P> instance, P mPresenter) {
    // No null check here; a null presenter leaves mPresenter null, and
    // AbstractMvpActivity.onDestroy checks for that.
    instance.mPresenter = mPresenter;
  }
}
