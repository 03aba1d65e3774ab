package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.UserBean;

/**
 * Login token string, then user info as a separate callback.
 */
public interface LoginView extends BaseView {
    void loginResult(String token);

    void getUserInfo(UserBean userBean);
}
