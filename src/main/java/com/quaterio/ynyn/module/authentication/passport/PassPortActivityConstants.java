package com.quaterio.ynyn.module.authentication.passport;

import com.quaterio.ynyn.bean.RealAuthInfo;
import com.quaterio.ynyn.http.iview.PassPortView;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * 护照认证: the view takes the image token, the auth state and the update result of PassPortView.
 */
public interface PassPortActivityConstants {
    interface MvpView extends AbstractContentView<String>, PassPortView {

    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取实名认证状态
         */
        void getRealAuthState();

        /**
         * 获取证件图的上传token
         */
        void uploadImgToken(String area, String key);

        /**
         * 上传护照认证信息
         */
        void updatePassPortInfo(RealAuthInfo realAuthInfo);
    }
}
