package com.quaterio.ynyn.utils;

import android.content.Context;

import com.quaterio.ynyn.root.AbstractView;

/**
 * Whether the share targets' client apps are installed.
 */
public class CheckAppUtil {

    /** @return true when WeChat is installed */
    public static boolean isWeixinAvilible(Context context) {
        return AbstractView.checkPackInfo(context, "com.tencent.mm");
    }

    /** @return true when QQ is installed */
    public static boolean isQQClientAvailable(Context context) {
        return AbstractView.checkPackInfo(context, "com.tencent.mobileqq");
    }
}
