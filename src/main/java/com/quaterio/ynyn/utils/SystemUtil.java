/*
 * Answers connectivity, debuggability and running-service questions through Android system
 * services. The Wi-Fi and mobile checks take their context from the MyApplication singleton, while
 * the other methods use the caller's context. Each method returns false when a system service or
 * the information it provides is missing, instead of throwing.
 */
package com.quaterio.ynyn.utils;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quaterio.ynyn.app.MyApplication;

import java.util.List;

/**
 * 系统相关工具类
 */

public class SystemUtil {
    //  判断WiFi是否链接
    public static boolean isWifiConnected() {
        boolean connected = false;

        ConnectivityManager connManager = (ConnectivityManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager is treated the same as an unconnected Wi-Fi network.
        NetworkInfo mWifi = connManager != null ? connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;

        if (mWifi != null && mWifi.isConnected()) {
            connected = true;
        }

        return connected;
    }

    //  判断移动网络是否链接
    public static boolean isMobileNetworkConnected() {
        boolean connected = false;

        ConnectivityManager connManager = (ConnectivityManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager is treated the same as an unconnected mobile network.
        NetworkInfo mMobile = connManager != null ? connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) : null;

        if (mMobile != null && mMobile.isConnected()) {
            connected = true;
        }

        return connected;
    }


    // 判断网络情况
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    // isAvailable reports that connectivity is possible, which can be true while
                    // the network is not yet connected.
                    return mNetworkInfo.isAvailable();
                }
            }
        }
        return false;
    }


    //  检查当前apk是否处于debug模式
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE mirrors the manifest's debuggable setting, which debug builds turn
            // on.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // For example, a null context throws here and is reported as not debuggable.
            return false;
        }
    }

    //  判断服务是否保持
    public static boolean isServiceRunning(Context mContext, Class<? extends Service> cls) {
        ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry; on recent Android versions the list holds only
        // the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am != null ? am.getRunningServices(Integer.MAX_VALUE) : null;
        if (services == null || services.size() <= 0) {
            return false;
        }

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            // Matches on the fully qualified class name of the service.
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
