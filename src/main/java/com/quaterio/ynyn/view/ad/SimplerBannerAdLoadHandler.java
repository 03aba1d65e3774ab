/*
 * Handler registered under CustomAdView.SIMPLE_BANNER. Each call builds a new white placeholder
 * TextView.
 */
package com.quaterio.ynyn.view.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 自定义的广告加载类
 */
@AdType(adType = CustomAdView.SIMPLE_BANNER)
public class SimplerBannerAdLoadHandler implements AdLoadHandler {
    @Override
    public View loadAdView(Context context, ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("我是simple banner的广告类型我还没有实现");
        view.setTextColor(Color.WHITE);
        // The container is not touched, and the view is returned without a parent.
        return view;
    }
}
