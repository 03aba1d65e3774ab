/*
 * Callback interface that delivers one EveryDayTask object to the implementing view.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.EveryDayTask;

public interface TodayTaskView extends BaseView {
    void getTodayTask(EveryDayTask everyDayTask);
}
