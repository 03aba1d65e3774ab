/*
 * Callback interface that delivers one UserCardBean object to the implementing view.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.UserCardBean;

public interface UserCardView extends BaseView {
    void getUserCardResult(UserCardBean userCardBean);
}
