/*
 * Callback interface with one data-less method, pointVideo, on top of BaseView.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

public interface PointVideoView extends BaseView {
    void pointVideo();
}
