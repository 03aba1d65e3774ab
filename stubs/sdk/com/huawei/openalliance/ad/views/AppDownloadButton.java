// Stand-in for the Huawei PPS ad SDK's AppDownloadButton: a plain Button; there is no download
// whose status it could show.
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshStatus() {
    }
}
