// Stand-in for the Huawei PPS ad SDK's AppInfo: the app a native ad promotes.
package com.huawei.openalliance.ad.inter.data;

public class AppInfo {
    private final String appName;

    public AppInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
