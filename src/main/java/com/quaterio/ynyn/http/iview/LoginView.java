package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.UserBean;

/**
 * Login status string, then user info as a separate callback.
 */
public interface LoginView extends BaseView {
    void loginResult(String status);

    void getUserInfo(UserBean userBean);
}
