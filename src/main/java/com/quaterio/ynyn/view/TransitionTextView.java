/*
 * A PLTextView that never takes focus or clicks and has zero padding.
 */
package com.quaterio.ynyn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qiniu.pili.droid.shortvideo.PLTextView;

public class TransitionTextView extends PLTextView {

    public TransitionTextView(Context context) {
        // Delegates to the two-argument constructor, so both constructors apply the same settings.
        this(context, null);
    }

    public TransitionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setClickable(false);
        setPadding(0,0,0,0);
    }


}
