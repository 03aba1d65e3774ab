/*
 * Callback interface that receives an ActiveState result, on top of the BaseView contract.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.ActiveState;

public interface ActiveView extends BaseView {
    void getActiveState(ActiveState activeState);
}
