/*
 * Draws a circular progress ring. A full track circle is drawn first, then an arc over it that
 * starts at the top and runs clockwise for progress out of 100. setProgress clamps the value,
 * schedules a redraw and notifies the listener. onDraw fits both strokes inside the padding.
 */
package com.quaterio.ynyn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条 (0 - 100). Each setProgress reports the value to the listener, with end true once it
 * reaches 100.
 */
public class CircleProgressView extends View {

    private static final int MAX_PROGRESS = 100;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private int mProgress;
    private OnProgressListener onProgressListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#66FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFFFC107"));
        // Both paints start with a 10 px stroke until setBackWidth is called again.
        setBackWidth(10);
    }

    /**
     * 进度线条宽度 (px)
     */
    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: setProgress(150) stores 100 and reports end true, and setProgress(-5)
        // stores 0.
        mProgress = Math.max(0, Math.min(progress, MAX_PROGRESS));
        invalidate();
        if (onProgressListener != null) {
            // The listener fires on every call, even when the value is unchanged, so repeated
            // calls at 100 each report end true.
            onProgressListener.onProgressListener(mProgress, mProgress >= MAX_PROGRESS);
        }
    }


    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the width. With width 10
        // the path sits 5 px inside the padding, and the outer stroke edge lands exactly on it.
        float inset = backPaint.getStrokeWidth() / 2;
        rectF.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(rectF, 0, 360, false, backPaint);
        // -90 degrees is the top of the circle. The sweep is 360 * progress / 100, so progress 25
        // draws a clockwise quarter arc of 90 degrees.
        canvas.drawArc(rectF, -90, 360f * mProgress / MAX_PROGRESS, false, progressPaint);
    }

    public interface OnProgressListener {
        void onProgressListener(int mProgress, boolean end);
    }
}
