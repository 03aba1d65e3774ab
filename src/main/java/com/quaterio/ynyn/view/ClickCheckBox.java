/*
 * A checkbox on which taps run only the click listener and leave any change of the checked state
 * to that listener.
 */
package com.quaterio.ynyn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * @description :
 * checkbox 复写performclick()
 * performClick() 只触发点击监听，不切换check状态
 */
public class ClickCheckBox extends AppCompatCheckBox {


    public ClickCheckBox(Context context) {
        super(context);
    }

    public ClickCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // callOnClick skips the toggle, the click sound and the accessibility event of the default
        // performClick. It returns true only when a listener is set.
        return callOnClick();
    }
}
