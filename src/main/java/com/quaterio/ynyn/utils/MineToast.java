/*
 * Builds and shows a colored toast with a custom layout from any code that can reach the
 * application. The public info, error, warning, success and custom methods fix the type, duration,
 * icon flag and centering, then pass them to initToast with the application context and call
 * show() on the result. initToast cancels the toast it showed last, builds a new one through
 * createToast and createToastView, and keeps it in mToast for the next call to cancel. The view is
 * an inflated layout with a tinted nine-patch frame, an optional icon and white condensed text.
 */
package com.quaterio.ynyn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

@SuppressWarnings("unused")
public class MineToast {

    /**
     * Type codes read by the switch in initToast, which picks the frame color and icon drawable
     * for each.
     */
    public static final int TYPE_INFO = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_WARNING = 3;
    public static final int TYPE_SUCCESS = 4;

    /**
     * Lets lint reject int arguments for type parameters that are not one of the four type
     * constants.
     */
    @IntDef({TYPE_INFO, TYPE_ERROR, TYPE_WARNING, TYPE_SUCCESS})
    @interface ToastType {
    }

    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    /**
     * Parsed once when the class loads; text is always this color, whatever the type.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static final int ERROR_COLOR = Color.parseColor("#FD4C5B");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");

    /**
     * Holds the last toast weakly so this static field does not keep it alive. initToast reads and
     * replaces it under the class lock; volatile makes the new reference visible to other threads.
     */
    @SuppressLint("StaticFieldLeak")
    private volatile static WeakReference<Toast> mToast;

    /**
     * The shorter overloads default to Toast.LENGTH_SHORT, an icon and the system's default
     * position.
     */
    public static void info(@NonNull String content) {
        initToast(getContext(), TYPE_INFO, content, Toast.LENGTH_SHORT, true, false).show();
    }

    public static void info(@NonNull String content, @Duration int duration) {
        initToast(getContext(), TYPE_INFO, content, duration, true, false).show();
    }

    public static void info(@NonNull String content, @Duration int duration, boolean withIcon) {
        initToast(getContext(), TYPE_INFO, content, duration, withIcon, false).show();
    }

    public static void error(@NonNull String content) {
        initToast(getContext(), TYPE_ERROR, content, Toast.LENGTH_SHORT, true, false).show();
    }

    public static void error(@NonNull String content, @Duration int duration) {
        initToast(getContext(), TYPE_ERROR, content, duration, true, false).show();
    }

    public static void error(@NonNull String content, @Duration int duration, boolean withIcon) {
        initToast(getContext(), TYPE_ERROR, content, duration, withIcon, false).show();
    }

    public static void warning(@NonNull String content) {
        initToast(getContext(), TYPE_WARNING, content, Toast.LENGTH_SHORT, true, false).show();
    }

    public static void success(@NonNull String content) {
        initToast(getContext(), TYPE_SUCCESS, content, Toast.LENGTH_SHORT, true, false).show();
    }

    /**
     * The only entry point that can center the toast in the window.
     */
    public static void custom(@NonNull String content, @ToastType int type, @Duration int duration, boolean withIcon, boolean centerInWindow) {
        initToast(getContext(), type, content, duration, withIcon, centerInWindow).show();
    }


    /**
     * Synchronized so that cancelling the previous toast and storing the new one happen as one
     * step. Cancelling first means two quick calls show only the later message instead of queueing
     * both.
     */
    private synchronized static Toast initToast(Context context, @ToastType int type, @NonNull String content,
                                                @Duration int duration, boolean withIcon, boolean centerInWindow) {
        Toast toast = null;
        if (mToast != null)
            toast = mToast.get();
        if (toast != null) {
            toast.cancel();
        }
        switch (type) {
            case TYPE_SUCCESS:
                toast = createToast(context, content, getDrawable(context, R.drawable.ic_error_outline_white_48dp),
                        SUCCESS_COLOR, duration, withIcon, centerInWindow);
                break;
            case TYPE_WARNING:
                toast = createToast(context, content, getDrawable(context, R.drawable.ic_error_outline_white_48dp),
                        WARNING_COLOR, duration, withIcon, centerInWindow);
                break;
            case TYPE_ERROR:
                toast = createToast(context, content, getDrawable(context, R.drawable.ic_clear_white_48dp),
                        ERROR_COLOR, duration, withIcon, centerInWindow);
                break;
            case TYPE_INFO:
                toast = createToast(context, content, getDrawable(context, R.drawable.ic_check_white_48dp),
                        INFO_COLOR, duration, withIcon, centerInWindow);
                break;
        }
        // Remember the toast just built so the next call can cancel it.
        if (toast != null) {
            mToast = new WeakReference<>(toast);
        }
        return toast;
    }

    private static Toast createToast(Context context, String content, Drawable icon, int backgroundColor,
                                     @Duration int duration, boolean withIcon, boolean centerInWindow) {
        Toast toast = new Toast(context);
        toast.setView(createToastView(context, backgroundColor, withIcon, icon, content));
        toast.setDuration(duration);
        // Without this, gravity and offsets stay at the system defaults for toasts.
        if (centerInWindow) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        return toast;
    }

    @SuppressLint("InflateParams")
    private static View createToastView(Context context, int bgColor, boolean withIcon, Drawable icon, String content) {
        // From API 23 the typed getSystemService overload is used; older versions look the
        // inflater up by service name and cast.
        LayoutInflater layoutInflater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? context.getSystemService(LayoutInflater.class)
                : (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, which is why InflateParams is suppressed; the root view's
        // layout params from the XML are not applied.
        View layoutView = layoutInflater.inflate(R.layout.mine_toast_layout, null);
        ImageView imageView = layoutView.findViewById(R.id.toast_icon);
        TextView textView = layoutView.findViewById(R.id.toast_text);
        Drawable background = tint9PatchDrawableFrame(context, bgColor);
        //动画出现
        layoutView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.toast_in_ani));
        setBackground(layoutView, background);
        if (withIcon) {
            // An icon is required whenever withIcon is true, otherwise IllegalArgumentException is
            // thrown. initToast always passes a drawable loaded from resources.
            if (icon == null) {
                throw new IllegalArgumentException("withIcon为真时,必须要传入一个icon");
            } else
                setBackground(imageView, icon);
        } else {
            // GONE rather than INVISIBLE so the text takes the icon's space.
            imageView.setVisibility(View.GONE);
        }
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setText(content);
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        return layoutView;
    }


    /**
     * Context.getDrawable exists from API 21; older versions fall back to Resources.getDrawable.
     */
    private static Drawable getDrawable(Context context, @DrawableRes int drawableId) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                ? context.getDrawable(drawableId)
                : context.getResources().getDrawable(drawableId);
    }

    /**
     * The resource must be a NinePatchDrawable or the cast throws ClassCastException. SRC_IN keeps
     * the frame's alpha shape and fills it with tintColor, so one frame image serves every type
     * color.
     */
    private static Drawable tint9PatchDrawableFrame(Context context, @ColorInt int tintColor) {
        @SuppressWarnings("all")
        NinePatchDrawable toastDrawable = (NinePatchDrawable) getDrawable(context, R.drawable.toast_frame);
        toastDrawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        return toastDrawable;
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The application context lets toasts be shown without an Activity;
     * MyApplication.getInstance() must already be set when any public method runs.
     */
    private static Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }
}
