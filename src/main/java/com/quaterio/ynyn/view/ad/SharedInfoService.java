package com.quaterio.ynyn.view.ad;

import com.quaterio.ynyn.utils.SharedPreferenceUtil;

/**
 * Persists whether the user accepted the protocol, under the key "protocol".
 */
public class SharedInfoService {
    private static final String PROTOCOL = "protocol";

    public static void setIsAgreeProtocol(boolean boo) {
        SharedPreferenceUtil.setProtocol(PROTOCOL, boo);
    }


    public static boolean isAgreeProtocol() {
        return SharedPreferenceUtil.getProtocol(PROTOCOL);
    }
}
