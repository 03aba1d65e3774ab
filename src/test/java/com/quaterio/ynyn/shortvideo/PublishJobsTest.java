/*
 * Exercises short-video publishing end to end: picking and downloading music, taking a camera
 * clip, filling the publish screen with title, labels, location and goods, and uploading. It also
 * covers saving and reopening drafts and the pinyin-sorted friend list. Clips are small files
 * whose play length is registered with ShadowMediaMetadataRetriever, because under Robolectric the
 * retriever reports only what was registered for a path. publish taps upload, waits for the server
 * store to gain a video, and returns the first entry of the author's list. Later assertions read
 * title, music and label from that entry.
 */
package com.quaterio.ynyn.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.gson.JsonObject;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.SortAdapter;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.DarfBoxVideo;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.event.MusicEvent;
import com.quaterio.ynyn.event.PoiEvent;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.module.goods.JDCGoodsActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Picking music, recording, publishing (tags, location, goods), drafts, choosing friends. */
public class PublishJobsTest extends AppTest {
    private static final String PHONE = "13800000001";
    private static final String USER = "10001";

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * WorkManager as its manifest provider sets it up on a device (Robolectric starts no
     * providers): a fresh one per test, with an in-memory database.
     */
    @Before
    public void startWorkManager() {
        // Setting a new delegate per test means work queued in one test cannot carry over into the
        // next. The single-thread executor runs enqueued work, such as the music download, one job
        // at a time while waitFor polls for its result.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().build(), new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), true));
    }

    /** The recycler's rows laid out, as on a screen. */
    private static RecyclerView rows(Activity activity, int id) {
        // Searching from the decor view also finds recyclers inside fragments or included layouts,
        // not only those in the content view.
        return list(activity.getWindow().getDecorView(), id);
    }

