package com.quaterio.ynyn.root;

import androidx.appcompat.app.AppCompatActivity;

import com.quaterio.ynyn.utils.RxLifeCycleManager;

/**
 * 继承此类实现自己的RxActivity,页面销毁时结束所有rx生命周期
 */
public abstract class AbstractRxLifeAppCompatActivity extends AppCompatActivity implements RxLifeCycleManager {
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the platform's onDestroy, so subclass teardown that runs before its super
        // call still sees live subscriptions.
        finishAllRxLifeCycle();
    }
}
