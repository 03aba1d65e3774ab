/*
 * Hosts a TTNativeExpressAd's express view inside the cell's layout_adv container, moving the view
 * into this cell when it is bound.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaterio.ynyn.R;

class VideoAdViewHolder extends RecyclerView.ViewHolder {

    private FrameLayout layoutAd;

    VideoAdViewHolder(View itemView) {
        super(itemView);
        // May be null if the inflated layout lacks layout_adv; updateViewData then does nothing.
        layoutAd = itemView.findViewById(R.id.layout_adv);
    }

    void updateViewData(TTNativeExpressAd ttExpressAd) {
        if (ttExpressAd == null || layoutAd == null) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The ad view is attached only when the holder is not already showing it. A view from a
        // previously bound ad is removed first.
        View expressAdView = ttExpressAd.getExpressAdView();
        if (layoutAd.getChildCount() == 0 || layoutAd.getChildAt(0) != expressAdView) {
            layoutAd.removeAllViews();
            // A view can have only one parent, and addView throws otherwise, so a FrameLayout
            // parent is detached first; parents of other types are left as they are.
            ViewParent adParent = expressAdView.getParent();
            if (adParent instanceof FrameLayout) {
                ((FrameLayout) adParent).removeView(expressAdView);
            }
            layoutAd.addView(expressAdView, layoutParams);
        }
    }
}
