/*
 * Callback interface for an image token string, a UserEditInfo result and a data-less update
 * confirmation.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.UserEditInfo;

public interface EditInfoView extends BaseView {
    void getHeadImgToken(String token);

    void getEditUserInfo(UserEditInfo userEditInfo);

    void updateUserInfo();
}
