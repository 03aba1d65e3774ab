/*
 * Pops an image up at the last recorded touch point and plays a short animation on it before
 * removing it. updateMotionEvent stores the touch position, and showLove adds a 300x300 ImageView
 * above that point and runs an AnimatorSet built from the static ObjectAnimator helpers. The
 * showing flag links the two: it is raised when an animation starts, freezes the stored
 * coordinates while raised, and is cleared by the end listener once the image is removed.
 */
package com.quaterio.ynyn.view.love;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaterio.ynyn.R;

import java.util.Random;

public class LoveV2 extends RelativeLayout {

    private Context mContext;
    /**
     * Rotation angles in degrees, applied to the view's rotation property.
     */
    float[] num = {-30f, -20f, 0, 20, 30};

    public LoveV2(Context context) {
        super(context);
        initView(context);
    }

    public LoveV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoveV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }




    private void initView(Context context) {
        mContext = context;
    }



    /**
     * Last touch position in this layout's own coordinates, since MotionEvent.getX/getY are local
     * to the receiving view. Both start at zero.
     */
    private int x,y;
    private boolean showing = false;
    /**
     * 更新手指点击屏幕的坐标
     */
    public void updateMotionEvent(MotionEvent event) {
        // Keeps the coordinates fixed while an animation is playing, so the current heart's
        // position is not disturbed by new touches.
        if (showing) {
            return;
        }

        x = (int) event.getX();
        y = (int) event.getY();
    }


    public void showLove() {
        // (0,0) is treated as no touch recorded yet, so a tap exactly at the top-left corner also
        // shows nothing.
        if (x == 0 && y == 0) {
            return;
        }

        ImageView imageView = new ImageView(mContext);

        //设置创建的View的位置
        LayoutParams params = new LayoutParams(300,300);
        // Centres the image horizontally on the touch and puts its bottom edge on it; a touch at
        // (500, 800) gives margins 350 and 500, so the image spans x 350–650 and y 500–800.
        params.leftMargin = x - 150;
        params.topMargin = y - 300;
        imageView.setImageDrawable(getResources().getDrawable(R.mipmap.sp_dianzanhou_da));

        imageView.setLayoutParams(params);
        addView(imageView);

        //动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Same timeline as Love: shrink-in by 100 ms and settle by 200 ms. From 400 ms it rises
        // 600 px, fades out by 700 ms and grows to 3x by 1100 ms. nextInt(num.length) picks one of
        // the five angles.
        animatorSet
                .play(scale(imageView, "scaleX", 2, 0.9f, 100,0))
                .with(scale(imageView, "scaleY", 2, 0.9f,100,0))
                .with(rotation(imageView,0,0,num[new Random().nextInt(num.length)]))//旋转
                .with(alpha(imageView, 0, 1, 100,0))
                .with(scale(imageView, "scaleX", 0.9f, 1,50,150))
                .with(scale(imageView, "scaleY", 0.9f, 1,50,150))
                .with(translationY(imageView, 0,-600,800,400))
                .with(alpha(imageView, 1, 0,300,400))
                .with(scale(imageView, "scaleX", 1, 3, 700,400))
                .with(scale(imageView, "scaleY", 1, 3,700,400));
        // Raised before start so touches arriving during the animation are ignored.
        showing = true;
        animatorSet.start();

        // Attached after start, which still works because the set runs until 1100 ms and its end
        // is reported on a later frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes the finished image without requesting a new layout pass.
                removeViewInLayout(imageView);
                showing = false;
            }
        });

    }





    /**
     * propertyName must name a float property such as scaleX or scaleY; the delay is measured from
     * the moment the enclosing set starts.
     */
    public static ObjectAnimator scale(View view, String propertyName, float start, float end, long duration, long delayTime) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,propertyName,start,end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delayTime);
        anim.setDuration(duration);
        return anim;
    }
    public static ObjectAnimator translationX(View view, float start, float end, long duration, long delayTime) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,"translationX",start,end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delayTime);
        anim.setDuration(duration);
        return anim;
    }

    public static ObjectAnimator translationY(View view, float start, float end, long duration, long delayTime) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,"translationY",start,end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delayTime);
        anim.setDuration(duration);
        return anim;
    }

    public static ObjectAnimator alpha(View view, float start, float end, long duration, long delayTime) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view,"alpha",start,end);
        anim.setInterpolator(new LinearInterpolator());
        anim.setStartDelay(delayTime);
        anim.setDuration(duration);
        return anim;
    }


    /**
     * With a single value, ObjectAnimator starts from the property's current value; showLove
     * passes duration and delay 0, so the view snaps to the chosen angle at once. The lambda is an
     * identity, i.e. linear, interpolator.
     */
    public static ObjectAnimator rotation(View view, long duration, long delayTime, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "rotation", values);
        anim.setDuration(duration);
        anim.setStartDelay(delayTime);
        anim.setInterpolator(input -> input);
        return anim;
    }


}
