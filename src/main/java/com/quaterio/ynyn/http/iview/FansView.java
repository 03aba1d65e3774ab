/*
 * Callback interface receiving a list of ConcernOrFansBean entries, without the hasMore flag that
 * ConcernView carries.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.ConcernOrFansBean;

import java.util.List;

public interface FansView extends BaseView {
    void getMyFansList(List<ConcernOrFansBean> fansList);
}
