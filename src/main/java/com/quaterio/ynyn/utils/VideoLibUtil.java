/*
 * Loads the ynyn-video-lib native library at class initialization; both static methods are
 * implemented there.
 */
package com.quaterio.ynyn.utils;

public class VideoLibUtil {

    static {
        System.loadLibrary("ynyn-video-lib");
    }

    public static native String videoUrlDecode(String videoUrl, int type, int position);

    public static native String paramSignKey();
}
