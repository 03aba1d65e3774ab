/*
 * Fragment base that calls finishAllRxLifeCycle right after the framework's onDestroyView, ending
 * rx work tied to the view.
 */
package com.quaterio.ynyn.root;

import androidx.fragment.app.Fragment;

import com.quaterio.ynyn.utils.RxLifeCycleManager;

/**
 * 继承此类实现自己的RxFragment,视图销毁时结束所有rx生命周期
 */
public abstract class AbstractRxLifeFragment extends Fragment implements RxLifeCycleManager {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        finishAllRxLifeCycle();
    }
}
