/*
 * Callback interface with two independent results, a UserBean and a LoginBindState, each delivered
 * through its own method.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.LoginBindState;
import com.quaterio.ynyn.bean.UserBean;

public interface UserInfoView extends BaseView {
    void getUserInfo(UserBean userBean);
    void getLoginBindState(LoginBindState loginBindState);
}
