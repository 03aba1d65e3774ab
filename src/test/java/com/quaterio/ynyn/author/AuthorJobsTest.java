/*
 * Exercises the author profile page, the video player it opens, the goods search page and its
 * full-screen guide video, the advert web page, the team page and goods view counting, all against
 * the seeded test server. The helpers at the top open a screen the way the app does, then wait on
 * the main looper until data has bound. authorPage waits for the nickname, grid finds a tab's list
 * inside its fragment, playerPage moves the pager and waits for a title, and goodsPage goes
 * through jumpForResult. Assertions read both on-screen text and the server store, so each check
 * covers the request sent as well as what is rendered.
 */
package com.quaterio.ynyn.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.SaveDisplayVolume;
import com.quaterio.ynyn.event.SaveProductViewsEvent;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.module.full.JDCFullScreenVideoActivity;
import com.quaterio.ynyn.module.goods.JDCGoodsActivity;
import com.quaterio.ynyn.module.home.author.authlike.AuthLikeFragment;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.home.author.authvideo.AuthVideoFragment;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.player.JDCPlayerActivity;
import com.quaterio.ynyn.module.player.PlayerPresenter;
import com.quaterio.ynyn.module.team.teamaty.JDCTeamActivity;
import com.quaterio.ynyn.service.LocationService;
import com.quaterio.ynyn.web.WebPageJobsTest;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The author page, the player, full screen, goods, the advert page and the team page. */
public class AuthorJobsTest extends AppTest {
    /**
     * Login for seeded user 10001; that user's own author page hides the follow button.
     */
    private static final String XIAOYU = "13800000001";
    /**
     * Login for seeded user 10002, who follows 10001 in the seed data.
     */
    private static final String SHANFENG = "13800000002";

    /** The author page the feed opens: jumpTo's bundle carries USERID. */
    private static JDCAuthorInfoActivity authorPage(String userId) {
        Intent intent = new Intent().putExtra(JDCAuthorInfoActivity.USERID, userId);
        JDCAuthorInfoActivity page = open(JDCAuthorInfoActivity.class, intent);
        // A non-empty nickname means the profile request has returned and bound, so callers can
        // assert on the header right away.
        waitFor(() -> text(page, R.id.fragment_mine_nick_name).length() > 0);
        return page;
    }

    /**
     * Returns the recycler of the first attached fragment of the given type that already has a
     * view. It throws AssertionError instead of returning null when no such fragment has been
     * created yet.
     */
    private static <F extends Fragment> RecyclerView grid(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.fragment_mine_recycler);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void authorPageLoadsProfileListsPagesAndFollows() {
        loginAs(SHANFENG);
        // Four seeded videos plus these nine make 13. The first page holds 12, and one drag loads
        // the 13th, which the two waits below check.
        for (int i = 0; i < 9; i++) {
            JsonObject fields = new JsonObject();
            fields.addProperty("title", "新作" + i);
            server.store().addVideo("10001", fields);
        }
        JDCAuthorInfoActivity page = authorPage("10001");
        assertEquals("小鱼", text(page, R.id.fragment_mine_nick_name));
        assertEquals("ID:100001", text(page, R.id.tv_id));
        // The fan count starts at 12 and drops to 11 after the unfollow below.
        assertEquals("12", text(page, R.id.fragment_mine_fans_num));
        // The button offers unfollow because 10002 already follows 10001.
        assertEquals("取消关注", text(page, R.id.activity_btn_notice));

        RecyclerView videos = grid(page, AuthVideoFragment.class);
        waitFor(() -> videos.getAdapter().getItemCount() == 12);
        dragUp(videos);
        waitFor(() -> videos.getAdapter().getItemCount() == 13);
        RecyclerView liked = grid(page, AuthLikeFragment.class);
        waitFor(() -> liked.getAdapter().getItemCount() == 1);

        // Tapping unfollows. The label flips to follow, the store no longer has the 10002→10001
        // follow, and the fan count falls by one.
        page.findViewById(R.id.activity_btn_notice).performClick();
        waitFor(() -> text(page, R.id.activity_btn_notice).equals("+ 关注"));
        assertFalse(server.store().follows("10002", "10001"));
        assertEquals("11", text(page, R.id.fragment_mine_fans_num));
    }

