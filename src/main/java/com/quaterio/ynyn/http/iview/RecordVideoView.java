/*
 * Callback interface receiving a list of VideoBean entries through getRecordVideoList, extending
 * the BaseView contract.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.VideoBean;

import java.util.List;

public interface RecordVideoView extends BaseView {
    void getRecordVideoList(List<VideoBean> videoBeanList);
}
