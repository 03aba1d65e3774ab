/*
 * A text view that always reports itself as focused and ignores losing focus, so TextView
 * behaviour that needs focus, such as marquee scrolling, keeps running without real focus.
 */
package com.quaterio.ynyn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 滚动文本
 */
public class RollLightTextView extends AppCompatTextView {

    public RollLightTextView(Context context) {
        super(context);
    }

    public RollLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing focus is dropped here, so TextView's unfocus handling never runs.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public boolean isFocused() {
        return true;
    }

}
