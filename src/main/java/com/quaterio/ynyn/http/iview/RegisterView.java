/*
 * Callback interface with a data-less registration result, a token string from code login, and a
 * UserBean result.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.UserBean;

public interface RegisterView extends BaseView {
    void registerResult();
    void loginCodeResult(String token);
    void getUserInfo(UserBean userBean);
}
