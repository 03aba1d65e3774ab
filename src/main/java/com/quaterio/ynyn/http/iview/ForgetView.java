/*
 * Callback interface with one data-less method, forgetPwd, on top of BaseView.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

public interface ForgetView extends BaseView {
    void forgetPwd();
}
