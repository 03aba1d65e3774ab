/*
 * Drives a followed-content screen that shows exactly one of four layouts: a teenager notice, a
 * login prompt, a vertical video pager or a followed-user list. Login state, read once in onResume
 * or again on a RefreshInfoEvent, picks the layout through changePageType, which hides the other
 * containers and starts the matching request through the injected presenter. Paging and gating
 * state is exposed through view methods such as requestParam, canLoadingData, canLoadingAd and the
 * error-level pair, and results come back through the view callbacks. One ExoVideoPlayer is shared
 * with the pager adapter; page changes, refreshes and EventBus events stop it and schedule at most
 * one pending replay on the pager's message queue.
 */
package com.quaterio.ynyn.module.home.subject;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.AuditVideoEvent;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.LikeEvent;
import com.quaterio.ynyn.event.RefreshAttentionEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.event.TeenagerEvent;
import com.quaterio.ynyn.event.VideoLikeEvent;
import com.quaterio.ynyn.module.home.PlayingStatusView;
import com.quaterio.ynyn.module.home.adapter.SubjectFansAdapter;
import com.quaterio.ynyn.module.home.adapter.VideoViewAdapter;
import com.quaterio.ynyn.module.home.adapter.VideoViewHolder;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PhoneUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.PullPageVideoAdLoadHandler;
import com.quaterio.ynyn.view.popView.HomeCommentPopup;
import com.quaterio.ynyn.view.popView.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxActivityTool;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both the MVP view contract and PlayingStatusView; curPageType starts at 0, which
 * matches none of the VIEW_TYPE constants, so the first changePageType call always applies its
 * layout.
 */
