/*
 * Callback interface with one data-less method, reportResult, on top of BaseView.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

public interface ReportVideoView extends BaseView {
    void reportResult();
}
