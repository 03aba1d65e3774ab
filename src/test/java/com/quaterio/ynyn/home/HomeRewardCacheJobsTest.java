package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.util.Util;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.entity.VideoIndexCacheEntity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.server.Store;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.widget.CircleProgressView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The watch reward and ad counters of the home tab; the video caches. */
public class HomeRewardCacheJobsTest extends HomeTestBase {

    @Test
    public void aFullRingTakesTheWatchRewardAndTheAdCounterShows() {
        Store store = server.store();
        store.addWatchReward("10004");
        store.addWatchReward("10004");
        store.addAdReward("10004");
        openHome("13800000004");
        waitFor(() -> "2/8".equals(text(activity.findViewById(R.id.tv_num), R.id.tv_num)));
        waitFor(() -> "1/5".equals(text(activity.findViewById(R.id.tv_fd_num), R.id.tv_fd_num)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_advertising).getVisibility());
        // The ring fills while a video plays (the poll steps it); a full ring asks for the reward.
        CircleProgressView ring = activity.findViewById(R.id.circleProgressView);
        waitFor(() -> activity.findViewById(R.id.layout_add_score).getVisibility() == View.VISIBLE);
        ring.setProgress(100);
        waitFor(() -> "3/8".equals(text(activity.findViewById(R.id.tv_num), R.id.tv_num)));
        assertEquals("+100", text(activity.findViewById(R.id.tv_score), R.id.tv_score));
        assertEquals(3, store.watchRewards("10004"));
        assertEquals(300, store.contribution("10004"));
    }

    @Test
    public void theIndexCacheCarriesTheCursorAndCachedVideosAreRefetchedWhenTheFeedRunsOut() {
        openHome("13800000004");
        item(pager(activity.findViewById(R.id.layout)), 11);
        waitFor(() -> {
            VideoIndexCacheEntity row = onDb(() -> AppDatabaseHolder.getCacheDatabase().videoIndexCacheDao().findLast());
            return row != null && "2012".equals(row.getLastIndex()) && row.getLookIndex() == 13;
        });
        // The preloader's downloads put two videos in the player cache, keyed by their video_id.
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = ExoVideoPlayer.createDownloadManager(app);
        for (String id : Arrays.asList("2001", "2002")) {
            String url = server.store().videoJson(id, null).get("src_mp4_adress").getAsString() + "?video_id=" + id;
            downloads.addDownload(ExoVideoPlayer.createDownloadHelper(app, url).getDownloadRequest(id, Util.getUtf8Bytes(url)));
        }
        waitFor(() -> ExoVideoPlayer.cachedVideo("2001") && ExoVideoPlayer.cachedVideo("2002"));
        List<String> keys = Arrays.asList(ExoVideoPlayer.cachePage(0).split(","));
        assertTrue(keys.containsAll(Arrays.asList("2001", "2002")));

        // The next start goes on from the stored cursor; past the end, the cached ids are refetched,
        // but for the one the viewer shielded.
        server.store().shield("10004", "2002");
        JDCMainBottomActivity again = open();
        ViewPager2 feed = pager(again.findViewById(R.id.layout));
        View first = item(feed, 0);
        List<com.google.gson.JsonObject> calls = server.store().feedCalls();
        assertEquals("2012", calls.get(calls.size() - 1).get("last_index").getAsString());
        assertEquals("清晨的湖面", text(first, R.id.video_title));
        // the pager loops over what came back: 2001 alone
        assertEquals("清晨的湖面", text(item(feed, 1), R.id.video_title));
        downloads.release();
    }
}
