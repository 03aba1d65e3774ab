package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.entity.CacheEventEntity;
import com.quaterio.ynyn.server.Store;

import java.util.Arrays;

import org.junit.Test;

/** The event batch and message dot of LocationService, the video caches. */
public class HomeEventJobsTest extends HomeTestBase {

    @Test
    public void cachedEventsGoInOneBatchAndTheRowsAreDeletedAndTheMessageDotShows() {
        openHome("13800000001");
        Store store = server.store();
        store.like("10004", "2001");
        // A started play is cached as a watch; a share was cached when it was made.
        onDb(() -> AppDatabaseHolder.getCacheEventDao().saveEvent(Arrays.asList(
                CacheEventEntity.createShare("0,0,1,2002"), CacheEventEntity.createLook("2003"))).blockingGet());
        View dot = activity.findViewById(R.id.img_massage);
        assertEquals(View.GONE, dot.getVisibility());
        startedLocationService();
        waitFor(() -> store.video("2002").get("share_number").getAsInt() == 1
                && store.video("2003").get("watch_number").getAsInt() == 211);
        waitFor(() -> onDb(() -> AppDatabaseHolder.getCacheEventDao().findAllUnCommit("10001")).isEmpty());
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // A play start after that is cached for the next batch.
        postPlayEvent("2004", 0, 0);
        waitFor(() -> onDb(() -> AppDatabaseHolder.getCacheEventDao().findAllUnCommit("10001")).size() == 1);
        assertTrue(onDb(() -> AppDatabaseHolder.getCacheEventDao().findAllUnCommit("10001")).get(0).isWatchVideoEvent());
    }
}
