package com.quaterio.ynyn.root;

import javax.inject.Inject;

/**
 * Screen with a Dagger-injected presenter. initComponent() must inject mPresenter; it runs in
 * onCreate before initView and initData.
 *
 * @param <V> the screen's view contract
 * @param <P> the screen's presenter contract
 */
public abstract class AbstractMvpActivity<V extends AbstractView, P extends AbstractPresenter<V>> extends AbstractActivity {
    @Inject
    protected P mPresenter;

    @Override
    protected abstract void initComponent();

    @Override
    protected void onDestroy() {
        // The presenter ends its subscriptions and dismisses the view's dialogs while the views are
        // still bound.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
