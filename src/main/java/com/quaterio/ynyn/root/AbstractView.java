/*
 * Default behaviour shared by view implementers: toasts that tolerate null text, loading and
 * page-status changes routed to AbstractActivity or AbstractFragment by a runtime type check, and
 * size helpers. It also has login and real-name checks read from stored preferences, and the jump
 * into another installed app through a custom-scheme link. Page status values are the four Status
 * constants, which LoadingStatus lists for annotation. getDialogViews lets a screen hand the
 * presenter the dialogs to dismiss when it is destroyed.
 */
package com.quaterio.ynyn.root;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.SaveProductViewsEvent;
import com.quaterio.ynyn.utils.LogHelper;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.LoadingStatusView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public interface AbstractView extends LogHelper {
    /**
     * 信息toast
     *
     * @param msg 信息内容
     */
    default void showInfoToast(String msg) {
        // A null message is shown as the text "null" rather than passed on; every toast method
        // below does the same.
        MineToast.info(msg == null ? "null" : msg);
    }

    /**
     * 信息toast
     *
     * @param msg        信息内容
     * @param duration   {@link MineToast}
     */
    default void showInfoToast(String msg, @MineToast.Duration int duration) {
        MineToast.info(msg == null ? "null" : msg, duration);
    }

    /**
     * 信息toast
     *
     * @param msg        信息内容
     * @param duration   {@link MineToast}
     * @param withIcon   if true, the toast shows its icon
     */
    default void showInfoToast(String msg, @MineToast.Duration int duration, boolean withIcon) {
        MineToast.info(msg == null ? "null" : msg, duration, withIcon);
    }

    /**
     * 错误toast
     *
     * @param msg 信息内容
     */
    default void showErrorToast(String msg) {
        MineToast.error(msg == null ? "null" : msg);
    }

    /**
     * 错误toast
     *
     * @param msg        信息内容
     * @param duration   {@link MineToast}
     */
    default void showErrorToast(String msg, @MineToast.Duration int duration) {
        MineToast.error(msg == null ? "null" : msg, duration);
    }

    /**
     * 错误toast
     *
     * @param msg        信息内容
     * @param duration   {@link MineToast}
     * @param withIcon   if true, the toast shows its icon
     */
    default void showErrorToast(String msg, @MineToast.Duration int duration, boolean withIcon) {
        MineToast.error(msg == null ? "null" : msg, duration, withIcon);
    }

    /**
     * 显示loading动画
     */
    default void showLoadingAni() {
        // Activities run their own loading animation and fragments switch to the loading page
        // status; any other implementer gets an error toast instead.
        if (this instanceof AbstractActivity) {
            ((AbstractActivity) this).showLoadingStatusAni();
        } else if(this instanceof AbstractFragment) {
            ((AbstractFragment)this).changePageStatus(Status.PAGE_STATUS_LOADING);
        } else {
            MineToast.error("只有AbstractActivity才支持动画控制");
        }
    }

    /**
     * 隐藏loading动画
     */
    default void hideLoadingAni() {
        if (this instanceof AbstractActivity) {
            ((AbstractActivity) this).hideLoadingStatusAni();
        } else if(this instanceof AbstractFragment) {
            ((AbstractFragment)this).hideLoadingStatusAni();
        } else {
            MineToast.error("只有AbstractActivity才支持动画控制");
        }
    }

    /**
     * 将dp转化为px
     */
    default int dp2px(Activity activity, int dpValue) {
        // applyDimension multiplies by the display density and the cast truncates: 10 dp at
        // density 2.75 gives 27.5, returned as 27.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, dpValue, outMetrics);
    }

    /**
     * 改变当前页面状态
     */
    default void changeViewPageStatus(int pageStatus) {
        if (this instanceof AbstractActivity) {
            AbstractActivity activity = (AbstractActivity)this;
            // Skipped when the status is unchanged, so repeated calls do not redo the page switch.
            if(activity.getCurStatus() != pageStatus)
                activity.changePageStatus(pageStatus);
        } else if(this instanceof AbstractFragment) {
            AbstractFragment fragment = (AbstractFragment)this;
            if(fragment.getCurStatus() != pageStatus)
                fragment.changePageStatus(pageStatus);
        } else {
            MineToast.error("只有AbstractActivity才支持动画控制");
        }
    }

    /**
     * 改变当前页面状态至加载状态
     */
    default void changeViewPageStatusToLoading() {
        changeViewPageStatus(Status.PAGE_STATUS_LOADING);
    }

    /**
     * 改变当前页面状态至成功状态
     */
    default void changeViewPageStatusToSuccess() {
        changeViewPageStatus(Status.PAGE_STATUS_SUCCESS);
    }

    /**
     * 改变当前页面状态至失败状态
     */
    default void changeViewPageStatusToFailed() {
        changeViewPageStatus(Status.PAGE_STATUS_FAILED);
    }

    /**
     * 改变当前页面状态至网络异常状态
     */
    default void changeViewPageStatusToNetError() {
        changeViewPageStatus(Status.PAGE_STATUS_NETWORK_ERROR);
    }

    /**
     * 测量主页视频的宽高
     *
     * @return 宽，高
     */
    default Pair<Integer, Integer> measureHomeVideoWidthAndHeight(View measureView) {
        // Measured sizes are zero until the view has gone through a measure pass, so call this
        // after layout.
        int width = measureView.getMeasuredWidth();
        int height = measureView.getMeasuredHeight();
        return Pair.create(width, height);
    }

    /**
     * 测量页面宽高
     *
     * @return 宽，高
     */
    default Pair<Integer, Integer> measurePageWidthAndHeight(Activity activity) {
        // A null activity yields (0, 0) instead of throwing.
        if (activity == null)
            return Pair.create(0, 0);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return Pair.create(width, height);
    }

    /**
     * 通用跳转到主平台app的方法
     *
     * @param context    上下文
     * @param goodsId    商品id
     * @param productId  商品浏览记录id,不为空时发送浏览事件
     * @param userId     用户id
     * @param runOnError 执行错误操作,不提供就执行默认
     */
    static void jumpToTmg(Context context, String goodsId, String productId, String userId, Function1<Exception, Boolean> runOnError) {
        if (context == null) return;

        // If the target package is missing, the user is sent to a download page and nothing else
        // happens.
        if (!checkPackInfo(context, "com.taimukeji.taimu")) {
            MineToast.error("请先去下载安装主平台app");
            Uri uri = Uri.parse("http://download.example");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            context.startActivity(intent);
            return;
        }

        String tmgUrl = convertTmgUrl(goodsId, userId);
        // convertTmgUrl returns an empty string only when encoding fails.
        if (tmgUrl.isEmpty()) {
            MineToast.error("跳转失败");
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(tmgUrl));
            intent.addCategory("android.intent.category.DEFAULT");
            // Restricting the intent to one package means only that app can handle the link; if it
            // cannot, startActivity throws and the catch below runs.
            intent.setPackage("com.taimukeji.taimu");
            context.startActivity(intent);
            // The view event is posted only after the launch returned normally and only when there
            // is a product id; a null goodsId is sent as an empty string.
            if(productId != null)
                EventBus.getDefault().post(new SaveProductViewsEvent(productId, goodsId == null ? "" : goodsId, context.getClass()));
        } catch (Exception e) {
            if (runOnError != null) {
                // The Boolean returned by the callback is not used.
                runOnError.invoke(e);
            } else {
                MineToast.custom("跳转主平台应用失败,请确认下载安装最新版本", MineToast.TYPE_ERROR, Toast.LENGTH_SHORT, true, true);
            }
        }
    }

    /**
     * 通用Url格式转换
     * @param goodsId 商品id
     * @param userId 用户id
     * @return 字符串
     */
    static String convertTmgUrl(String goodsId, String userId) {
        String webUrl = "http://store.example";
        String url;
        // With a goods id the link opens that item's page with the user id, empty when null;
        // otherwise it opens the web root.
        if (goodsId != null) {
            url = String.format("%s/#/goods/%s?source=ynyn&user_id=%s", webUrl, goodsId, userId == null ? "" : userId);
        } else {
            url = String.format("%s/#/", webUrl);
        }

        try {
            // The whole address is percent-encoded so it travels as one query value: characters
            // such as ':', '/', '#', '?', '&' and '=' become %3A, %2F, %23, %3F, %26 and %3D.
            url = URLEncoder.encode(url, "utf-8");
            // The encoded address becomes the url parameter of the custom-scheme link that
            // jumpToTmg opens.
            return String.format("taimugu://goods?url=%s", url);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    static boolean checkPackInfo(Context context, String packName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; it
            // is swallowed and leaves packageInfo null, giving false.
            packageInfo = context.getPackageManager().getPackageInfo(packName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /**
     * 是否登录了
     *
     * @return true-登录了，false-没登录
     */
    default boolean isLogin() {
        return SharedPreferenceUtil.getLogin();
    }


    /**
     * 是否实名认证了
     *
     * @return true-认证了，false-没认证
     */
    default boolean isRealAuth() {
        UserBean loginUser = SharedPreferenceUtil.getLoginUser();
        // No stored user counts as not verified.
        if (loginUser == null) {
            return false;
        }
        // Only auth_type 1 or 2 counts as verified; every other value returns false.
        return 1 == loginUser.getAuth_type() || 2 == loginUser.getAuth_type();
    }

    /**
     * 页面状态
     */
    class Status {
        /**
         * Values 1 to 4 are what changeViewPageStatus compares against getCurStatus.
         */
        public static final int PAGE_STATUS_SUCCESS = 1;
        public static final int PAGE_STATUS_LOADING = 2;
        public static final int PAGE_STATUS_FAILED = 3;
        public static final int PAGE_STATUS_NETWORK_ERROR = 4;
    }

    /**
     * 获取dialogView
     * 需要自己在view层处理
     *
     * @return 需要手动释放的dialogView集合
     */
    default LoadingStatusView[] getDialogViews() {
        // Empty by default, so presenter onDestroy dismisses nothing; override to return dialogs
        // that must be closed along with the presenter.
        return new LoadingStatusView[0];
    }
}