    /** A recorded clip, whose length (ms) the device reports; also for its copies made this minute. */
    private static String clip(long millis) throws IOException {
        // nanoTime keeps each clip's name distinct when a test makes several clips.
        File file = new File(Constants.PATH, "clip_" + System.nanoTime() + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is 16 bytes long, and the upload test checks that exactly 16 bytes reach
            // the server.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 1, 2, 3, 4});
        }
        duration(file.getPath(), millis);
        // saveDraftBox measures the copy it makes, named by the second.
        long now = System.currentTimeMillis();
        // The screen names its draft copy by the second at which it saves, which is some time
        // after this call. Registering the same length for each of the next 60 seconds lets that
        // copy report the clip's duration.
        for (int s = 0; s < 60; s++) {
            // For s = 5 this yields the name the copy would get if it were saved five seconds
            // after now.
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now + s * 1000L));
            duration(Constants.DRAFTPATH + "/" + USER + "/draft_" + stamp + ".mp4", millis);
        }
        return file.getPath();
    }

    private static void duration(String path, long millis) {
        // Metadata values are strings, so for example 8000 ms is registered as "8000".
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
    }

    private static Intent publishIntent(String path, String music) {
        return new Intent().setClassName("com.quaterio.ynyn", JDCPlaybackActivity.class.getName())
                .putExtra("MP4_PATH", path).putExtra("MUSIC_NAME", music);
    }

    /** Taps upload and waits for the screen to hand over to the main screen. */
    private static JsonObject publish(JDCPlaybackActivity screen) {
        // Counting first lets the wait detect a new video, not one of the author's seeded videos.
        int before = server.store().videosOf(USER).size();
        click(screen.findViewById(R.id.layout_upload));
        // Both conditions are needed: the video must be in the store and the screen must have
        // finished, so that the started activity and the toast checked below already exist.
        waitFor(() -> server.store().videosOf(USER).size() > before && screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(JDCMainBottomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("上传成功", toast());
        return server.store().video(server.store().videosOf(USER).get(0));
    }

    /** The list and search from the server, a download through FileDownloadWorker, "use". */
    @Test
    public void musicListDownloadsTrackAndHandsItToTheRecordScreen() {
        loginAs(PHONE);
        JDCVideoRecordActivity record = open(JDCVideoRecordActivity.class, new Intent());
        click(record.findViewById(R.id.tv_music));
        JDCMusicListActivity music = follow(record, JDCMusicListActivity.class);
        // Ten rows mean the full server list has arrived, before any tag is chosen.
        waitFor(() -> rows(music, R.id.music_list).getAdapter().getItemCount() == 10);
        // A genre tag searches the server.
        click(rows(music, R.id.tag_list).getChildAt(4));
        // A count of two shows the list now holds the search result for the fifth tag, not the
        // full list.
        waitFor(() -> rows(music, R.id.music_list).getAdapter().getItemCount() == 2);
        View row = rows(music, R.id.music_list).getChildAt(0);
        assertEquals("雷鸣", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(music.getString(R.string.music_download), ((TextView) row.findViewById(R.id.tv_use)).getText().toString());
        click(row.findViewById(R.id.tv_use));
        File track = new File(Constants.DOWNMUSIC, "5.mp3");
        // The track is done when the file reaches the server's 4096 bytes and the row's button has
        // switched from the download label to the use label.
        waitFor(() -> track.length() == 4096 && ((TextView) rows(music, R.id.music_list).getChildAt(0)
                .findViewById(R.id.tv_use)).getText().toString().equals(music.getString(R.string.music_use)));
        // The second tap on the same button now means use: the list closes and hands the track
        // name back to the record screen.
        click(rows(music, R.id.music_list).getChildAt(0).findViewById(R.id.tv_use));
        assertTrue(music.isFinishing());
        assertEquals("雷鸣", text(record, R.id.tv_music));
        // Opened again, the list marks the track already in the download folder for use at once.
        JDCMusicListActivity again = open(JDCMusicListActivity.class, new Intent());
        waitFor(() -> rows(again, R.id.music_list).getAdapter().getItemCount() == 10);
        // The fifth row is the track downloaded above and shows use, while the fourth, never
        // downloaded, still shows download.
        assertEquals(again.getString(R.string.music_use),
                ((TextView) rows(again, R.id.music_list).getChildAt(4).findViewById(R.id.tv_use)).getText().toString());
        assertEquals(again.getString(R.string.music_download),
                ((TextView) rows(again, R.id.music_list).getChildAt(3).findViewById(R.id.tv_use)).getText().toString());
    }

    /** The system camera's clip and the chosen music open the publish screen. */
    @Test
    public void recordingHandsTheCapturedClipToThePublishScreen() throws IOException {
        loginAs(PHONE);
        JDCVideoRecordActivity record = open(JDCVideoRecordActivity.class, new Intent());
        NetMusicBean bean = new NetMusicBean();
        bean.setName("晨光");
        MusicEvent event = new MusicEvent();
        event.setMusicBean(bean);
        // Posting the event sets the music on the record screen as the music list would, without
        // going through that screen.
        EventBus.getDefault().post(event);
        click(record.findViewById(R.id.tv_record));
        Intent capture = shadowOf(record).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // A cancelled capture leaves the screen as it is.
        shadowOf(record).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertFalse(record.isFinishing());
        String clip = clip(8000);
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(clip))));
        Intent publish = shadowOf(record).getNextStartedActivity();
        assertEquals(JDCPlaybackActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("晨光", publish.getStringExtra("MUSIC_NAME"));
        // Only equal sizes are checked, because the publish screen receives a path of its own
        // rather than necessarily the same path as the clip.
        assertEquals(new File(clip).length(), new File(publish.getStringExtra("MP4_PATH")).length());
        assertTrue(record.isFinishing());
    }

    /** Title, tags from the tag screen, the location screen's failed search, the upload. */
    @Test
    public void publishingUploadsTheVideoIntoTheAuthorsList() throws IOException {
        loginAs(PHONE);
        String clip = clip(9000);
        JDCPlaybackActivity screen = open(JDCPlaybackActivity.class, publishIntent(clip, "晨光"));
        // The user's frequent labels come from the server (label 1 of the seeded videos).
        waitFor(() -> rows(screen, R.id.tag_recycle).getAdapter().getItemCount() > 0);
        ((TextView) screen.findViewById(R.id.et_title)).setText("湖边散步");
        click(screen.findViewById(R.id.layout_tag));
        Intent tagIntent = shadowOf(screen).getNextStartedActivity();
        // Robolectric does not launch the started tag screen, so the test builds it from the
        // recorded intent. Its result is then passed back through receiveResult.
        JDCAddTagActivity tags = open(JDCAddTagActivity.class, tagIntent);
        waitFor(() -> rows(tags, R.id.recycler).getAdapter().getItemCount() == 3);
        // This selects the first label in the second group of the tag screen.
        ViewGroup grid = rows(tags, R.id.recycler).getChildAt(1).findViewById(R.id.label_grid);
        click(grid.getChildAt(0)); // 搞笑
        tags.onBackPressed();
        shadowOf(screen).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The location screen: AMap's servers can't be reached, so its search fails.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.layout_location));
        JDCAddLocationActivity location = follow(screen, JDCAddLocationActivity.class);
        waitFor(() -> "搜索失败".equals(toast()));
        // Finishing the location screen by hand leaves the publish screen as the one the upload
        // runs on.
        location.finish();
        JsonObject video = publish(screen);
        assertEquals("湖边散步", video.get("title").getAsString());
        assertEquals("晨光", video.get("music_name").getAsString());
        assertEquals("4", video.get("label_id").getAsString());
        String key = video.get("key").getAsString();
        // The stored key is the user id, a year/month/day path and a 14-digit stamp in the file
        // name. The key itself is passed as the failure message.
        assertTrue(key, key.matches(USER + "/\\d{4}/\\d{2}/\\d{2}/android_short_video_\\d{14}\\.mp4"));
        assertEquals(16, server.store().uploadedFile(key).length);
        // A successful upload removes the local clip.
        assertFalse(new File(clip).exists());
    }

    /** The bean the publish screen sends: fields, tags, goods (from jumpForResult). */
    @Test
    public void goodsFromTheGoodsPageGoIntoTheUploadBean() throws IOException {
        // The flag is set on the server before loginAs, so the profile fetched at login already
        // carries it.
        server.userByMobile(PHONE).profile().addProperty("is_sale", true);
        loginAs(PHONE);
        JDCPlaybackActivity screen = open(JDCPlaybackActivity.class, publishIntent(clip(7000), null));
        ((TextView) screen.findViewById(R.id.et_title)).setText("好物推荐");
        waitFor(() -> rows(screen, R.id.tag_recycle).getChildCount() > 0);
        // This ticks the first label, which later shows up as [1] in label_list.
        click(rows(screen, R.id.tag_recycle).getChildAt(0).findViewById(R.id.cb_tag));
        click(screen.findViewById(R.id.tv_add_goods));
        {
            // The goods page is started for a result, so its intent is taken from the for-result
            // record and answered below.
            Intent goodsPage = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(JDCGoodsActivity.class.getName(), goodsPage.getComponent().getClassName());
            GoodsContent goods = new GoodsContent();
            goods.setGoods_id("G100");
            goods.setDistributionId("D7");
            goods.setTitle("竹编篮");
            goods.setSold(12);
            goods.setInventory(30);
            goods.setPrice("9.90");
            shadowOf(screen).receiveResult(goodsPage, JDCGoodsActivity.REQUEST_CODE,
                    new Intent().putExtra(JDCGoodsActivity.GOODS_CONTENT_KEY, goods));
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_goods).getVisibility());
        // The sold count of 12 and inventory of 30 set on the bean are formatted into this one
        // line.
        assertEquals("已售12件  库存30件", text(screen, R.id.tv_goods_number));
        // A place chosen on the location screen (its row click posts this event).
        PoiEvent place = new PoiEvent();
        place.setPoiItem(new PoiItem("B0", new LatLonPoint(39.9, 116.4), "万达广场", "建国路"));
        EventBus.getDefault().post(place);
        // Idling the looper delivers the event on the main thread before the location text is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("万达广场", text(screen, R.id.tv_location));
        // A refused token request (the login expired) lets the user tap again.
        server.store().dropToken(SharedPreferenceUtil.getJWT());
        click(screen.findViewById(R.id.layout_upload));
        waitFor(() -> "登录已失效，请重新登录".equals(toast()));
        loginAs(PHONE);
        publish(screen);
        List<JsonObject> bodies = server.store().upTokenBodies();
        JsonObject bean = bodies.get(bodies.size() - 1);
        // Only one token body is stored, so the refused request before re-login left no body
        // behind.
        assertEquals(1, bodies.size());
        assertEquals("好物推荐", bean.get("title").getAsString());
        assertEquals("", bean.get("music_name").getAsString());
        assertEquals("[1]", bean.get("label_list").toString());
        assertEquals("G100", bean.get("goods_id").getAsString());
        assertEquals("D7", bean.get("distribution_id").getAsString());
        // play_time is the 7000 ms registered for the clip, read back by the screen through the
        // metadata retriever.
        assertEquals(7000, bean.get("play_time").getAsLong());
        assertEquals("2", bean.get("area").getAsString());
        assertEquals("万达广场", bean.get("position").getAsString());
        assertEquals("39.9", bean.get("latitude").getAsString());
        // city_id is the app's own constant, not a value that comes from the chosen place.
        assertEquals(Constants.CITYCODE, bean.get("city_id").getAsString());
    }

    /** A draft is saved, listed in the draft box (opened from my videos) and published later. */
    @Test
    public void draftIsSavedAndPublishedFromTheDraftBox() throws IOException {
        loginAs(PHONE);
        String clip = clip(6000);
        JDCPlaybackActivity screen = open(JDCPlaybackActivity.class, publishIntent(clip, "海风"));
        ((TextView) screen.findViewById(R.id.et_title)).setText("草稿一");
        waitFor(() -> rows(screen, R.id.tag_recycle).getChildCount() > 0);
        click(rows(screen, R.id.tag_recycle).getChildAt(0).findViewById(R.id.cb_tag));
        click(screen.findViewById(R.id.layout_draft));
        // Saving a draft hands over to the main screen, like a finished upload does.
        assertEquals(JDCMainBottomActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Once the draft copy is made, the original clip is deleted.
        assertFalse(new File(clip).exists());
        List<DarfBoxVideo> drafts = SharedPreferenceUtil.getDarftBoxVideo();
        assertEquals(1, drafts.size());
        // The draft's 6000 ms comes from the copy's registered duration, which relies on the
        // per-second names registered in clip.
        assertEquals(6000, drafts.get(0).getPlaytime());

        JDCDraftBoxActivity box = open(JDCDraftBoxActivity.class, new Intent());
        View row = rows(box, R.id.draft_list).getChildAt(0);
        assertEquals("草稿一", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Tapping a draft row opens the publish screen loaded with that draft.
        click(row);
        JDCPlaybackActivity draft = follow(box, JDCPlaybackActivity.class);
        assertEquals("草稿一", text(draft, R.id.et_title));
        // Saving again updates the same draft in place.
        ((TextView) draft.findViewById(R.id.et_title)).setText("草稿二");
        click(draft.findViewById(R.id.layout_draft));
        drafts = SharedPreferenceUtil.getDarftBoxVideo();
        // The list still holds a single draft, so the second save replaced the first rather than
        // adding to it.
        assertEquals(1, drafts.size());
        assertEquals("草稿二", drafts.get(0).getTitle());

        // Passing the draft bean itself, as the draft box would, reopens the publish screen on it.
        JDCPlaybackActivity again = open(JDCPlaybackActivity.class,
                new Intent().putExtra("DARFTBOX", drafts.get(0)));
        // The draft's labels are shown (and chosen) once the label list arrives.
        waitFor(() -> rows(again, R.id.tag_recycle).getAdapter().getItemCount() == 1);
        JsonObject video = publish(again);
        assertEquals("草稿二", video.get("title").getAsString());
        assertEquals("海风", video.get("music_name").getAsString());
        // The label chosen when the draft was first saved survives both saves and the upload.
        assertEquals("1", video.get("label_id").getAsString());
    }

    @Test
    public void aDraftThatCannotBeCopiedKeepsTheRecording() throws IOException {
        loginAs(PHONE);
        String clip = clip(6000);
        // A file where the user's draft folder belongs: the copy into it fails.
        File folder = new File(Constants.DRAFTPATH, USER);
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        try {
            JDCPlaybackActivity screen = open(JDCPlaybackActivity.class, publishIntent(clip, "海风"));
            click(screen.findViewById(R.id.layout_draft));
            // The clip stays on disk when the copy fails, so the recording is not lost.
            assertTrue(new File(clip).exists());
        } finally {
            // Deleting the blocking file in finally keeps later tests able to create the draft
            // folder even if an assertion fails.
            folder.delete();
        }
    }

    /** The friends (mutual follows) from get_friend, sorted by pinyin, the side bar jumps. */
    @Test
    public void friendListIsSortedByPinyinWithTheSideBar() {
        // The follows in both directions make 10004 a mutual follow. For 10002 only the user's own
        // follow is added here.
        server.store().follow(USER, "10004");
        server.store().follow("10004", USER);
        server.store().follow(USER, "10002");
        loginAs(PHONE);
        JDCMyFriendActivity screen = open(JDCMyFriendActivity.class, new Intent());
        waitFor(() -> rows(screen, R.id.friend_list).getAdapter().getItemCount() == 3);
        RecyclerView list = rows(screen, R.id.friend_list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView tag = row.findViewById(R.id.tag);
            // Each row adds its section letter (only when the letter is visible) followed by its
            // name and a space. A letter therefore appears only on the first row of its section.
            shown.append(tag.getVisibility() == View.VISIBLE ? tag.getText() : "").append(((TextView) row.findViewById(R.id.name)).getText()).append(' ');
        }
        assertEquals("H海鸥 S山风 Z竹影 ", shown.toString());
        SortAdapter adapter = (SortAdapter) list.getAdapter();
        // Section Z starts at position 2, while A has no friends and answers -1.
        assertEquals(2, adapter.getPositionForSection('Z'));
        assertEquals(-1, adapter.getPositionForSection('A'));
        // A touch on the side bar's "Z" row (26 of 27 rows) scrolls the list (one row high here) to 竹影.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, manager.findFirstVisibleItemPosition());
        View bar = screen.findViewById(R.id.sideBar);
        // At 2700 px and 27 rows, each bar row is 100 px tall. y = 2550 falls in the span 2500 to
        // 2600, the 26th row, which is Z.
        bar.layout(0, 0, 40, 2700);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 2550, 0));
        // Measuring and laying out again applies the scroll the touch asked for before the first
        // visible position is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50);
        assertEquals(2, manager.findFirstVisibleItemPosition());
    }
}
