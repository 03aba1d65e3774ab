package com.quaterio.ynyn.module.authentication.identitycard;

import com.quaterio.ynyn.bean.RealAuthInfo;
import com.quaterio.ynyn.http.iview.RealAuthView;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * 身份证认证: the view takes the image tokens, the auth state and the update result of
 * RealAuthView.
 */
public interface IdentityCardActivityConstants {
    interface MvpView extends AbstractContentView<String>, RealAuthView {

    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * 获取实名认证状态
         */
        void getRealAuthState();

        /**
         * 获取图片1(正面)的上传token
         */
        void uploadImgToken1(String area, String key);

        /**
         * 获取图片2(背面)的上传token
         */
        void uploadImgToken2(String area, String key);

        /**
         * 上传实名认证信息
         */
        void updateRealAuthInfo(RealAuthInfo realAuthInfo);
    }
}
