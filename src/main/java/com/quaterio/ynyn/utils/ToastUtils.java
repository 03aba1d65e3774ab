package com.quaterio.ynyn.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts for the recording/upload screens. They are shown through
 * {@link MineToast#info(String, int)}, which builds every toast from the application context, so
 * the context argument only marks the calling screen.
 */
public class ToastUtils {

    /** Short toast. */
    public static void s(Context context, String msg) {
        MineToast.info(msg, Toast.LENGTH_SHORT);
    }

    /** Long toast. */
    public static void l(Context context, String msg) {
        MineToast.info(msg, Toast.LENGTH_LONG);
    }
}
