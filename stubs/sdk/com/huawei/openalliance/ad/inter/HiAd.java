// Stand-in for the Huawei PPS ad SDK's HiAd: keeps the user-info switch; no ad is ever loaded.
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    /** The SDK's "no ad" error code, which every stand-in load reports. */
    public static final int ERROR_NO_AD = 204;

    private static final HiAd INSTANCE = new HiAd();

    private boolean userInfoEnabled;

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
        userInfoEnabled = enable;
    }
}
