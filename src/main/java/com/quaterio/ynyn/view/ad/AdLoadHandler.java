/*
 * Sets the contract that every ad loader follows. Only loadAdView must be written; the retry,
 * lifecycle, next-action and result-callback hooks do nothing by default. The static isHuaWeiPhone
 * picks the vendor branch that implementers take.
 */
package com.quaterio.ynyn.view.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface AdLoadHandler {

    default int px2dip(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 301 px at density 2.0 gives 150.5 + 0.5 = 151.0, and the int cast keeps 151.
        return (int) (px / scale + 0.5f); // 四舍五入
    }


    default void onRetryAction() {

    }

    default void onResume() {

    }

    default void onPause() {

    }

    static boolean isHuaWeiPhone() {
        return false;
    }

    default void setNextAction(SpreadVideoAdLoadHandler.NextAction nextAction) {

    }

    default  void setOnAdLoadResult(CustomAdView.OnAdLoadResult onAdLoadResult) {

    }

    default void onRelease() {

    }

    View loadAdView(Context context, ViewGroup container);
}
