/*
 * Handler registered under ad type 0. It returns a white placeholder TextView.
 */
package com.quaterio.ynyn.view.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 默认的广告View
 */
@AdType()
public class DefaultAdLoadHandler implements AdLoadHandler {
    @Override
    public View loadAdView(Context context, ViewGroup container) {
        TextView view = new TextView(context);
        view.setText("我是默认的广告类型我还没有实现");
        view.setTextColor(Color.WHITE);

        // The view is only returned and is never added to the container here.
        return view;
    }
}
