// Stand-in for the Huawei PPS ad SDK's NativeVideoView: a FrameLayout holding only the preview
// image (no video is played).
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class NativeVideoView extends FrameLayout {
    private final ImageView previewImageView;

    public NativeVideoView(Context context) {
        this(context, null);
    }

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewImageView = new ImageView(context);
        addView(previewImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getPreviewImageView() {
        return previewImageView;
    }
}
