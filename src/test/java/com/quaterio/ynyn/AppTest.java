package com.quaterio.ynyn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.server.StandInServer;
import com.quaterio.ynyn.server.User;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the app talks to the stand-in server (the build points ynyn.server at the
 * port it binds), whose state is reset before each test, and starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StandInServer server = StandInServer.shared();

    @Before
    public void resetServerAndLogin() throws ReflectiveOperationException {
        server.reset();
        Constants.JWT = "";
        // ButterKnife's click debouncer is static and re-enables itself through a runnable posted to
        // the main looper; a looper reset between tests drops it, so re-enable it here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests stay alive in the sandbox: drop their EventBus subscriptions and
        // sticky events, and let this test's Application build its own cache database.
        EventBus bus = EventBus.getDefault();
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
            Field map = EventBus.class.getDeclaredField(name);
            map.setAccessible(true);
            ((Map<?, ?>) map.get(bus)).clear();
        }
        Field database = AppDatabaseHolder.class.getDeclaredField("sCacheDatabase");
        database.setAccessible(true);
        database.set(null, null);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(liveScreens);
    }

    /** Screens a test leaves open would go on polling the server during the next tests: close them. */
    @After
    public void destroyLeftScreens() {
        for (Activity activity : new ArrayList<>(liveScreens.created)) {
            try {
                new Instrumentation().callActivityOnDestroy(activity);
            } catch (RuntimeException ignored) {
                // a screen that can't tear down outside its normal lifecycle is left as it is
            }
        }
        liveScreens.created.clear();
    }

    private final LiveScreens liveScreens = new LiveScreens();

    private static class LiveScreens implements Application.ActivityLifecycleCallbacks {
        final List<Activity> created = new ArrayList<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            created.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the started intent names, built from that intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The recycler under the root, laid out 1080 by 1920 as on a screen. */
    protected static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row at the position, the list laid out with room for its rows. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The words of the latest toast (MineToast lays its own view), null when there is none. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** An upward drag on the list's refresh layout, after scrolling the list to its end. */
    protected static void dragUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View refresh = (View) list.getParent();
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 600);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 500, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 500, 100, 0));
    }

    /** Logs the seeded user in the way the login screen leaves it: JWT, flag and my_info stored. */
    protected UserBean loginAs(String mobile) {
        User user = server.userByMobile(mobile);
        String token = server.store().issueToken(user);
        UserBean bean = new Gson().fromJson(user.profile(), UserBean.class);
        SharedPreferenceUtil.setJWT(token);
        SharedPreferenceUtil.setLogin(true);
        SharedPreferenceUtil.setLoginUser(bean);
        return bean;
    }

    /** Runs the main looper until the condition holds; HTTP calls finish on their own threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
