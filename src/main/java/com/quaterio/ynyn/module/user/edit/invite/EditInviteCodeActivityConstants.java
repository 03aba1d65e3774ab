package com.quaterio.ynyn.module.user.edit.invite;

import com.quaterio.ynyn.bean.InviterInfoBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.Map;

/**
 * Contract for the invite code screen. The inviter found for the entered code arrives through
 * onDataLoad; a code that finds nobody arrives through inviterNotFound.
 */
public interface EditInviteCodeActivityConstants {
    interface MvpView extends AbstractContentView<InviterInfoBean> {
        void inviterNotFound(String msg);

        void updateUserInfo();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取介绍人信息
         */
        void getInviterInfo(String idNumber);

        /**
         * Sends the fields (masg, type, user_id) to user_masg_update.
         */
        void updateUserInfo(Map<String, Object> map);
    }
}
