package com.quaterio.ynyn.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device identifier sent as "uuid" by the feed while nobody is logged in.
 */
public class PhoneUtil {

    /**
     * Apps cannot read the IMEI from Android 10 on, so this gives the device's ANDROID_ID. Where
     * that is unset, it falls back to the same Build-derived id LifeFragment uses. Never null.
     */
    public static String getImeiString(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        return "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
    }
}
