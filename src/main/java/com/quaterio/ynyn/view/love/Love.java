/*
 * Plays a like animation at the last touch point. Every ACTION_DOWN that reaches this layout is
 * copied and kept. showLove places a heart image above that point and runs a set of parallel
 * animators on it. The image pops in, tilts to a random angle and settles, then rises, fades and
 * grows, and is removed when the set ends. The static helpers build ObjectAnimators for scale,
 * translation, alpha and rotation with a given duration and start delay.
 */
package com.quaterio.ynyn.view.love;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaterio.ynyn.R;

import java.util.Random;

public class Love extends RelativeLayout {
    private Context mContext;
    private MotionEvent eventClick;
    /**
     * showLove picks one of these five angles at random as the heart's final tilt, in degrees.
     */
    float[] num = new float[]{-30, -20, 0, 20, 30};//图片旋转的角度

    public Love(Context context) {
        super(context);
        initView(context);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Love(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public MotionEvent getClickPosition(){
        return eventClick;
    }

    private long lastClickTime = 0;
    private long INTERVAL = 1000;

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The event is copied with obtain because the framework recycles the original after
            // dispatch, and showLove reads this copy later.
            eventClick = MotionEvent.obtain(ev);
            lastClickTime = System.currentTimeMillis();
        }
        // The touch is only recorded here, so dispatch to child views goes on unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Needs at least one earlier ACTION_DOWN, since the position is read from eventClick.
     */
    public void showLove() {
        final ImageView imageView = new ImageView(mContext);
        LayoutParams layoutParams = new LayoutParams(300, 300);
        // The 300x300 image is centered on the touch x with its bottom edge at the touch y. For
        // example, a touch at (500, 800) gives margins 350 and 500, so the image spans x 350 to
        // 650 and y 500 to 800.
        layoutParams.leftMargin = (int) eventClick.getX()-150;
        layoutParams.topMargin = (int) eventClick.getY() - 300;
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.sp_dianzanhou_da));
        imageView.setLayoutParams(layoutParams);
        addView(imageView);

        AnimatorSet animatorSet = new AnimatorSet();
        // All animators start together and are staggered by their delays. From 0 to 100 ms the
        // image scales from 2 to 0.9 and fades in. From 150 to 200 ms it scales back to 1. From
        // 400 ms it rises 600 px over 800 ms, fades out over 300 ms and grows to 3x over 700 ms,
        // so the set lasts about 1200 ms.
        animatorSet.play(scale(imageView, "scaleX", 2f, .9f, 100, 0))
                .with(scale(imageView, "scaleY", 2f, .9f, 100, 0))
                .with(rotation(imageView, 0, 0, num[new Random().nextInt(num.length)]))
                .with(alpha(imageView, 0, 1, 100, 0))
                .with(scale(imageView, "scaleX", .9f, 1, 50, 150))
                .with(scale(imageView, "scaleY", .9f, 1, 50, 150))
                .with(translationY(imageView, 0, -600, 800, 400))
                .with(alpha(imageView, 1f, 0, 300, 400))
                .with(scale(imageView, "scaleX", 1, 3f, 700, 400))
                .with(scale(imageView, "scaleY", 1, 3f, 700, 400));
        animatorSet.start();
        // The listener is added after start but fires only at the end. It removes the image so
        // that repeated likes do not leave views behind.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(imageView);
            }
        });
    }

    public static ObjectAnimator scale(View target, String scale, float start, float end, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, scale, start, end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator translationX(View target, float start, float end, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", start, end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator translationY(View target, float start, float end, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY", start, end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator alpha(View target, float start, float end, long duration, long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "alpha", start, end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * Unlike the other helpers, this one takes duration and delay before the values. Its
     * interpolator returns its input unchanged, which gives linear timing like the others.
     */
    public static ObjectAnimator rotation(View target, long duration, long delay, float... rotations) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "rotation", rotations);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(delay);
        objectAnimator.setInterpolator(new TimeInterpolator() {
            //插值器
            public float getInterpolation(float v) {
                return v;
            }
        });
        return objectAnimator;
    }
}
