package com.quaterio.ynyn.module.home.adapter;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaterio.ynyn.R;

/**
 * Row that hosts a TTNativeExpressAd's view inside layout_adv.
 */
class VideoAdViewHolder extends RecyclerView.ViewHolder {

    private FrameLayout layoutAd;

    VideoAdViewHolder(View itemView) {
        super(itemView);
        layoutAd = itemView.findViewById(R.id.layout_adv);
    }

    void updateViewData(TTNativeExpressAd ttExpressAd) {
        if (ttExpressAd == null || layoutAd == null) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The ad is attached only once. A holder that already has a child keeps it, even when it
        // is later given a different ad.
        if (layoutAd.getChildCount() == 0) {
            View expressAdView = ttExpressAd.getExpressAdView();
            // A view can have only one parent, so the ad view is detached from its previous
            // FrameLayout first. Otherwise addView would throw IllegalStateException.
            ViewParent adParent = expressAdView.getParent();
            if (adParent instanceof FrameLayout) {
                ((FrameLayout) adParent).removeView(expressAdView);
            }
            layoutAd.addView(expressAdView, layoutParams);
        }
    }
}
