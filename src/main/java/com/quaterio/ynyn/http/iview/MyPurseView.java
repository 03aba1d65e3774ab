/*
 * Callback interface that delivers one MyPurseInfo object to the implementing view.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.MyPurseInfo;

public interface MyPurseView extends BaseView {
    void getMyPurseInfo(MyPurseInfo myPurseInfo);
}
