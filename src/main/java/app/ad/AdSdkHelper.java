/*
 * Static helpers around the TTAdSdk ad library and the device screen. getAdManager only hands out
 * the SDK's manager once the sdkInitialized flag is true, and that flag must be set elsewhere
 * first. The other methods are standalone probes that use reflection to detect vendor classes,
 * notch support and display cutouts, and they return false instead of propagating failures.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.Method;

public class AdSdkHelper {

    /**
     * Nothing here sets this flag. Until some caller sets it to true, getAdManager throws, and so
     * does constructing an AdSlot2, because its field initializer calls getAdManager.
     */
    public static boolean sdkInitialized = false;

    public static TTAdManager getAdManager() {
        if (sdkInitialized) {
            return TTAdSdk.getAdManager();
        } else {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by screen density, using 1 when density is zero or negative, then adds 0.5
        // before truncating so the result rounds: 101 px at density 2.0 gives 50.5 + 0.5 = 51.
        return (int) (pxValue / (scale > 0 ? scale : 1) + 0.5f);
    }

    public static boolean hasHuaweiNotch(Context context) {
        try {
            Class hwNotchSizeUtilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method hasNotchInScreen = hwNotchSizeUtilClass.getMethod("hasNotchInScreen");
            // The receiver argument is ignored for a static method, and a missing class, a missing
            // method or a null result ends in the catch, which returns false.
            return (boolean) hasNotchInScreen.invoke(hwNotchSizeUtilClass);
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isMiuiRom() {
        try {
            Class.forName("miui.os.Build");
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        boolean cutoutFlag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> windowInsets = Class.forName("android.view.WindowInsets");
                Method method = windowInsets.getMethod("getDisplayCutout");
                // If the decor view has no root insets yet, invoke gets a null receiver and
                // throws, and the catch logs it and leaves the result false.
                Object object = method.invoke(activity.getWindow().getDecorView().getRootWindowInsets());
                if (object != null) {
                    cutoutFlag = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cutoutFlag;
    }

    public static boolean isFtFeatureSupported(Context context) {
        try {
            Class<?> ftFeatureClass = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = ftFeatureClass.getMethod("isFeatureSupport", int.class);
            // Queries feature 32 by reflection, and any failure, including a null result, returns
            // false.
            return (boolean) method.invoke(ftFeatureClass, 32); //0x00000020
        } catch (Throwable e) {
            return false;
        }
    }

}
