/*
 * Callback interface that receives a list of UserLevel entries, extending the BaseView contract.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.UserLevel;

import java.util.List;

public interface LevelListView extends BaseView {
    void getLevelList(List<UserLevel> levelBeanList);
}
