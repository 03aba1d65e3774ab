package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.service.LocationService;
import com.quaterio.ynyn.utils.ExoVideoPlayer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ComponentController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

/** The home tab as the app shows it: the main screen with the home tab, the feed on the server. */
abstract class HomeTestBase extends AppTest {
    protected JDCMainBottomActivity activity;
    private final List<ComponentController<?, ?>> opened = new ArrayList<>();

    /** Logs the user in (null: a guest), empties the Room and player caches, opens the main screen. */
    protected JDCMainBottomActivity openHome(String mobile) {
        if (mobile != null) {
            loginAs(mobile);
        }
        Cache videos = ExoVideoPlayer.initCache(RuntimeEnvironment.getApplication());
        for (String key : new ArrayList<>(videos.getKeys())) {
            videos.removeResource(key);
        }
        onDb(() -> {
            AppDatabaseHolder.getCacheDatabase().videoIndexCacheDao().deleteAllCache();
            AppDatabaseHolder.getCacheDatabase().clearAllTables();
            return null;
        });
        activity = open();
        return activity;
    }

    /** One more main screen, closed after the test. */
    protected JDCMainBottomActivity open() {
        ActivityController<JDCMainBottomActivity> controller = Robolectric.buildActivity(JDCMainBottomActivity.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes the screens and services of the test, so their polls stop before the next test. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ComponentController<?, ?> controller = opened.get(i);
            if (controller instanceof ActivityController) {
                ((ActivityController<?>) controller).pause().stop().destroy();
            } else {
                ((ServiceController<?>) controller).destroy();
            }
        }
        opened.clear();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the LocationService that the main screen started, as Android would. */
    protected LocationService startedLocationService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        opened.add(0, service);
        return service.get();
    }

    /** What ExoVideoPlayer posts when playback starts (total 0) or is checked (total = duration). */
    protected static void postPlayEvent(String videoId, long total, long position) {
        try {
            Constructor<ExoVideoPlayer.PlayEvent> constructor = ExoVideoPlayer.PlayEvent.class
                    .getDeclaredConstructor(String.class, long.class, long.class, int.class, boolean.class);
            constructor.setAccessible(true);
            EventBus.getDefault().post(constructor.newInstance(videoId, total, position, Player.STATE_READY, true));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Room refuses the main thread: runs the call on another one. */
    protected static <T> T onDb(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The ViewPager2 of the feed shown on the given root (the recommended or the followed feed). */
    protected ViewPager2 pager(View root) {
        return root.findViewById(R.id.vp_main);
    }

    /** The bound item view at the adapter position, once the feed shows it. */
    protected View item(ViewPager2 pager, int position) {
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > position);
        pager.setCurrentItem(position, false);
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && ((TextView) holder.itemView.findViewById(R.id.video_title)).length() > 0;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void waitForToast(String words) {
        long end = System.currentTimeMillis() + 10_000;
        while (toast() == null || !toast().contains(words)) {
            if (System.currentTimeMillis() > end) {
                fail("no toast \"" + words + "\", latest: " + toast());
            }
            waitFor(() -> true);
        }
    }
}
