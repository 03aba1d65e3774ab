/*
 * Each injectMembers call takes one presenter from the stored provider and assigns it to the
 * fragment's protected mPresenter through the static injectMPresenter. Being in the same package
 * as AbstractMvpFragment is what lets it reach that field. The V and P parameters follow the
 * fragment's, so the provided type fits the field.
 */
package com.quaterio.ynyn.root;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AbstractMvpFragment.mPresenter; the screens' Dagger components call injectMPresenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractMvpFragment_MembersInjector<V extends AbstractView, P extends AbstractPresenter<V>> implements MembersInjector<AbstractMvpFragment<V, P>> {
  private final Provider<P> mPresenterProvider;

  public AbstractMvpFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <V extends AbstractView, P extends AbstractPresenter<V>> MembersInjector<AbstractMvpFragment<V, P>> create(
      Provider<P> mPresenterProvider) {
    return new AbstractMvpFragment_MembersInjector<V, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractMvpFragment<V, P> instance) {
    // A second injection of the same fragment overwrites mPresenter with the provider's next
    // value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <V extends AbstractView, P extends AbstractPresenter<V>> void injectMPresenter(
      AbstractMvpFragment<V, P> instance, P mPresenter) {
    // The value is assigned unchecked; a null leaves mPresenter null, which
    // AbstractMvpFragment.onDestroy tolerates.
    instance.mPresenter = mPresenter;
  }
}
