/*
 * Callback interface receiving a list of ConcernOrFansBean entries together with a hasMore flag
 * for loading further entries.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.ConcernOrFansBean;

import java.util.List;

public interface ConcernView extends BaseView {
    void getMyConcernList(List<ConcernOrFansBean> concernList, boolean hasMore);
}
