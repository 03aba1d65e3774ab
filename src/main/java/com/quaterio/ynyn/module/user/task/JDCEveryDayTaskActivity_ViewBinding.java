/*
 * Binds the activity's annotated view fields and click handler to the inflated layout, and later
 * clears them. The constructor looks up each view by id and fails if a view is absent or of the
 * wrong type. Clicks on the reason text, the back button and the sign image all go to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches those
 * listeners, and it can succeed only once per binding.
 */
package com.quaterio.ynyn.module.user.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ad.CustomAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class JDCEveryDayTaskActivity_ViewBinding implements Unbinder {
    private JDCEveryDayTaskActivity target;

    private View tvShowReasonView;
    private View backView;
    private View imgSignView;

    @UiThread
    public JDCEveryDayTaskActivity_ViewBinding(JDCEveryDayTaskActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JDCEveryDayTaskActivity_ViewBinding(final JDCEveryDayTaskActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
        // Looked up as a plain View first because it is both a bound field and a click source; the
        // typed cast follows.
        view = Utils.findRequiredView(source, R.id.tv_show_reason, "field 'tvShowReason' and method 'onViewClicked'");
        target.tvShowReason = Utils.castView(view, R.id.tv_show_reason, "field 'tvShowReason'", TextView.class);
        tvShowReasonView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks; for the sign image, the
        // activity's one-second check is a second guard on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.customAdView = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'customAdView'", CustomAdView.class);
        target.tvRewardStatus = Utils.findRequiredViewAsType(source, R.id.tv_reward_status, "field 'tvRewardStatus'", TextView.class);
        // The back and sign views have no fields in the activity, so only the listener is attached
        // and the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sign, "method 'onViewClicked'");
        imgSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JDCEveryDayTaskActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail early at the check above instead of
        // touching the already nulled views.
        this.target = null;

        target.title = null;
        target.img = null;
        target.tvName = null;
        target.imgTag = null;
        target.tvNumber = null;
        target.recyclerView = null;
        target.imgBanner = null;
        target.tvShowReason = null;
        target.customAdView = null;
        target.tvRewardStatus = null;

        // Removing the listeners drops the views' references back to the activity.
        tvShowReasonView.setOnClickListener(null);
        tvShowReasonView = null;
        backView.setOnClickListener(null);
        backView = null;
        imgSignView.setOnClickListener(null);
        imgSignView = null;
    }
}
