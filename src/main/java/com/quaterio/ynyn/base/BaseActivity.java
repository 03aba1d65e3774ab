package com.quaterio.ynyn.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.di.component.ActivityComponent;
import com.quaterio.ynyn.di.component.DaggerActivityComponent;
import com.quaterio.ynyn.di.module.ActivityModule;
import com.quaterio.ynyn.root.AbstractActivity;

/**
 * Old-style screen without a presenter contract: its fields are injected through the shared
 * ActivityComponent in initInject(), which runs where AbstractActivity runs initComponent, before
 * initView.
 */
public abstract class BaseActivity extends AbstractActivity {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    protected abstract void initInject();

    @Override
    protected void initComponent() {
        initInject();
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * Only checks; asking for missing permissions is left to the caller, which passes the
     * request code it will use.
     *
     * @return true when every permission is granted
     */
    protected boolean checkReadPermissions(String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
