/*
 * Callback interface that delivers one Version object to the implementing view.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.Version;

public interface VersionView extends BaseView {
    void getVersionInfo(Version version);
}
