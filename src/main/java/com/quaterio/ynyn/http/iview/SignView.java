package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.SignBean;

/**
 * The isRepair value the request was sent with is passed back next to the sign bean.
 */
public interface SignView extends BaseView {

    void addSign(SignBean signBean, int isRepair);
}
