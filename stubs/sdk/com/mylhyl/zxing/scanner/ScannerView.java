// Stand-in for the zxing scanner library's ScannerView: the scan screen's frame, a plain
// FrameLayout (decoding is done with zxing core by the screen).
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {
    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
