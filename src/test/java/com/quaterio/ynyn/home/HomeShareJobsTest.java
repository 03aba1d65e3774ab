package com.quaterio.ynyn.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.entity.CacheEventEntity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The share sheet of a feed video (share, save, report, shield). */
public class HomeShareJobsTest extends HomeTestBase {

    /** Opens the share sheet of the first feed video (after the ICP check) and answers it. */
    private Dialog openShareSheet() {
        View first = item(pager(activity.findViewById(R.id.layout)), 0);
        Dialog before = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.video_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_option) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the entry at the position of a list in the sheet. */
    private static void tap(Dialog sheet, int listId, int position) {
        RecyclerView list = sheet.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void sharingToWechatCachesTheShareAndSavingDownloadsTheVideoFile() {
        openHome("13800000004");
        // What the manifest's WorkManagerInitializer does when the app process starts (the
        // provider is not run here); the earlier test's instance is dropped first.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Dialog sheet = openShareSheet();
        tap(sheet, R.id.recycler_share, 1);
        // The share stand-in starts and cancels; the start already counts the share for the batch.
        waitFor(() -> !onDb(() -> AppDatabaseHolder.getCacheEventDao().findAllUnCommit("10004")).isEmpty());
        List<CacheEventEntity> rows = onDb(() -> AppDatabaseHolder.getCacheEventDao().findAllUnCommit("10004"));
        assertEquals("0,0,1,2001", rows.get(0).getContent());
        assertTrue(rows.get(0).isShareEvent());

        tap(sheet, R.id.recycler_option, 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(progress.findViewById(R.id.pb_down_video) != null);
        waitForToast("已保存至相册");
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera"), "2001.mp4");
        assertEquals(2048, saved.length());
        assertTrue(!progress.isShowing());
    }

    @Test
    public void reportingSendsTheReasonAndShieldingDropsTheVideoFromTheFeed() {
        // A user of type 1 is offered shielding too.
        openHome("13800000003");
        Dialog sheet = openShareSheet();
        tap(sheet, R.id.recycler_option, 2);
        Dialog report = ShadowDialog.getLatestDialog();
        ViewGroup reasons = report.findViewById(R.id.ll_report_reasons);
        String reason = ((android.widget.TextView) reasons.getChildAt(0)).getText().toString();
        reasons.getChildAt(0).performClick();
        waitForToast("举报成功");
        JsonObject stored = server.store().reports().get(0);
        assertEquals("2001", stored.get("video_id").getAsString());
        assertEquals(reason, stored.get("content").getAsString());

        sheet = openShareSheet();
        tap(sheet, R.id.recycler_option, 3);
        waitForToast("视频已屏蔽");
        assertTrue(server.store().shielded("10003", "2001"));
        assertEquals("2002", server.store().feed("10003", "0", 10, 1, 0).get(0).get("id").getAsString());
    }
}
