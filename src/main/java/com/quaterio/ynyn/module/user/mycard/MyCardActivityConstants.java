package com.quaterio.ynyn.module.user.mycard;

import com.quaterio.ynyn.bean.UserCardBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * The card screen's contract: the view receives UserCardBean content through AbstractContentView,
 * and the presenter adds getUserCard to the base presenter methods.
 */
public interface MyCardActivityConstants {
    interface MvpView extends AbstractContentView<UserCardBean> {

    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取名片视图数据
         */
        void getUserCard();
    }
}
