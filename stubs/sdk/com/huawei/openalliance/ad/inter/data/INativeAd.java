// Stand-in for the Huawei PPS ad SDK's INativeAd: the loaded native ad type (the stand-in never
// loads one).
package com.huawei.openalliance.ad.inter.data;

import java.util.List;

public interface INativeAd {
    List<ImageInfo> getImageInfos();

    int getCreativeType();

    boolean isClicked();

    String getTitle();

    String getLabel();

    String getCta();

    AppInfo getAppInfo();
}
