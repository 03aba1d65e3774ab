/*
 * Full-screen permission prompt that closes on a tap outside its content panel and, from its
 * button, closes and then calls onGoToOpen; show places it at the bottom of the anchor's window
 * unless it is already showing.
 */
package com.quaterio.ynyn.view.popView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaterio.ynyn.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 视频发布权限申请弹出框
 */
public class VideoReleasePermissionPopupWindow extends PopupWindow {
    public VideoReleasePermissionPopupWindow(Activity activity, Function0<Unit> onGoToOpen) {
        super(activity);
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_video_relase_permission, viewGroup, false);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.custom_pop_window_ani);
        TextView tvGoToOpen = view.findViewById(R.id.tv_go_to_open);
        View llContent = view.findViewById(R.id.ll_content);
        // This empty listener consumes taps on the content panel so they do not reach the root
        // view's dismiss handler.
        llContent.setOnClickListener(v -> {
        });
        view.setOnClickListener(v -> dismiss());
        tvGoToOpen.setOnClickListener(v -> {
            dismiss();
            onGoToOpen.invoke();
        });
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void show(View anchor) {
        // Repeated calls while the window is visible are ignored.
        if (isShowing()) {
            return;
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
