/*
 * A FrameLayout that hosts one ad loader, chosen by its adType XML attribute. The constructor
 * reads the attribute, gets a handler from AdLoadHandlerContext and starts the first load right
 * away. Every child added to it gets a fade-in animation. The public lifecycle methods pass
 * straight through to the handler and do nothing once onRelease has set it to null, so doLoadAd
 * cannot revive a released view.
 */
package com.quaterio.ynyn.view.ad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.quaterio.ynyn.R;

public class CustomAdView extends FrameLayout {

    public static final int SIMPLE_BANNER = 1;
    public static final int REWARD_VIDEO = 2;
    public static final int STREAM = 3;
    public static final int BANNER = 4;
    public static final int SPREAD = 5;
    public static final int PULL_PAGE_VIDEO = 6;
    /**
     * Stays 0 when the view is built in code with no attributes.
     */
    private int adType = 0;
    private AdLoadHandler handler;

    public CustomAdView(Context context) {
        this(context, null);
    }

    public CustomAdView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Handlers that add their own views to this container, such as BannerAdLoadHandler, also pass
     * through these overrides and get the animation.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addAniToView(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addAniToView(child);
        super.addView(child, index, params);
    }


    private void addAniToView(View child) {
        if (child == null) {
            return;
        }
        // The animation set here runs when the child is first drawn.
        child.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in));
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAdView, 0, 0);
            // Reads the adType attribute, defaulting to 0 when it is absent.
            adType = arr.getInt(R.styleable.CustomAdView_adType, 0);
            arr.recycle();
        }
        // The handler is created and its first load starts during construction, so an inflated
        // view begins loading at once.
        handlerAdType(context);
    }

    private void handlerAdType(Context context) {
        // The guard keeps one handler per view; onRelease clears it, but nothing here calls
        // handlerAdType again.
        if (handler == null) {
            handler = AdLoadHandlerContext.createAdViewHandler(adType);
            if (handler != null) {
                View adView = handler.loadAdView(context, this);
                // Only a view that has no parent is added, because adding a view that already has
                // one throws IllegalStateException. Banner handlers return null here since they
                // attach their view themselves.
                if (adView != null && adView.getParent() == null) {
                    addView(adView);
                }
            }

        }

    }

    public void setOnAdLoadResult(OnAdLoadResult onAdLoadResult) {
        if (handler != null) {
            handler.setOnAdLoadResult(onAdLoadResult);
        }
    }


    public void onPause() {
        if (handler != null) {
            handler.onPause();
        }
    }

    public void onRelease() {
        // Ad views are detached first and then the handler is released so it can destroy them;
        // clearing handler afterwards turns every forwarding method into a no-op.
        removeAllViews();
        if (handler != null) {
            handler.onRelease();
        }
        handler = null;
    }


    public void onResume() {
        if (handler != null) {
            handler.onResume();
        }
    }

    public void onRetryAction() {
        if (handler != null) {
            handler.onRetryAction();
        }
    }

    public void doLoadAd() {
        // A GONE view is made visible before reloading. The returned view is ignored here, so a
        // handler must attach its own views.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        if (handler != null) {
            handler.loadAdView(getContext(), this);
        }
    }

    public void setNextAction(SpreadVideoAdLoadHandler.NextAction nextAction) {
        if (handler != null) {
            handler.setNextAction(nextAction);
        }
    }

    public interface OnAdLoadResult {
        /**
         * isLoadSuccess is true when an ad was received and false when none was.
         */
        void onAdLoadResult(boolean isLoadSuccess);
    }
}
