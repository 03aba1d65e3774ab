package com.quaterio.ynyn.module.user.edit.userInfo;

import com.quaterio.ynyn.bean.UserEditInfo;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

import java.util.Map;

/**
 * Contract for the profile form. The loaded profile arrives through onDataLoad.
 */
public interface EditUserInfoActivityConstants {
    interface MvpView extends AbstractContentView<UserEditInfo> {
        /**
         * Receives the upload token for the new avatar.
         */
        void getHeadImgToken(String token);

        void updateUserInfo();
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取编辑页的用户资料
         */
        void getUserEditInfo();

        /**
         * 获取头像上传的token
         */
        void uploadImgToken(String area, String key);

        void updateUserInfo(Map<String, Object> map);
    }
}
