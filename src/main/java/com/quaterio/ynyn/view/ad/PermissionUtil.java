/*
 * Checks and requests Android runtime permissions. getDenyPermissions narrows a list to the
 * entries not yet granted, and verifyPermissions is true only when that narrowed list is empty.
 * requestPermissions asks the system for a list, and the answer comes back under the given request
 * code in the activity's result callback.
 */
package com.quaterio.ynyn.view.ad;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告和隐私协议需要的运行时权限
 */
public class PermissionUtil {

    /**
     * The four permissions the splash ad checks before it fetches.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // Below API 23 nothing is reported as denied, so this returns true there without checking
        // anything.
        return getDenyPermissions(activity, permissions).length == 0;
    }

    /**
     * The permissions of the list that are not granted yet (none below API 23).
     */
    public static String[] getDenyPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Runtime permission checks exist only from API 23. On older releases permissions are
        // granted at install time, so the list stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 the request is skipped, so no result callback follows.
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
