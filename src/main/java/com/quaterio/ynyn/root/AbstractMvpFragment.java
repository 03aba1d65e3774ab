package com.quaterio.ynyn.root;

import javax.inject.Inject;

/**
 * Fragment with a Dagger-injected presenter. initComponent() must inject mPresenter; it runs in
 * onViewCreated before initView and initData.
 *
 * @param <V> the fragment's view contract
 * @param <P> the fragment's presenter contract
 */
public abstract class AbstractMvpFragment<V extends AbstractView, P extends AbstractPresenter<V>> extends AbstractFragment {
    @Inject
    protected P mPresenter;

    @Override
    protected abstract void initComponent();

    @Override
    public void onDestroy() {
        // The presenter ends its subscriptions and dismisses the view's dialogs while the views are
        // still bound.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
