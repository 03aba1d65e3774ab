/*
 * Callback interface receiving the VideoTagBean list that VideoTagPresentImpl fetches; errors
 * arrive through the BaseView contract.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.VideoTagBean;

import java.util.List;

public interface VideoTagView extends BaseView {
    void getTagList(List<VideoTagBean> videoTagBeans);
}
