package com.quaterio.ynyn.module.user.edit.nickname;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.Map;

/**
 * Contract for the nickname editor. The view hears of a saved change through updateUserInfo.
 */
public interface EditNickNameActivityConstants {
    interface MvpView extends AbstractContentView<String> {
        void updateUserInfo();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * Sends the fields (masg, type, user_id) to user_masg_update.
         */
        void updateUserInfo(Map<String, Object> map);
    }
}
