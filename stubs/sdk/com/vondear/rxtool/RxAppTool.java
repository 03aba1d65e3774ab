// Stand-in for the RxTool helper library's RxAppTool: the app's own version from the
// PackageManager.
package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RxAppTool {

    /** The versionName, or null when the package can't be read. */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** The versionCode, or -1 when the package can't be read. */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
