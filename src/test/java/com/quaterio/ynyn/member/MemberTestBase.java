package com.quaterio.ynyn.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.module.user.userMain.UserMainFragmentConstants;
import com.quaterio.ynyn.module.user.userMain.UserMainPresenter;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the membership, pay, task and sign-in tests. */
abstract class MemberTestBase extends AppTest {
    static final String MEMBER = "13800000002";   // 山风: expired 普通会员, TMG account bound
    static final String PLAIN = "13800000001";    // 小鱼: no membership, no TMG account

    /** The mine tab's way of caching the plans: UserMainPresenter.getPlusList (get_member_infos). */
    static void cachePlans() {
        new UserMainPresenter(new CompositeDisposable(), quietView(UserMainFragmentConstants.MvpView.class),
                MyApplication.getAppComponent().httpServiceManager()).getPlusList();
        waitFor(() -> !SharedPreferenceUtil.getPlusInfo().isEmpty());
    }

    /** A view that ignores every call. */
    @SuppressWarnings("unchecked")
    static <T> T quietView(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returnType = method.getReturnType();
            return returnType == boolean.class ? Boolean.FALSE : returnType.isPrimitive() && returnType != void.class ? 0 : null;
        });
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** A click on a ButterKnife-bound view, then the main looper, so the next click counts too. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Destroys the screens a test started, so none stays subscribed to the next test's events. */
    @After
    public void closeScreens() {
        ShadowLooper.idleMainLooper();
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        screens.clear();
        ShadowToast.reset();
    }

    /** Starts the screen from the intent its caller sent. */
    <A extends Activity> A screen(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs a jumpTo-style call from a host and starts the screen it asked for. */
    <A extends Activity> A open(Class<A> type, Consumer<Activity> jump) {
        Activity from = host();
        jump.accept(from);
        return screen(type, shadowOf(from).getNextStartedActivity());
    }

    /** The screen the activity started last, built from the intent it sent. */
    <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return screen(type, intent);
    }

    /** Waits until a toast with the text has been shown since the last wait, then forgets them. */
    static void waitForToast(String text) {
        waitFor(() -> {
            for (android.widget.Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                View view = shown.getView() == null ? null : shown.getView().findViewById(R.id.toast_text);
                if (view != null && text.equals(((TextView) view).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
        ShadowToast.reset();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks after the screens' one-second double-click guard has passed. */
    static void clickLater(View view) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }
}
