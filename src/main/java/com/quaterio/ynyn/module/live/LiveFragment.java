/*
 * Live tab screen that shows only its layout. initComponent builds a LiveFragmentComponent from
 * the application's AppComponent and a module holding this fragment as the view, then injects the
 * presenter into the base class.
 */
package com.quaterio.ynyn.module.live;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.root.AbstractMvpFragment;

/**
 * 直播（底部直播按钮，需登录）：暂无直播内容
 */
public class LiveFragment extends AbstractMvpFragment<LiveFragmentConstants.MvpView, LiveFragmentConstants.MvpPresenter>
        implements LiveFragmentConstants.MvpView {

    @Override
    protected void initComponent() {
        DaggerLiveFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .liveFragmentModule(new LiveFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }
}
