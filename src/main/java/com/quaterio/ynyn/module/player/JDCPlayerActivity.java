/*
 * Full-screen vertical video pager. jumpTo preloads a cover image and packs the type, start
 * position, video list and user into the intent extras, and it also posts the list in a
 * PreLoadVideoEvent. When the screen is built, initView reads those extras into fields before
 * initVp creates the ExoVideoPlayer, the adapter and the page callback, so initPageData must run
 * before initVp. Clicks and EventBus events become presenter calls, and the MvpView callbacks then
 * update the adapter's beans and redraw pages. The fields curIndex, show and holderType are shared
 * by playback, sharing and deletion.
 */
package com.quaterio.ynyn.module.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.AuditVideoEvent;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.LikeEvent;
import com.quaterio.ynyn.event.PreLoadVideoEvent;
import com.quaterio.ynyn.event.VideoLikeEvent;
import com.quaterio.ynyn.module.home.adapter.VideoViewAdapter;
import com.quaterio.ynyn.module.home.adapter.VideoViewHolder;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.popView.HomeCommentPopup;
import com.quaterio.ynyn.view.popView.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JDCPlayerActivity extends AbstractMvpActivity<PlayerActivityConstants.MvpView, PlayerActivityConstants.MvpPresenter> implements PlayerActivityConstants.MvpView {
    /**
     * Page types that reach the adapter through holderType; here only TYPE_MYVIDEO is tested, to
     * decide whether the share dialog offers deletion.
     */
    public static final int TYPE_MYVIDEO = 1;  //自己的视频，一些操作需要屏蔽
    public static final int TYPE_AUTHORVIDEO = 2; //作者的视频
    public static final int TYPE_LIKEVIDEO = 3; //点赞的视频
    public static final int TYPE_HOTVIDEO = 4; //热门的视频

    /**
     * Limits jumpTo's type argument to the four constants above for lint checks.
     */
    @IntDef({TYPE_MYVIDEO, TYPE_AUTHORVIDEO, TYPE_LIKEVIDEO, TYPE_HOTVIDEO})
    public @interface PageType {
    }

    /**
     * Bundle keys written by jumpTo and read back by initPageData; both sides must use the same
     * key, or the reads fall back to 0 or null.
     */
    private static final String POSITION_KEY = "position";
    /**
     * Transition name given both to the tapped cover view in jumpTo and to vpMain in initPageData.
     */
    private static final String VIDEO_ANI_KEY = "video";
    private static final String TYPE_KEY = "type";
    private static final String USER_BEAN_KEY = "userBean";
    private static final String VIDEO_LIST_KEY = "videoList";
    /**
     * Comment page size sent with every comment list request, whether for the first page or a
     * later one.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;


    @BindView(R.id.layout_back)
    View layoutBack;
    @BindView(R.id.vp_main)
    ViewPager2 vpMain;
    @BindView(R.id.fl_container)
    FrameLayout frameLayout;

    /**
     * Videos taken from the extras, replaced by an empty list when that extra is missing; it fills
     * the adapter once and is also read by position on avatar taps.
     */
    private ArrayList<VideoBean> list;
    private UserBean userBean;
    /**
     * Selected page index: it starts at the position extra, is updated in onPageSelected, and is
     * then used by resume, pause, finish, follow and delete.
     */
    private int curIndex;
    private ExoVideoPlayer player;
    /**
     * True between onResume and onPause; realDoPlay passes it to the adapter so a redrawn page
     * knows whether the activity is in the foreground.
     */
    private boolean show = false;
    private VideoViewAdapter adapter;
    /**
     * Page type from the extras, 0 when absent; it is handed to the adapter and decides whether
     * deletion is offered.
     */
    private int holderType = 0;
    /**
     * Most recent comment popup; the comment callbacks drop server results while it is null, and
     * add and delete results also while it is hidden.
     */
    private HomeCommentPopup bottom;
    private ShareDialog shareDialog;


    /**
     * Caches the cover in Glide's disk cache at the given size, then starts the player with a fade
     * animation. The list is copied into an ArrayList because putSerializable needs a Serializable
     * type, and the same copy is posted in the PreLoadVideoEvent. The position must be a valid
     * index in the list, since it becomes curIndex.
     */
    public static void jumpTo(Activity context, UserBean userBean, List<VideoBean> list, int position,
                              View ivCenterCover, final String url, int width, int height, @PageType int type) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .preload(width, height);
        Intent intent = new Intent(context, JDCPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putInt(POSITION_KEY, position);
        ArrayList<VideoBean> data = new ArrayList<>(list);
        bundle.putSerializable(VIDEO_LIST_KEY, data);
        bundle.putSerializable(USER_BEAN_KEY, userBean);
        EventBus.getDefault().post(new PreLoadVideoEvent(data,true));
        intent.putExtras(bundle);
        ViewCompat.setTransitionName(ivCenterCover, VIDEO_ANI_KEY);
        ActivityCompat.startActivity(
                context, intent,
                ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out)
                        .toBundle()
        );

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void initComponent() {
        // Builds the Dagger component from the app component and a module that wraps this activity
        // as the view, then injects this activity.
        DaggerPlayerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .playerActivityModule(new PlayerActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }


    @Override
    protected void onDestroy() {
        // The adapter is detached from the pager before the player that its pages share is
        // released below.
        vpMain.setAdapter(null);
        super.onDestroy();
        player.release();
        // shareDialog is only assigned after shareEvent has run for a logged-in user, hence the
        // null check.
        if (shareDialog != null) {
            shareDialog.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // realDoPlay reads show later; curIndex tells the adapter which page to resume.
        show = true;
        adapter.onResume(curIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        show = false;
        adapter.onPause(curIndex);
    }

    @Override
    protected void initListener() {
        super.initListener();
        layoutBack.setOnClickListener(view -> {
            customFinish();
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Order matters: initVp passes list, userBean and holderType to the adapter and selects
        // curIndex, so the extras must be read first.
        initPageData();
        initVp();
    }

    /**
     * Stops playback and has the adapter hide extra views on the current page before leaving; both
     * the back button and a back press end up here. On API 21 and later, the exit goes through
     * finishAfterTransition.
     */
    public void customFinish() {
        player.changePlayStatus(false);
        adapter.hideOtherView(curIndex);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    private void initVp() {
        player = ExoVideoPlayer.init(this);
        // One listener handles every clickable view on every page; position is the tapped page's
        // adapter index, and videoBean is looked up before the switch.
        adapter = new VideoViewAdapter(new VideoViewHolder.OnViewClick() {
            @Override
            public void onClick(View view, int position) {
                VideoBean videoBean = adapter.getData(position);
                switch (view.getId()) {
                    case R.id.video_user_headimg:
                        // Tapping the avatar on the logged-in user's own video, or on a video by
                        // the user this pager was opened for, closes the player instead of opening
                        // a profile.
                        if (SharedPreferenceUtil.getLogin()) {
                            if (SharedPreferenceUtil.getLoginUser().getId().equals(String.valueOf(list.get(position).getUser_id()))) {
                                finish();
                                return;
                            }
                            if (userBean.getId().equals(String.valueOf(list.get(position).getUser_id()))) {
                                finish();
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(videoBean.getUser_id()));
                            JDCAuthorInfoActivity.jumpTo(JDCPlayerActivity.this, bundle);
                        } else {
                            RxActivityTool.skipActivity(JDCPlayerActivity.this, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_user_add_like:
                        //0:取消关注 1：关注
                        if (SharedPreferenceUtil.getLogin()) {
                            // This button always sends "1", so it can only follow;
                            // followOrUnFollowUserCallBack still handles both flags.
                            mPresenter.followOrUnFollowUser(videoBean.getUser_id(), "1", position);
                        } else {
                            RxActivityTool.skipActivity(JDCPlayerActivity.this, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_user_comment:
                        if (SharedPreferenceUtil.getLogin()) {
                            // Page 1 is requested before the popup is built; the result reaches
                            // the popup through the bottom field in loadVideoCommentListCallback.
                            mPresenter.loadVideoCommentList("1", String.valueOf(DEFAULT_PAGE_SIZE), String.valueOf(adapter.getData(position).getId()));
                            bottom = new HomeCommentPopup(JDCPlayerActivity.this, adapter.getData(position));
                            bottom.setCallback(new HomeCommentPopup.Callback() {

                                @Override
                                public void onCommentNumber(long countNum) {
                                    // Keeps the bean's comment count in line with the popup's
                                    // count and redraws only this page.
                                    videoBean.setComment_number(countNum);
                                    adapter.safeNotifyItemChange(position, false);
                                }

                                @Override
                                public void addComment(CommentRequestBean requestBean) {
                                    mPresenter.commentVideo(requestBean);
                                }

                                @Override
                                public void deleteComment(String commentId, String videoId) {
                                    mPresenter.deleteVideoComment(commentId, videoId);
                                }

                                @Override
                                public void onLoadMoreComment(int pageNum, String videoId) {
                                    // Later pages use the same size of 10 as the first request;
                                    // only the page number changes.
                                    mPresenter.loadVideoCommentList(String.valueOf(pageNum), String.valueOf(DEFAULT_PAGE_SIZE), videoId);
                                }
                            });
                            // moveUpToKeyboard(false) keeps the popup in place when the soft
                            // keyboard opens.
                            new XPopup.Builder(JDCPlayerActivity.this).moveUpToKeyboard(false)
                                    .asCustom(bottom)
                                    .show();
                        } else {
                            RxActivityTool.skipActivity(JDCPlayerActivity.this, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_share:
                        mPresenter.getPassForBidden(JDCPlayerActivity.this, position);
                        break;
                }
            }

            @Override
            public void pointOrCancel(List<String> params, int position) {
                mPresenter.submitLikeVideo(params, position, false);
            }
        }, player, userBean, holderType);
        // The page size is measured once and given to the adapter before the adapter is attached
        // and filled.
        Pair<Integer, Integer> pair = measurePageWidthAndHeight(this);
        adapter.updateWidthAndHeight(pair.first, pair.second);
        vpMain.setAdapter(adapter);
        adapter.addDataList(list, false);
        // Each page selection records curIndex, tells the adapter and restarts playback through
        // doPlay.
        vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                curIndex = position;
                adapter.updateCurIndex(position);
                doPlay();
            }
        });
        // Jumps without animation to the start position taken from the extras.
        vpMain.setCurrentItem(curIndex, false);
    }

    /**
     * Builds the share dialog for the page at the given position. Deletion is offered only when
     * the page type is TYPE_MYVIDEO and this pager's user is the logged-in user. Without a login,
     * the login screen opens instead.
     */
    @Override
    public void shareEvent(Context context, int position) {
        if (SharedPreferenceUtil.getLogin()) {
            UserBean loginUser = SharedPreferenceUtil.getLoginUser();
            boolean isShowDeleteBtn = holderType == TYPE_MYVIDEO && this.userBean.sameUser(loginUser);
            shareDialog = new ShareDialog(this, adapter.getData(position), isShowDeleteBtn, 1);
            shareDialog.setCallback(new ShareDialog.Callback() {
                @Override
                public void deleteVideo(String videoId) {
                    // Deletion needs confirmation; only the positive button reaches the presenter.
                    new AlertDialog.Builder(JDCPlayerActivity.this)
                            .setMessage("确定删除此视频吗？")
                            .setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                mPresenter.deleteVideo(videoId);
                            }).setNegativeButton("取消", (dialogInterface, i) -> {

                    }).show();
                }

                @Override
                public void reportInfo(String videoId, String reason) {// 举报
                    mPresenter.commitReportVideo(videoId, reason);
                }

                @Override
                public void shieldVideo(String videoId) {// 屏蔽视频
                    mPresenter.commitBlockingVideo(videoId);
                }

                @Override
                public void shareVideo(String videoId) {
                    // The share params form one string; for video 7 it is "0,0,1,7", sent as a
                    // one-item list.
                    String params = String.format("0,0,1,%s", videoId);
                    mPresenter.commitShareEvent(Collections.singletonList(params));
                }
            });
        } else {
            RxActivityTool.skipActivity(this, JDCLoginActivity.class);
        }
    }

    /**
     * Acts only when the video is in this pager and not yet liked, so it only ever sends a like.
     * For video 7 the params are "1,0,0,7". Once the server takes it, the callback updates the bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBeanLike(VideoLikeEvent videoLikeEvent) {
        VideoBean likeVideoBean = videoLikeEvent.getVideoBean();
        if (likeVideoBean != null) {
            int dataIndexOf = adapter.dataIndexOf(likeVideoBean);
            if (dataIndexOf >= 0) {
                if (!likeVideoBean.isFlag_praise()) {
                    String formatParams = String.format("%s,%s,%s,%s",
                            !likeVideoBean.isFlag_praise() ? 1 : 2,
                            0, 0, likeVideoBean.getId());
                    // dataIndexOf is passed as the position so that submitLikeVideoCallback finds
                    // the same bean in this adapter.
                    mPresenter.submitLikeVideo(Collections.singletonList(formatParams), dataIndexOf, true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        customFinish();
    }

    /**
     * Pauses the player at once, then posts realDoPlay to run later on the main thread so the page
     * redraw happens after the selection is handled.
     */
    private void doPlay() {
        player.changePlayStatus(false);
        vpMain.removeCallbacks(this::realDoPlay);
        vpMain.post(this::realDoPlay);
    }

    private void realDoPlay() {
        // Redraws around curIndex and passes show, so the adapter knows whether the activity is
        // visible.
        adapter.safeNotifyDataSetChanged(curIndex, show);
    }

    /**
     * Reads back the extras written by jumpTo. Missing extras finish the activity and return
     * early. A missing list becomes an empty list, missing type and position default to 0, and
     * userBean may stay null.
     */
    private void initPageData() {
        ViewCompat.setTransitionName(vpMain, VIDEO_ANI_KEY);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        holderType = extras.getInt(TYPE_KEY, 0);
        curIndex = extras.getInt(POSITION_KEY, 0);
        list = (ArrayList<VideoBean>) extras.getSerializable(VIDEO_LIST_KEY);
        if (list == null) {
            list = new ArrayList<>();
        }
        userBean = (UserBean) extras.getSerializable(USER_BEAN_KEY);
    }


    @Override
    public void loadVideoCommentListCallback(List<CommentBean> commentBeans) {
        // Passes each loaded page of comments to the popup; results are dropped if no popup has
        // been created.
        if (bottom != null) {
            bottom.getCommentList(commentBeans);
        }
    }

    @Override
    public void followOrUnFollowUserCallBack(String flag, int position) {
        // The flag "0" means an unfollow and any other value a follow; the toast text depends on
        // it. A FansEvent for the video's author is then applied through the adapter with
        // curIndex.
        boolean isCancel = "0".equals(flag);
        MineToast.info(getResources().getString(isCancel ? R.string.cancel_notice_success : R.string.notice_success));
        VideoBean videoBean = adapter.getData(position);
        if (videoBean != null) {
            FansEvent fansEvent = new FansEvent(videoBean.getUser_id(), flag);
            adapter.handlerFansEvent(fansEvent, curIndex);
        }
    }


    @Override
    public void reLogin() {
        RxActivityTool.skipActivity(this, JDCLoginActivity.class);
    }

    @Override
    public void commentVideoCallback(String commentId) {
        // Results are dropped once the popup is closed, so a late reply does not touch a dismissed
        // list.
        if (bottom != null && bottom.isShow()) {
            bottom.addCommentResult(commentId);
        }
    }

    @Override
    public void deleteVideoCommentCallback() {
        if (bottom != null && bottom.isShow()) {
            bottom.deleteComment();
        }
    }

    /**
     * Only a like the server took changes local state. For example, not liked with 10 points
     * becomes liked with 11, and then a LikeEvent is posted with the new values.
     */
    @Override
    public void submitLikeVideoCallback(int position, boolean showAni, boolean isSuccess) {
        if (isSuccess) {
            VideoBean videoBean = adapter.getData(position);
            if (videoBean != null) {
                videoBean.setFlag_praise(!videoBean.isFlag_praise());
                // The count changes after the flag flips, so the new flag sets the sign: unliking
                // a video with 11 likes gives 10.
                videoBean.setPoint_number(videoBean.getPoint_number() + (!videoBean.isFlag_praise() ? -1 : 1));
                adapter.safeNotifyItemChange(position, false);
                // Other screens learn the new id, flag and count through EventBus.
                EventBus.getDefault().post(new LikeEvent(videoBean.getId(), videoBean.isFlag_praise(), videoBean.getPoint_number()));
            }
        }
    }

    @Override
    public void commitBlockingVideoCallback(AuditVideoEvent videoEvent) {
        // Only the code "1" counts as success; any other code shows the failure toast.
        if (videoEvent.getCode().equals("1")) {
            MineToast.info("视频已屏蔽");
        } else {
            MineToast.info("视频屏蔽失败");
        }
    }

    /**
     * Removes the deleted video from the pager, and closes the activity when one item or none is
     * left. The current page is checked first, because deletion starts from it; otherwise the list
     * is scanned and the first id match is removed. Ids are compared as strings, so 7 matches "7".
     */
    @Override
    public void deleteVideoCallBack(String videoId) {
        MineToast.info("删除视频成功");
        int position = curIndex;
        VideoBean data = adapter.getData(position);
        if (adapter.size() <= 1) {
            finish();
            return;
        }
        if (videoId.equals(String.valueOf(data.getId()))) {
            // Each removal is paired with notifyItemRemoved, so ViewPager2 shifts the following
            // pages instead of rebinding them all.
            adapter.remove(position);
            adapter.notifyItemRemoved(position);
        } else {
            for (int i = 0; i < adapter.size(); i++) {
                VideoBean bean = adapter.getData(i);
                if (bean != null && videoId.equals(String.valueOf(bean.getId()))) {
                    adapter.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }
}
