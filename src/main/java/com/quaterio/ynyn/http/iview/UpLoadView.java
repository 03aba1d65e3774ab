/*
 * Callback interface for an upload result string and a list of LabelBean tags, extending the
 * BaseView contract.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.LabelBean;

import java.util.List;

public interface UpLoadView extends BaseView {

    void uploadResult(String s);

    void getTagList(List<LabelBean> labelBeanList);
}
