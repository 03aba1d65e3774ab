package com.quaterio.ynyn.base;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.di.component.DaggerFragmentComponent;
import com.quaterio.ynyn.di.component.FragmentComponent;
import com.quaterio.ynyn.di.module.FragmentModule;
import com.quaterio.ynyn.root.AbstractFragment;

/**
 * Old-style fragment: fields are injected through the shared FragmentComponent in initInject(),
 * and initEventAndData() runs once the views are bound.
 */
public abstract class BaseFragment extends AbstractFragment {

    protected abstract void initInject();

    protected abstract void initEventAndData();

    @Override
    protected void initComponent() {
        initInject();
    }

    @Override
    protected void initData() {
        initEventAndData();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }
}