    /** The bound page of the player's pager at the position, once it shows a title. */
    private static View playerPage(Activity player, int position) {
        ViewPager2 pager = player.findViewById(R.id.vp_main);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, which is what gives
        // access to the bound view holders.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // Passing false jumps straight to the position without a smooth scroll.
        pager.setCurrentItem(position, false);
        // Waits until the holder exists and its title is non-empty, so the caller reads bound data
        // rather than an empty recycled view.
        waitFor(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && ((TextView) holder.itemView.findViewById(R.id.video_title)).length() > 0;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playerFromTheAuthorGridShowsTheChosenVideoSwipesLikesAndComments() {
        loginAs(SHANFENG);
        JDCAuthorInfoActivity page = authorPage("10001");
        RecyclerView videos = grid(page, AuthVideoFragment.class);
        // Only the four seeded videos exist here, all on one page.
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
        // Clicking row 1 opens the player at index 1, as the pager's current item confirms.
        row(videos, 1).performClick();
        JDCPlayerActivity player = follow(page, JDCPlayerActivity.class);
        assertEquals(1, ((ViewPager2) player.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("夜跑打卡", text(playerPage(player, 1), R.id.video_title));

        // Moving to page 2 and liking it must record a like by 10002 on video 2005.
        View next = playerPage(player, 2);
        assertEquals("街头小吃", text(next, R.id.video_title));
        next.findViewById(R.id.video_user_like).performClick();
        waitFor(() -> server.store().likes("10002", "2005"));

        // The comment button opens the comment panel. tv_info then opens a popup whose et_info
        // field sends on IME_ACTION_SEND.
        next.findViewById(R.id.video_user_comment).performClick();
        RecyclerView comments = player.findViewById(R.id.recyclerView);
        player.findViewById(R.id.tv_info).performClick();
        EditText input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.et_info);
        input.setText("好吃");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // The store lists the newest comment first, so index 0 holds the one just sent.
        assertEquals("好吃", server.store().comments("2005").get(0).get("content").getAsString());
    }

    @Test
    public void ownVideoDeletedFromThePlayerLeavesServerAndList() {
        UserBean me = loginAs(XIAOYU);
        JDCAuthorInfoActivity page = authorPage("10001");
        // The VideoBean list is built from the store's own JSON for 10001's videos, matching the
        // list the player gets when opened this way.
        List<VideoBean> mine = new ArrayList<>();
        for (JsonObject json : server.store().videoJsons(server.store().videosOf("10001"), "10001")) {
            mine.add(new Gson().fromJson(json, VideoBean.class));
        }
        // The mine tab's own-video grid opens the player this way.
        JDCPlayerActivity.jumpTo(page, me, mine, 0, page.findViewById(R.id.fragment_mine_head), "", 1080, 1920,
                JDCPlayerActivity.TYPE_MYVIDEO);
        JDCPlayerActivity player = follow(page, JDCPlayerActivity.class);
        playerPage(player, 0);
        // shareEvent for position 0 opens the options sheet. Its row 2 is confirmed through the
        // AlertDialog's positive button and deletes the video.
        player.shareEvent(player, 0);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_option);
        row(options, 2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ViewPager2 pager = player.findViewById(R.id.vp_main);
        // Four videos become three once the deletion returns.
        waitFor(() -> pager.getAdapter().getItemCount() == 3);
        // Video 2012 sat at position 0 and is gone from the store, so position 0 now shows the
        // next video.
        assertNull(server.store().video("2012"));
        assertEquals("夜跑打卡", text(playerPage(player, 0), R.id.video_title));
    }

    /** The goods page as the publish screen opens it (jumpForResult), with a link typed and searched. */
    private static JDCGoodsActivity goodsPage(String link) {
        // jumpForResult only needs an activity to start from. A plain one is built so the goods
        // screen can be followed and its result read from its shadow.
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        JDCGoodsActivity.jumpForResult(publish);
        JDCGoodsActivity goods = follow(publish, JDCGoodsActivity.class);
        ((TextView) goods.findViewById(R.id.edt_goods_url)).setText(link);
        goods.findViewById(R.id.tv_search).performClick();
        return goods;
    }

    @Test
    public void goodsPageShowsKnownGoodsAndReturnsItToThePublishScreen() {
        loginAs(XIAOYU);
        // The link names goods 3001 and carries user_id 77, which comes back as the distribution
        // id of the returned goods.
        JDCGoodsActivity goods = goodsPage("https://mall.example/goods/3001?user_id=77");
        waitFor(() -> text(goods, R.id.tv_goods_name).length() > 0);
        assertEquals("手工竹编果篮", text(goods, R.id.tv_goods_name));
        assertEquals("￥59.90", text(goods, R.id.tv_goods_price));
        assertEquals("已售12件  库存30件", text(goods, R.id.tv_goods_number));
        goods.findViewById(R.id.tv_goods_add).performClick();
        // Advances the main looper by one second so delayed work runs before finishing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(goods.isFinishing());
        // The chosen goods travel back as a serializable extra under GOODS_CONTENT_KEY.
        GoodsContent chosen = (GoodsContent) shadowOf(goods).getResultIntent()
                .getSerializableExtra(JDCGoodsActivity.GOODS_CONTENT_KEY);
        assertEquals("3001", chosen.getGoods_id());
        assertEquals("77", chosen.getDistributionId());
    }

    @Test
    public void unknownGoodsAndABadLinkShowTheirMessagesAndNoCard() {
        loginAs(XIAOYU);
        // Goods 9999 is not in the store, so the search returns nothing and the not-found toast
        // appears.
        JDCGoodsActivity goods = goodsPage("https://mall.example/goods/9999");
        waitFor(() -> "没有查询到您输入的商品".equals(toast()));
        ((TextView) goods.findViewById(R.id.edt_goods_url)).setText("https://mall.example/shop/3001");
        goods.findViewById(R.id.tv_search).performClick();
        waitFor(() -> "请输入正确的主平台商品链接".equals(toast()));
        assertEquals(View.GONE, goods.findViewById(R.id.cl_goods).getVisibility());
    }

    @Test
    public void fullScreenFromTheGoodsGuideComesBackAtTheSamePosition() {
        loginAs(XIAOYU);
        // Even with an empty link, the page sets up its guide video player, which the wait below
        // checks.
        JDCGoodsActivity goods = goodsPage("");
        waitFor(() -> ((PlayerView) goods.findViewById(R.id.video_view)).getPlayer() != null);
        goods.findViewById(R.id.iv_full_screen).performClick();
        Intent intent = shadowOf(goods).getNextStartedActivity();
        // The extra only has to start with the guide video's URL on the test server; anything
        // after that prefix is allowed.
        assertTrue(intent.getStringExtra("url_key").startsWith(server.origin() + "media/goods_guide.mp4"));
        JDCFullScreenVideoActivity full = open(JDCFullScreenVideoActivity.class, intent);
        ((PlayerView) full.findViewById(R.id.video_view)).getPlayer().seekTo(4000);
        full.findViewById(R.id.iv_back).performClick();
        assertTrue(full.isFinishing());
        // receiveResult hands the full-screen result to the goods page as onActivityResult would.
        // The goods player must then sit at the same 4000 ms.
        shadowOf(goods).receiveResult(intent, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        assertEquals(4000, ((PlayerView) goods.findViewById(R.id.video_view)).getPlayer().getCurrentPosition());
    }

    @Test
    public void advertPageLoadsTheLandingPageReportsTheClickAndTheAdvertsActionsReachTheServer() throws Exception {
        loginAs(XIAOYU);
        // The mine tab's banner opens it so (UserMainPresenter.strAdvertWebAty); the seeded advert
        // 3002 has a landing page.
        AdvertisingBean.ListsBean advert = new Gson().fromJson(server.store().adverts(3).get(1), AdvertisingBean.ListsBean.class);
        Intent intent = new Intent().putExtra("typePage", "mainBottom").putExtra("lb", advert);
        JDCAdvertWebActivity page = open(JDCAdvertWebActivity.class, intent);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The web view loads the app's ad page. The landing image URL and the detail URL are each
        // Uri-encoded as query values.
        assertEquals(Constants.HTTP + "ad?landing_page=" + Uri.encode(server.origin() + "media/2009.png")
                + "&jump_url=" + Uri.encode(server.origin() + "adDetail?id=3002"), url);
        // Fetches that page from the server. It must return a 200 status line, an iframe for the
        // landing image, and a back hook calling Android.onMessage('back').
        String body = WebPageJobsTest.get(url);
        assertTrue(body, body.startsWith("200 ") && body.contains("<iframe src=\"" + server.origin() + "media/2009.png\"")
                && body.contains("Android.onMessage('back')"));
        // The same JsonObject is polled by waitFor, so the check relies on the store updating this
        // object in place.
        JsonObject clicks = server.store().advertActions("3002");
        waitFor(() -> clicks.getAsJsonArray("clicks").size() == 1);
        // Opening the page reports exactly one click, with type 4 and is_click 1.
        assertEquals("4", clicks.getAsJsonArray("clicks").get(0).getAsJsonObject().get("type").getAsString());
        assertEquals("1", clicks.getAsJsonArray("clicks").get(0).getAsJsonObject().get("is_click").getAsString());
        // The page's "back" message finishes the activity.
        page.onMessage("back");
        assertTrue(page.isFinishing());

        // The feed's advert items call these (VideoFragment on a type "2" item), here through the
        // player's presenter, which shares them.
        JDCPlayerActivity player = open(JDCPlayerActivity.class, new Intent().putExtra("type", 2));
        JsonObject actions = server.store().advertActions("1001");
        // A separate presenter, on its own CompositeDisposable and the app's http service, sends
        // the three advert actions.
        PlayerPresenter presenter = new PlayerPresenter(new CompositeDisposable(), player,
                MyApplication.getAppComponent().httpServiceManager());
        CommentRequestBean comment = new CommentRequestBean();
        comment.setVid("1001");
        comment.setContent("不错");
        comment.setNick_name("小鱼");
        comment.setImage("");
        presenter.commentPHPVideo(comment);
        // The praise is recorded under the logged-in user 10001, as the assertion at the end
        // checks.
        presenter.submitPhPLikeVideo(Collections.singletonList("1001"), 0, false);
        presenter.commitPHPShareEvent("1001");
        // All three actions must land on advert 1001's record: one comment, one praise and a share
        // count of 1.
        waitFor(() -> actions.getAsJsonArray("comments").size() == 1 && actions.getAsJsonArray("praises").size() == 1
                && actions.get("share_number").getAsInt() == 1);
        assertEquals("不错", actions.getAsJsonArray("comments").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("10001", actions.getAsJsonArray("praises").get(0).getAsString());
    }

    @Test
    public void teamPageShowsTheRecommenderAndTeamFromMineTabAndAuthorPage() {
        loginAs(SHANFENG);
        // The mine tab's team entry (UserMainFragment, teamType 0).
        Bundle bundle = new Bundle();
        // teamType 0 selects the logged-in user's own team, as the mine tab opens it.
        bundle.putInt("teamType", 0);
        JDCTeamActivity mine = open(JDCTeamActivity.class, new Intent().putExtras(bundle));
        // Waits for both the recommender and the team counts, so no assertion reads a field that
        // has not bound yet.
        waitFor(() -> text(mine, R.id.tv_recommender_name).length() > 0 && text(mine, R.id.tv_direct_number).length() > 0);
        // 10002's recommender is shown as user 10001 with ID:100001, heading a team of one.
        assertEquals("小鱼", text(mine, R.id.tv_recommender_name));
        assertEquals("ID:100001", text(mine, R.id.tv_recommender_id));
        assertEquals("战队人数：1", text(mine, R.id.tv_team_member_number));
        assertEquals("直推人数：1", text(mine, R.id.tv_direct_number));

        JDCAuthorInfoActivity page = authorPage("10001");
        // The author page's team entry opens 10001's team, which has no recommender, three members
        // and two direct recruits.
        page.findViewById(R.id.tv_team).performClick();
        JDCTeamActivity theirs = follow(page, JDCTeamActivity.class);
        waitFor(() -> text(theirs, R.id.tv_recommender_name).length() > 0 && text(theirs, R.id.tv_direct_number).length() > 0);
        assertEquals("小鱼的战队", text(theirs, R.id.tv_title));
        assertEquals("暂无推荐人", text(theirs, R.id.tv_recommender_name));
        assertEquals("战队人数：3", text(theirs, R.id.tv_team_member_number));
        assertEquals("直推人数：2", text(theirs, R.id.tv_direct_number));
    }

    @Test
    public void followButtonFollowsTheFlagAndSendsUnfollowForOneAndTwo() {
        loginAs(XIAOYU);
        // 10001 follows 10003 and is followed back (2); 10002 follows 10001 but not back (0).
        JDCAuthorInfoActivity mutual = authorPage("10003");
        assertEquals("取消关注", text(mutual, R.id.activity_btn_notice));
        // With flag 2, tapping sends an unfollow, so the store drops 10001→10003 and the label
        // returns to follow.
        mutual.findViewById(R.id.activity_btn_notice).performClick();
        waitFor(() -> !server.store().follows("10001", "10003"));
        waitFor(() -> text(mutual, R.id.activity_btn_notice).equals("+ 关注"));

        JDCAuthorInfoActivity fan = authorPage("10002");
        assertEquals("+ 关注", text(fan, R.id.activity_btn_notice));
        // Following 10002 back makes the flag 2 in the store and switches the label to unfollow.
        fan.findViewById(R.id.activity_btn_notice).performClick();
        waitFor(() -> text(fan, R.id.activity_btn_notice).equals("取消关注"));
        assertEquals("2", server.store().followFlag("10001", "10002"));
        // Flag 2 came back: the next tap unfollows again.
        fan.findViewById(R.id.activity_btn_notice).performClick();
        waitFor(() -> !server.store().follows("10001", "10002"));

        JDCAuthorInfoActivity own = authorPage("10001");
        // On the viewer's own page the follow button is GONE.
        assertEquals(View.GONE, own.findViewById(R.id.activity_btn_notice).getVisibility());
    }

    @Test
    public void aShortPageEndsPagingSoLaterVideosAreNotAsked() {
        loginAs(SHANFENG);
        JDCAuthorInfoActivity page = authorPage("10001");
        RecyclerView videos = grid(page, AuthVideoFragment.class);
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
        // Four videos were fewer than a full page, so paging has ended. These 13 added afterwards
        // must not appear when the grid is dragged.
        for (int i = 0; i < 13; i++) {
            server.store().addVideo("10001", new JsonObject());
        }
        dragUp(videos);
        // Sleeps half a second to give any stray page request time to return before the count is
        // checked.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        waitFor(() -> true);
        assertEquals(4, videos.getAdapter().getItemCount());
    }

    @Test
    public void goodsViewsAndDisplaysCountOnlyFromTheMainScreenWithAGoodsId() {
        loginAs(XIAOYU);
        // The service is created and started so the events posted next have a receiver. It is
        // destroyed at the end of the test.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        // Of the four events, only those from JDCMainBottomActivity with a non-empty goods id
        // count. The goods-page event and the empty-id event change nothing.
        EventBus.getDefault().post(new SaveProductViewsEvent("2001", "3001", JDCGoodsActivity.class));
        EventBus.getDefault().post(new SaveProductViewsEvent("2001", "", JDCMainBottomActivity.class));
        EventBus.getDefault().post(new SaveProductViewsEvent("2001", "3001", JDCMainBottomActivity.class));
        EventBus.getDefault().post(new SaveDisplayVolume("2001", "3002", JDCMainBottomActivity.class));
        JsonObject first = server.store().goods("3001");
        JsonObject second = server.store().goods("3002");
        // Both JsonObjects are polled in place, like the advert records above.
        waitFor(() -> first.get("product_views").getAsInt() == 1 && second.get("display_volume").getAsInt() == 1);
        // Each event type raises only its own counter: 3001 gets one view, 3002 one display, and
        // the other counters stay 0.
        assertEquals(0, first.get("display_volume").getAsInt());
        assertEquals(0, second.get("product_views").getAsInt());
        service.destroy();
    }
}