public class SubjectFragment extends AbstractMvpFragment<SubjectFragmentConstants.MvpView, SubjectFragmentConstants.MvpPresenter>
        implements SubjectFragmentConstants.MvpView, PlayingStatusView {


    private static final String SUBJECT_VIDEO_AD = "YOUR_AD_SLOT_ID";

    /**
     * Page size shared by the video feed, the followed-user list and comment requests; a page of
     * exactly this many items is treated as a sign that more data exists.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Back-off unit in milliseconds, multiplied by errorLevel in canLoadingData.
     */
    private static final long TEN_SECOND = 1000 * 10L;
    /**
     * Look-ahead window for preloading: with 20 items, index 14 or later qualifies for more data
     * in canLoadingData (14 >= 20 - 6), and index 15 or later for ads in canLoadingAd (15 > 14).
     */
    private static final int PRE_LOAD_COUNT = 6;


    @BindView(R.id.vp_main)
    ViewPager2 vpMain;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * 当前是哪个状态
     */
    private int curPageType = 0;

    /**
     * Next followed-user page to request; reset to 1 on every fresh load and advanced only after a
     * full page.
     */
    private int fansPage = 1;

    /**
     * 当前第几页, 默认是第一页，统一从1开始
     */
    private int videoPage = 1;

    /**
     * Empty when logged in at initView, otherwise a device identifier from PhoneUtil; sent as the
     * uuid request parameter and not refreshed after initView.
     */
    private String uuid = "";

    /**
     * Back-off state: errorLevel counts consecutive failures, lastErrorTime marks the latest one,
     * and both are zeroed by reduceErrorLevel.
     */
    private long lastErrorTime = 0;
    private int errorLevel = 0;
    /**
     * Set through changeLoadingStatus and blocks canLoadingData while a request is in flight.
     */
    private boolean dataLoading = false;

    /**
     * Created in initAttentionView, handed to the pager adapter, and released in onDestroyView.
     */
    private ExoVideoPlayer player;
    //适配器
    private VideoViewAdapter adapter;
    //视频底部弹框
    private HomeCommentPopup bottom;

    /**
     * Root layout whose measured size sets the video item dimensions in measureWidthAndHeight.
     */
    @BindView(R.id.cl_all)
    ConstraintLayout constraintLayout;


    /**
     * Current pager position, kept in step with the adapter in onPageSelected; ads are inserted
     * and like events applied relative to it.
     */
    private int curIndex = 0;

    private ShareDialog shareDialog;
    /**
     * Makes loadData one-shot per fragment instance; later login changes arrive through
     * RefreshInfoEvent instead.
     */
    private boolean dataLoaded = false;
    /**
     * True when the most recent video page came back empty, which opens the fallback ad-loading
     * branch in canLoadingAd.
     */
    private boolean hasNoVideo = false;
    @BindView(R.id.layout_no_login)
    ConstraintLayout layoutNoLogin;

    // ------------------------------ 关注布局 --------------------------------------
    @BindView(R.id.layout_friend)
    ConstraintLayout layoutFriend;

    @BindView(R.id.refresh_fans)
    SmartRefreshLayout refreshFans;

    @BindView(R.id.list_fans_recycler)
    RecyclerView listFansRecycler;
    /**
     * Adapter for the followed-user list, created in initFansView.
     */
    private SubjectFansAdapter fansAdapter;

    @BindView(R.id.ly_teenager)
    ConstraintLayout lyTeenager;

    /**
     * Ad-loading credits: each onVideoListLoad adds one and each canLoadingAd call that finds one
     * spends it.
     */
    private int adLoadTimes = 0;

    /**
     * Guards against overlapping ad requests; set in doLoadingAd and cleared by both result
     * callbacks.
     */
    private boolean isAdLoading = false;

    // 同一个实例，才能被 removeCallbacks 移除
    private final Runnable realDoPlayRunnable = this::realDoPlay;

    public static SubjectFragment newInstance() {
        return new SubjectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject;
    }

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void initComponent() {
        // Builds the Dagger component from the application component plus a module holding this
        // view, then injects this fragment's fields.
        DaggerSubjectFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .subjectFragmentModule(new SubjectFragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean needLoadingStatus() {
        return true;
    }

    @Override
    public boolean canLoadingAd() {

        // With credits left, one is spent on this call: after two video page loads adLoadTimes is
        // 2, so the next two calls take this branch and the third falls through to the hasNoVideo
        // test.
        boolean canLoadAd = false;
        if (adLoadTimes > 0) {
            adLoadTimes--;
            canLoadAd = true;
        } else {
            // Without credits, ads are allowed only after an empty video page and once the user is
            // near the end: size 12 and curIndex 7 gives 7 > 6, true.
            canLoadAd = hasNoVideo && this.curIndex > (adapter.size() - PRE_LOAD_COUNT);
        }
        // Whatever branch was taken, the fragment must be visible, no ad request may be running,
        // and the adapter must report that it wants ads.
        return canLoadAd && show && !isAdLoading && adapter.needAd();
    }

    @Override
    public void doLoadingAd() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Set before the request so canLoadingAd refuses a second load until one of the callbacks
        // below clears it.
        isAdLoading = true;
        PullPageVideoAdLoadHandler.loadPullPageVideo(activity,
                2,
                new PullPageVideoAdLoadHandler.ResultCallBack() {
                    @Override
                    public void onLoadError() {
                        isAdLoading = false;
                        // A failed ad load still switches the page to the success state so a
                        // loading indicator is not left showing.
                        changePageStatus(Status.PAGE_STATUS_SUCCESS);
                    }

                    @Override
                    public void onLoadSuccess(List<TTNativeExpressAd> ads) {
                        isAdLoading = false;
                        // Ads are inserted relative to the current position; a null or empty
                        // result only clears the loading flag and leaves the page status as it
                        // was.
                        if (null != ads && !ads.isEmpty()) {
                            adapter.addAdData(ads, curIndex);
                            changePageStatus(Status.PAGE_STATUS_SUCCESS);
                        }
                    }
                });
    }


    @Override
    public void commitBlockingVideoCallback(AuditVideoEvent event) {
        // An event code of "1" means the block succeeded; any other code, including null, reports
        // failure.
        if ("1".equals(event.getCode())) {
            MineToast.info("视频已屏蔽");
        } else {
            MineToast.info("视频屏蔽失败");
        }
    }

    private void loadData() {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        // Both the login flag and a stored user are required for the video layout; otherwise the
        // login prompt is shown.
        if (SharedPreferenceUtil.getLogin() && SharedPreferenceUtil.getLoginUser() != null) {
            changePageType(VIEW_TYPE_LOGIN);
        } else {
            changePageType(VIEW_TYPE_UN_LOGIN);
        }
    }

    private boolean show;


    @Override
    public void onResume() {
        super.onResume();
        show = true;
        // The adapter is resumed only in the video layout, the only layout that shows the pager.
        if (curPageType == VIEW_TYPE_LOGIN) {
            adapter.onResume(curIndex);
        }
        // Coming back to the screen clears any back-off so loading can start at once.
        reduceErrorLevel();
        loadData();
        // Re-measured on every resume so video items follow the current size of the root layout.
        measureWidthAndHeight();
    }

    private void measureWidthAndHeight() {
        Pair<Integer, Integer> pair = measureHomeVideoWidthAndHeight(constraintLayout);
        // The pair from measureHomeVideoWidthAndHeight is passed on in order, first as width and
        // second as height.
        adapter.updateWidthAndHeight(pair.first, pair.second);
    }

    @Override
    public void onPause() {
        // With show false, canLoadingAd refuses ads and onVideoListLoad will not start playback.
        show = false;
        super.onPause();
        adapter.onPause(curIndex);
    }


    @Override
    public void initView() {
        super.initView();
        // Chooses the uuid sent with feed requests; see the uuid field.
        if (SharedPreferenceUtil.getLogin()) {
            uuid = "";
        } else {
            uuid = PhoneUtil.getImeiString(getActivity());
        }

        // The video views are set up before the list views; adapter and player exist only if an
        // activity was attached at this point.
        initAttentionView();

        initFansView();
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the pager before the shared player is released.
        vpMain.setAdapter(null);
        if (null != shareDialog) {
            shareDialog = null;
        }
        if (null != player) {
            player.release();
        }
        super.onDestroyView();
    }


    private void initFansView() {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // Pull-to-refresh empties the list and reloads page 1, while load-more requests the
        // current fansPage.
        refreshFans.setOnRefreshListener(refreshLayout -> {
            fansAdapter.getData().clear();
            getRecordFriendsList(false);
        });
        refreshFans.setOnLoadMoreListener(refreshLayout -> getRecordFriendsList(true));
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        listFansRecycler.setLayoutManager(manager);
        fansAdapter = new SubjectFansAdapter();
        // The follow button asks the presenter to follow with flag "1", passing the layout type so
        // the callback can check it; tapping the item opens the author page for that user id.
        fansAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FansBean fansBean = fansAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_concern:
                    mPresenter.followOrUnFollowUser(fansBean, "1", position, curPageType);
                    break;
                case R.id.concat_item:
                    Bundle bundle = new Bundle();
                    bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(fansBean.getId()));
                    JDCAuthorInfoActivity.jumpTo(view.getContext(), bundle);
                    break;
                default:
                    break;
            }
        });
        listFansRecycler.setAdapter(fansAdapter);
    }

    @Override
    public void followOrUnFollowUserCallBack(String flag, int position, int curPageType) {
        // Results are ignored unless the followed-user layout is still active; "0" means the
        // follow was cancelled.
        if (curPageType == VIEW_TYPE_FRIEND) {
            boolean isCancel = "0".equals(flag);
            MineToast.info(getResources().getString(isCancel ? R.string.cancel_notice_success : R.string.notice_success));
            FansBean fansBean = fansAdapter.getData().get(position);
            if (fansBean != null) {
                fansBean.setFlag(flag);
                fansAdapter.notifyDataSetChanged();
                FansEvent event = new FansEvent(fansBean.getId(), flag);
                // Marking the sender lets this fragment's own fansEventMessage skip the event,
                // while other subscribers react to it.
                event.setSender(this);
                EventBus.getDefault().post(event);
                // The video feed is reset as well, since the set of followed users has changed.
                doRefPage();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAttentionEvent(RefreshAttentionEvent event) {
        doRefPage();
    }

    private void initAttentionView() {
        // The refresh listener is set before the activity check, so pull-to-refresh still resets
        // the feed even if the player setup below is skipped.
        refreshLayout.setOnRefreshListener(this::doRefPage);
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        player = ExoVideoPlayer.init(activity);
        // Any change in playing state marks the page loaded and lets the adapter show or hide the
        // cover for the current item; a playback error calls the same cover method with true.
        player.setEventListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                changePageStatus(Status.PAGE_STATUS_SUCCESS);
                adapter.hideVideoThumb(isPlaying, curIndex);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                adapter.hideVideoThumb(true, curIndex);
            }
        });

        // Avatar, follow and comment taps require login and otherwise open the login screen; share
        // is passed to the presenter regardless of login.
        adapter = new VideoViewAdapter(new VideoViewHolder.OnViewClick() {
            @Override
            public void onClick(View view, int position) {
                VideoBean videoBean = adapter.getData(position);
                FragmentActivity activity = getActivity();
                if (null == activity) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.video_user_headimg:
                        if (SharedPreferenceUtil.getLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(videoBean.getUser_id()));
                            JDCAuthorInfoActivity.jumpTo(activity, bundle);
                        } else {
                            RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_user_add_like:
                        if (SharedPreferenceUtil.getLogin()) {
                            mPresenter.followOrUnFollowUser(videoBean.getUser_id(), "1", position);
                        } else {
                            RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_share:
                        mPresenter.getPassForBidden(activity, position);
                        break;
                    case R.id.video_user_comment:
                        if (SharedPreferenceUtil.getLogin()) {
                            // The first comment page is requested before the popup exists, and the
                            // reply reaches the popup through loadVideoCommentListCallback, which
                            // reads the bottom field assigned on the next line.
                            mPresenter.loadVideoCommentList("1", String.valueOf(DEFAULT_PAGE_SIZE), String.valueOf(adapter.getData(position).getId()));
                            bottom = new HomeCommentPopup(activity, adapter.getData(position));
                            bottom.setCallback(new HomeCommentPopup.Callback() {
                                @Override
                                public void onCommentNumber(long comment_number) {
                                    // Updates the count on the shared bean in place, then redraws
                                    // just that item.
                                    videoBean.setComment_number(comment_number);
                                    adapter.safeNotifyItemChange(position, false);
                                }

                                @Override
                                public void addComment(CommentRequestBean bean) {
                                    mPresenter.commentVideo(bean);
                                }

                                @Override
                                public void deleteComment(String commentId, String videoId) {
                                    mPresenter.deleteVideoComment(commentId, videoId);
                                }

                                @Override
                                public void onLoadMoreComment(int page, String videoId) {
                                    mPresenter.loadVideoCommentList(String.valueOf(page), String.valueOf(DEFAULT_PAGE_SIZE), videoId);
                                }
                            });
                            // Shows the popup without shifting it up when the keyboard opens.
                            new XPopup.Builder(activity)
                                    .moveUpToKeyboard(false)
                                    .asCustom(bottom)
                                    .show();
                        } else {
                            RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
                        }
                        break;
                }
            }


            @Override
            public void pointOrCancel(List<String> list, int position) {
                // Likes from the item are submitted with showAni false, unlike those from
                // VideoLikeEvent.
                mPresenter.submitLikeVideo(list, position, false);
            }
        }, player);
        vpMain.setAdapter(adapter);
        // Position and adapter index are updated before doPlay so the deferred replay targets the
        // new page.
        vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                curIndex = position;
                adapter.updateCurIndex(position);
                doPlay();
            }
        });

    }

    @Override
    public void shareEvent(Context context, int index) {
        // Without login the user is sent to the login screen instead of building the dialog.
        if (SharedPreferenceUtil.getLogin()) {
            shareDialog = new ShareDialog(context, adapter.getData(index), false, 1);
            shareDialog.setCallback(new ShareDialog.Callback() {
                @Override
                public void deleteVideo(String videoId) {

                }

                @Override
                public void reportInfo(String videoId, String reason) {
                    mPresenter.commitReportVideo(videoId, reason);
                }

                @Override
                public void shieldVideo(String vidoId) {
                    mPresenter.commitBlockingVideo(vidoId);
                }

                @Override
                public void shareVideo(String videoId) {
                    // The share record is a comma-separated string ending with the video id, sent
                    // as a one-element list.
                    String shareInfo = String.format("0,0,1,%s", videoId);
                    mPresenter.commitShareEvent(Collections.singletonList(shareInfo));
                }
            });
        } else {
            RxActivityTool.skipActivity(context, JDCLoginActivity.class);
        }
    }

    private void doRefPage() {
        // Resets paging, stops playback, shows loading, empties the feed and clears back-off; no
        // request is made here, but with an empty adapter the index test in canLoadingData holds
        // for any curIndex of -6 or more.
        videoPage = 1;
        player.changePlayStatus(false);
        changePageStatus(Status.PAGE_STATUS_LOADING);
        adapter.clearData();
        reduceErrorLevel();
    }

    private void doPlay() {
        // Playback stops at once; removing any pending runnable before posting leaves only one
        // scheduled, so several page changes before the next frame trigger one replay.
        player.changePlayStatus(false);
        vpMain.removeCallbacks(realDoPlayRunnable);
        vpMain.post(realDoPlayRunnable);
    }

    private void realDoPlay() {
        // Lets the adapter rebind around the current index, passing whether the screen is visible.
        adapter.safeNotifyDataSetChanged(curIndex, show);
    }


    @Override
    public boolean isPlayingAdOrVideo() {
        // The adapter is null if initAttentionView returned early, so this reports not playing in
        // that case.
        return null != adapter && adapter.isPlayingVideoOrAd();
    }

    /**
     * Layout types stored in curPageType; canLoadingData accepts only VIEW_TYPE_LOGIN and
     * VIEW_TYPE_FRIEND.
     */
    static final int VIEW_TYPE_TEENAGER = 1;
    static final int VIEW_TYPE_LOGIN = 2;
    static final int VIEW_TYPE_UN_LOGIN = 3;

    //--------------------------关注UI--start-------------------------
    static final int VIEW_TYPE_FRIEND = 4;
    //--------------------------关注UI--end-------------------------


    private void changePageType(int viewType) {
        // Asking for the layout already shown does nothing, so no request is repeated; callers
        // such as showMainFragment call doRefPage separately.
        if (this.curPageType == viewType) {
            return;
        }
        this.curPageType = viewType;
        switch (this.curPageType) {
            case VIEW_TYPE_TEENAGER:
                // Layouts that issue no request switch the page to success directly so no loading
                // state remains.
                changePageStatus(Status.PAGE_STATUS_SUCCESS);
                lyTeenager.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                layoutNoLogin.setVisibility(View.GONE);
                layoutFriend.setVisibility(View.GONE);
                break;
            case VIEW_TYPE_LOGIN:
                // Restarts the feed at page 1 before requesting followed-user videos and ad
                // videos.
                videoPage = 1;
                refreshLayout.setVisibility(View.VISIBLE);
                layoutNoLogin.setVisibility(View.GONE);
                lyTeenager.setVisibility(View.GONE);
                layoutFriend.setVisibility(View.GONE);
                getConcernVideo();
                break;
            case VIEW_TYPE_UN_LOGIN:
                changePageStatus(Status.PAGE_STATUS_SUCCESS);
                layoutNoLogin.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                lyTeenager.setVisibility(View.GONE);
                layoutFriend.setVisibility(View.GONE);
                break;
            //-------------------关注UI-start--------------------------------
            case VIEW_TYPE_FRIEND:
                fansPage = 1;
                layoutFriend.setVisibility(View.VISIBLE);
                layoutNoLogin.setVisibility(View.GONE);
                lyTeenager.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
                getRecordFriendsList(false);

                break;
            //-------------------关注UI-end---------------------------------
            default:
                break;
        }
        // Every layout other than the video pager stops the shared player.
        if (this.curPageType != VIEW_TYPE_LOGIN) {
            player.changePlayStatus(false);
        }
    }

    //--------------------------关注UI--start-------------------------
    private void getRecordFriendsList(boolean loadMore) {
        // A fresh load restarts at page 1 and re-enables load-more, which a short page had turned
        // off.
        if (!loadMore) {
            fansPage = 1;
            refreshFans.setNoMoreData(false);
        }
        mPresenter.getRecordFriendList(String.valueOf(fansPage), String.valueOf(DEFAULT_PAGE_SIZE), loadMore);
    }

    @Override
    public void getRecordFriendList(List<FansBean> resultList, boolean loadMore) {
        // A null result leaves the list as it was.
        if (resultList != null) {
            // A short page ends load-more with no more data and does not advance fansPage. For
            // example, 10 results move to page 2, while 7 results stay on the current page.
            if (resultList.size() < DEFAULT_PAGE_SIZE) {
                // SmartRefreshLayout arguments: no delay, success, and no more data.
                refreshFans.finishLoadMore(0, true, true);
            } else {
                fansPage++;
            }
            if (loadMore) {
                fansAdapter.addData(resultList);
            } else {
                // Load-more appends the page, while a fresh load replaces the whole list.
                fansAdapter.setList(resultList);
            }
            fansAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoadingAni() {
        // Also ends both refresh and load-more animations of the followed-user list.
        super.hideLoadingStatusAni();
        refreshFans.finishRefresh();
        refreshFans.finishLoadMore(true);
    }
    //--------------------------关注UI--end-------------------------


    private void getConcernVideo() {
        // Pending presenter tasks are cleared before the feed and ad requests start.
        mPresenter.clearTask();
        mPresenter.getConcernVideo();
        mPresenter.getRecordAdVideoList();
    }

    @Override
    public boolean canLoadingData() {
        // Back-off window: with errorLevel 2 and a failure at time T, loading is blocked until T +
        // 20000 ms; a lastErrorTime of 0 never blocks.
        boolean cantLoadingData = lastErrorTime > 0 && (lastErrorTime + (errorLevel * TEN_SECOND)) >= System.currentTimeMillis();
        boolean pageTypeQualify = curPageType == VIEW_TYPE_FRIEND || curPageType == VIEW_TYPE_LOGIN;
        // Loading also needs no request in flight, a position within PRE_LOAD_COUNT of the end,
        // and one of the two data layouts.
        return (!dataLoading) && (curIndex >= (adapter.size() - PRE_LOAD_COUNT)) && !cantLoadingData && pageTypeQualify;
    }

    @Override
    public void changeLoadingStatus(boolean loading) {
        this.dataLoading = loading;
    }

    @Override
    public Map<String, Object> requestParam() {
        Map<String, Object> requestParam = new HashMap<>();
        // Sends the current page number, which onVideoListLoad advances after each non-empty page.
        requestParam.put("page_number", videoPage);
        requestParam.put("page_size", DEFAULT_PAGE_SIZE);
        requestParam.put("uuid", uuid);
        return requestParam;
    }

    @Override
    public void addErrorLevel() {
        // Each failure lengthens the wait by TEN_SECOND and restarts it from now.
        errorLevel++;
        lastErrorTime = System.currentTimeMillis();
    }

    @Override
    public void reduceErrorLevel() {
        errorLevel = 0;
        lastErrorTime = 0L;
    }


    @Override
    public void onVideoListLoad(List<VideoBean> videoList) {
        // videoList must not be null; any non-empty page, even a short one, moves to the next
        // page.
        if (!videoList.isEmpty()) {
            videoPage++;
        }
        int size = adapter.size();
        // The second argument tells the adapter whether a full page arrived, so more data may
        // follow.
        adapter.addDataList(videoList, videoList.size() == DEFAULT_PAGE_SIZE);
        // Playback starts only for the first page loaded into an empty adapter, and only while
        // visible and not already playing.
        if (size == 0 && !player.isPlaying() && show) {
            doPlay();
        }
        // Only the newly added range is notified; nothing is notified when the page added no
        // items.
        if (adapter.size() > size) {
            adapter.notifyItemRangeChanged(size);
        }
        hasNoVideo = videoList.isEmpty();
        // Each loaded page, empty or not, grants one ad-loading credit.
        adLoadTimes++;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void submitLikeVideoCallback(int index, boolean showAni, boolean isSuccess) {
        if (isSuccess) {
            VideoBean bean = adapter.getData(index);
            if (null != bean) {
                // Toggles the like and adjusts the count to match: an unliked video with 5 likes
                // becomes liked with 6, and the reverse gives 4.
                bean.setFlag_praise(!bean.isFlag_praise());
                int delta = !bean.isFlag_praise() ? -1 : 1;
                bean.setPoint_number(bean.getPoint_number() + delta);
                adapter.safeNotifyItemChange(index, false);
            }
        }
    }

    @Override
    public void loadVideoCommentListCallback(List<CommentBean> list) {
        // Comment pages go to the most recently opened popup; with none opened they are dropped.
        if (null != bottom) {
            bottom.getCommentList(list);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fansEventMessage(FansEvent event) {
        // Skips events this fragment posted itself; otherwise the feed resets and an open
        // followed-user list reloads.
        if (!this.equals(event.getSender())) {
            doRefPage();
            if (curPageType == VIEW_TYPE_FRIEND) {
                refreshFans.autoRefresh();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void like(LikeEvent likeEvent) {
        // The adapter applies the like to its matching items, using the current index.
        adapter.handlerLikeEvent(likeEvent, curIndex);
    }

    @Override
    public void commentVideoCallback(String newCommentId) {
        // Results reach the popup only while it is showing.
        if (null != bottom && bottom.isShow()) {
            bottom.addCommentResult(newCommentId);
        }
    }


    @Override
    public void deleteVideoCommentCallback() {
        if (null != bottom && bottom.isShow()) {
            bottom.deleteComment();
        }
    }

    @Override
    public void followOrUnFollowUserCallBack(String flag, int index) {
        // "0" means unfollow, any other flag a follow.
        boolean isCancel = "0".equals(flag);
        MineToast.info(getResources().getString(isCancel ? R.string.cancel_notice_success : R.string.notice_success));
        VideoBean videoBean = adapter.getData(index);
        if (null != videoBean) {
            // The event is applied to the adapter directly and is not posted on the EventBus.
            FansEvent event = new FansEvent(videoBean.getUser_id(), flag);
            adapter.handlerFansEvent(event, curIndex);
        }
    }

    @Override
    public void reLogin() {
        RxActivityTool.skipActivity(getActivity(), JDCLoginActivity.class);
    }

    @OnClick(R.id.iv_login)
    public void onViewClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            RxActivityTool.skipActivity(activity, JDCLoginActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMainFragment(RefreshInfoEvent event) {
        // Reapplies the login check; changePageType does nothing if the layout is unchanged, but
        // the feed is reset either way.
        if (SharedPreferenceUtil.getLogin() && SharedPreferenceUtil.getLoginUser() != null) {
            changePageType(VIEW_TYPE_LOGIN);
        } else {
            changePageType(VIEW_TYPE_UN_LOGIN);
        }
        doRefPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerEvent(TeenagerEvent event) {
        // A teenager-mode change resets the feed without changing the layout.
        doRefPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBeanLike(VideoLikeEvent event) {
        VideoBean videoBean = event.getVideoBean();
        if (null != videoBean) {
            int index = adapter.dataIndexOf(videoBean);
            // Only unliked videos found in the feed are submitted, so flag_praise is always 1
            // here: video id 42 gives the record "1,0,0,42".
            if (index >= 0 && !videoBean.isFlag_praise()) {
                int flag_praise = !videoBean.isFlag_praise() ? 1 : 2;
                String pointStr = String.format("%s,0,0,%s", flag_praise, videoBean.getId());
                List<String> list = Collections.singletonList(pointStr);
                // showAni is true here; on success submitLikeVideoCallback toggles the like flag
                // and count of the feed item at this index.
                mPresenter.submitLikeVideo(list, index, true);
            }

        }
    }
}
