/*
 * Shows a countdown hint just above an anchor view before recording starts. show resets any
 * running countdown and displays 3, then an RxJava interval ticks once a second down to 0; on
 * completion it dismisses the window and invokes the dismiss callback. The subscription is kept in
 * a CompositeDisposable, so cancelWindow or a new show stops a pending countdown before its
 * callback runs.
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
import com.quaterio.ynyn.utils.RxHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * 视频录制时长提示弹出框
 */
public class VideoLengthHintPopupWindow extends PopupWindow implements RxHelper {
    private final TextView tvTimeHint;
    /**
     * Invoked once each countdown completes; its String return value is ignored.
     */
    private Function0<String> dismissCallBack;
    private static final int COUNT_DOWN_TIME = 3;
    private CompositeDisposable compositeDisposable;

    public VideoLengthHintPopupWindow(Activity activity, Function0<String> dismissCallBack) {
        super(activity);
        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_video_length_hint, viewGroup, false);
        setContentView(view);
        tvTimeHint = view.findViewById(R.id.tv_time_hint);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.custom_pop_window_ani);
        compositeDisposable = new CompositeDisposable();
        this.dismissCallBack = dismissCallBack;

    }

    public void show(View anchor) {
        tvTimeHint.setText(convertTime(COUNT_DOWN_TIME));
        compositeDisposable.clear();
        // Shifts the drop-down up by the anchor's measured height plus 200 pixels so it sits above
        // the anchor; an anchor that has not been measured contributes 0.
        showAsDropDown(anchor, 0, -(anchor.getMeasuredHeight() + 200), Gravity.TOP);
        // interval(1, 1) emits 0, 1, 2 a second apart and take(3) stops after the third, so the
        // text goes 3, 2, 1, 0 via COUNT_DOWN_TIME - aLong - 1, and completion fires about three
        // seconds after show. Errors are swallowed, so the callback does not run if the stream
        // fails.
        Disposable disposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .take(COUNT_DOWN_TIME)
                .compose(bindOb())
                .subscribe(aLong -> {
                    tvTimeHint.setText(convertTime(COUNT_DOWN_TIME - aLong - 1));
                }, throwable -> {
                }, () -> {
                    dismiss();
                    dismissCallBack.invoke();
                });
        compositeDisposable.add(disposable);
    }

    private String convertTime(long time) {
        return String.format("%s秒后开始拍摄", time);
    }

    /**
     * Clearing the disposables stops the countdown, so dismissCallBack is not invoked after a
     * manual cancel.
     */
    public void cancelWindow() {
        dismiss();
        compositeDisposable.clear();
    }
}
