/*
 * Stores and reads whether the user agreed to the protocol, keeping the flag through
 * SharedPreferenceUtil under the fixed key "protocol".
 */
package com.quaterio.ynyn.view.ad;

import com.quaterio.ynyn.utils.SharedPreferenceUtil;

public class SharedInfoService {
    private static final String PROTOCOL = "protocol";

    public static void setIsAgreeProtocol(boolean agreed) {
        SharedPreferenceUtil.setProtocol(PROTOCOL, agreed);
    }


    public static boolean isAgreeProtocol() {
        return SharedPreferenceUtil.getProtocol(PROTOCOL);
    }
}
