/*
 * Runs the home "recommended" vertical video feed: a ViewPager2 whose VideoViewAdapter shares one
 * ExoVideoPlayer and pages through video and ad items. The presenter asks this view whether and
 * how to fetch the next page, using canLoadingData, requestParam, changeLoadingStatus and the
 * error-level methods, then hands results back through onVideoListLoad. Each list it delivers
 * earns one ad-load credit, which canLoadingAd spends. Page changes update curIndex and schedule
 * playback for the next frame, and onResume/onPause set the show flag that gates autoplay and ad
 * loading. Login, teenager-mode and record-refresh events clear the list, while like and follow
 * events update items in place.
 */
package com.quaterio.ynyn.module.home.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.CommentBean;
import com.quaterio.ynyn.bean.CommentRequestBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.AuditVideoEvent;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.LikeEvent;
import com.quaterio.ynyn.event.MainDialogEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.event.RefreshRecordEvent;
import com.quaterio.ynyn.event.TeenagerEvent;
import com.quaterio.ynyn.event.VideoLikeEvent;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.module.home.PlayingStatusView;
import com.quaterio.ynyn.module.home.adapter.VideoViewAdapter;
import com.quaterio.ynyn.module.home.adapter.VideoViewHolder;
import com.quaterio.ynyn.module.home.author.authorInfo.JDCAuthorInfoActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractMvpFragment;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PhoneUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.LoadingStatusView;
import com.quaterio.ynyn.view.ad.PullPageVideoAdLoadHandler;
import com.quaterio.ynyn.view.popView.HomeCommentPopup;
import com.quaterio.ynyn.view.popView.ShareDialog;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtool.RxActivityTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 推荐 的视频播发界面
 *
 */
public class VideoFragment extends AbstractMvpFragment<VideoFragmentConstants.MvpView, VideoFragmentConstants.MvpPresenter>
        implements VideoFragmentConstants.MvpView, RxHelper, PlayingStatusView {
    /**
     * 视频的每一页的数量
     */
    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * 预请求的视频数量
     */
    private static final int PRE_LOAD_COUNT = 6;
    /**
     * 推荐 页面的视频 广告 的 id
     */
    private static final String RECOMMENDED_VIDEO_AD = "YOUR_AD_SLOT_ID";
    /**
     * 打印日志  的 TAG
     */
    private static final String TAG = "VideoFragment";
    /**
     * 10 秒
     */
    private static final long TEN_SECOND = 10 * 1000;
    @BindView(R.id.vp_main)
    ViewPager2 vpMain;
    @BindView(R.id.cl_all)
    ConstraintLayout constraintLayout;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.civ_ab_image)
    CircleImageView civAbImage;
    @BindView(R.id.tv_ab_close)
    TextView tvAbClose;
    @BindView(R.id.ly_ab_layout)
    LinearLayout lyAbLayout;
    /**
     * Created in initView together with the shared player; every click and callback below reaches
     * its items through it.
     */
    private VideoViewAdapter adapter;
    /**
     * Comment popup from the latest comment tap; presenter callbacks write into it only while it
     * exists.
     */
    private HomeCommentPopup bottom;
    private ShareDialog shareDialog;
    /**
     * 当前状态下 fragment是否显示
     */
    private boolean show = false;
    /**
     * 是否已经开始加载数据
     */
    private boolean dataLoaded = false;
    /**
     * Set once in loadData and sent as the uuid request parameter.
     */
    private String uuid;
    /**
     * Single player instance handed to the adapter; released in onDestroyView.
     */
    private ExoVideoPlayer player;
    /**
     * 错误级别,每有错误的时候，就提高级别,这是为了避免在没有网络的时候刷新的太频繁
     */
    private int errorLevel = 0;
    /**
     * 当前播放视频的位置
     */
    private int curIndex = 0;
    /**
     * 当前是否请求数据de处于loading期间
     */
    private boolean dataLoading = false;
    /**
     * 上一次发生错误的时间
     */
    private long lastErrorTime = 0L;
    /**
     * 最近一次加载的视频列表是否为空
     */
    private boolean hasNoVideo = false;
    /**
     * 可加载视频广告的次数
     */
    private int adLoadTimes = 0;
    /**
     * 视频广告是否在加载中的状态
     */
    private boolean isAdLoading = false;
    /**
     * 已使用的缓存数量
     */
    private AtomicInteger cacheShowNumber = new AtomicInteger(0);
    /**
     * 广告的 广告对象 --底图悬浮
     */
    private AdvertisingBean.ListsBean lb;
    /**
     * 同一个 Runnable 实例，才能被 removeCallbacks 移除
     */
    private final Runnable realDoPlayRunnable = this::realDoPlay;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void initComponent() {
        // Builds the component from the application-wide component plus a module wrapping this
        // view, then injects this fragment.
        DaggerVideoFragmentComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .videoFragmentModule(new VideoFragmentModule(this))
                .build().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMainFragment(RefreshInfoEvent event) {
        // Only login-triggered refreshes reset the feed; other RefreshInfoEvents are ignored.
        if (event.isLoginRefresh()) {
            doRefPage();
        }
    }

    /**
     * 青少年模式页面点击通知事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerEvent(TeenagerEvent event) {
        doRefPage();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected boolean needLoadingStatus() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        //创建视频播发相关对象
        initPlayer();
        // Pull-to-refresh runs the same reset as the login and teenager events; the spinner is
        // stopped again in onVideoListLoad.
        refreshLayout.setOnRefreshListener(this::doRefPage);

        // The callbacks capture position, so each lookup goes through adapter.getData(position) at
        // the moment the callback fires.
        adapter = new VideoViewAdapter(new VideoViewHolder.OnViewClick() {
            @Override
            public void onClick(View v, int position) {
                //这里是处理viewholder中的关注、评论、头像、分享点击
                VideoBean videoBean = adapter.getData(position);
                FragmentActivity context = getActivity();
                // A click can arrive after the fragment has been detached; with no activity there
                // is nothing to launch, so the click is dropped.
                if (context == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.video_user_add_like:
                        //关注
                        if (SharedPreferenceUtil.getLogin()) {
                            // Follow requests always send "1"; the result comes back through
                            // followOrUnFollowUserCallBack with the same position.
                            mPresenter.followOrUnFollowUser(videoBean.getUser_id(), "1", position);
                        } else {
                            RxActivityTool.skipActivity(context, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_user_comment:
                        //评论

                        if (SharedPreferenceUtil.getLogin()) {
                            // Items of type "2" use the PHP comment endpoints and every other type
                            // uses the default ones; page 1 of size 10 is requested before the
                            // popup opens.
                            if ("2".equals(adapter.getData(position).getType())) {
                                mPresenter.loadVideoPHPCommentList("1", String.valueOf(DEFAULT_PAGE_SIZE), String.valueOf(adapter.getData(position).getId()));
                            } else {
                                mPresenter.loadVideoCommentList("1", String.valueOf(DEFAULT_PAGE_SIZE), String.valueOf(adapter.getData(position).getId()));
                            }
                            //显示评论布局
                            bottom = new HomeCommentPopup(context, adapter.getData(position));
                            bottom.setCallback(new HomeCommentPopup.Callback() {
                                @Override
                                public void onCommentNumber(long commentNumber) {
                                    // Writes the popup's count back into the bean and refreshes
                                    // just that item.
                                    videoBean.setComment_number(commentNumber);
                                    adapter.safeNotifyItemChange(position, false);
                                }

                                @Override
                                public void addComment(CommentRequestBean commentRequestBean) {
                                    //请求评论接口
                                    if ("2".equals(adapter.getData(position).getType())) {
                                        mPresenter.commentPHPVideo(commentRequestBean);
                                    } else {
                                        mPresenter.commentVideo(commentRequestBean);
                                    }
                                }

                                @Override
                                public void deleteComment(String commentID, String videoID) {
                                    if ("2".equals(adapter.getData(position).getType())) {
                                        MineToast.error("广告品论不能删除哦~");
                                    } else {
                                        mPresenter.deleteVideoComment(commentID, videoID);
                                    }
                                }

                                @Override
                                public void onLoadMoreComment(int page, String videoId) {
                                    // Further comment pages use the same endpoint as the first page.
                                    if ("2".equals(adapter.getData(position).getType())) {
                                        mPresenter.loadVideoPHPCommentList(String.valueOf(page), String.valueOf(DEFAULT_PAGE_SIZE), videoId);
                                    } else {
                                        mPresenter.loadVideoCommentList(String.valueOf(page), String.valueOf(DEFAULT_PAGE_SIZE), videoId);
                                    }
                                }
                            });
                            new XPopup.Builder(context)
                                    .moveUpToKeyboard(false)
                                    .asCustom(bottom)
                                    .show();
                        } else {
                            RxActivityTool.skipActivity(context, JDCLoginActivity.class);
                        }
                        break;
                    case R.id.video_user_headimg:
                        // For type "2" items the avatar opens the bottom ad page without a login
                        // check, instead of an author profile.
                        if ("2".equals(adapter.getData(position).getType())) {
                            abAnimation(true, true);
                        } else {
                            //跳转到 作者信息 界面
                            if (SharedPreferenceUtil.getLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putString(JDCAuthorInfoActivity.USERID, String.valueOf(videoBean.getUser_id()));
                                JDCAuthorInfoActivity.jumpTo(context, bundle);
                            } else {
                                RxActivityTool.skipActivity(context, JDCLoginActivity.class);
                            }
                        }
                        break;
                    case R.id.video_share:
                        //分享
                        mPresenter.getPassForBidden(context, position);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void pointOrCancel(List<String> like, int position) {
                // Like toggles go to the PHP or the default endpoint by type, with showAni false;
                // the bean changes only in submitLikeVideoCallback, on success.
                if ("2".equals(adapter.getData(position).getType())) {
                    mPresenter.submitPhPLikeVideo(like, position, false);
                } else {
                    mPresenter.submitLikeVideo(like, position, false);
                }
            }
        }, player);
        vpMain.setAdapter(adapter);
        //切换item的操作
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

    //初始化播放器
    private void initPlayer() {
        player = ExoVideoPlayer.init(getActivity());
        player.setEventListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Every change in playing state, start or stop, marks the page loaded and shows or
                // hides the current item's thumbnail.
                changePageStatus(Status.PAGE_STATUS_SUCCESS);
                adapter.hideVideoThumb(isPlaying, curIndex);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On a playback error the thumbnail is handled as if playing, by passing true.
                adapter.hideVideoThumb(true, curIndex);
            }
        });
    }

    @Override
    public void initData() {
        // Only the bottom floating ad is requested here, and its result arrives in loadAdvert; the
        // video list is fetched from onResume through loadData.
        mPresenter.getAdvertInfo(4);
    }

    //刷新页面，这里可能是切换用户帐号等操作
    private void doRefPage() {
        //先停止
        player.changePlayStatus(false);
        // Resets in this order: show loading, empty the adapter, clear the error backoff so the
        // next fetch is not delayed, and zero the cache counter; dataLoaded is left unchanged.
        changePageStatus(Status.PAGE_STATUS_LOADING);
        adapter.clearData();
        reduceErrorLevel();
        cacheShowNumber.set(0);
    }

    //点赞事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoBeanLike(VideoLikeEvent event) {
        VideoBean videoBean = event.getVideoBean();
        if (videoBean != null) {
            // Only a bean still in the list and not yet praised is submitted; since isFlag_praise
            // is false here, the first field formats as 1, e.g. "1,0,0,42" for id 42, sent with
            // showAni true.
            int i = adapter.dataIndexOf(videoBean);
            if (i >= 0 && !videoBean.isFlag_praise()) {
                //如果此时数据存在，并且是点赞操作
                String param = String.format("%s,0,0,%s", videoBean.isFlag_praise() ? 2 : 1, videoBean.getId());
                mPresenter.submitLikeVideo(Collections.singletonList(param), i, true);
            }
        }
    }

    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAttentionEvent(RefreshRecordEvent event) {
        doRefPage();
    }

    /**
     * 关注状态变化
     *
     * @param event 关注事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fansEventMessage(FansEvent event) {
        // Events whose sender is this fragment are skipped; all others update the adapter's follow
        // state.
        if (!this.equals(event.getSender())) {
            adapter.handlerFansEvent(event, curIndex);
        }
    }

    /**
     * 点赞
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void like(LikeEvent event) {
        adapter.handlerLikeEvent(event, curIndex);
    }

    //播放具体的 视频
    private void doPlay() {
        //先停止当前播放，再在下一帧刷新
        player.changePlayStatus(false);
        // Removing any pending runnable first means several page changes inside one frame produce
        // a single notify for the final curIndex.
        vpMain.removeCallbacks(realDoPlayRunnable);
        vpMain.post(realDoPlayRunnable);
    }

    private void realDoPlay() {
        adapter.safeNotifyDataSetChanged(curIndex, show);
    }


    @Override
    public void onVideoListLoad(List<VideoBean> videoList) {
        //这里得到布局的宽高，用来播放视频的时候设置
        measureWidthAndHeight();
        // originalSize 0 means this is the first page after start or after doRefPage; only then
        // does playback start here, and only if nothing is playing and the fragment is visible.
        int originalSize = adapter.size();
        // The flag is true only for a full page of 10 items.
        adapter.addDataList(videoList, videoList.size() == DEFAULT_PAGE_SIZE);
        if (originalSize == 0 && !player.isPlaying() && show) {
            doPlay();
        }
        // Only the appended range starting at originalSize is notified; an empty list skips it.
        if (adapter.size() > originalSize) {
            adapter.notifyItemRangeChanged(originalSize);
        }
        hasNoVideo = videoList.isEmpty();
        // Each delivered list, even an empty one, grants one ad load for canLoadingAd to spend.
        adLoadTimes++;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean canLoadingData() {
        // The next page is allowed when no request is in flight, the user is within 6 items of the
        // end and the backoff has passed; with 10 items, curIndex 4 qualifies (4 >= 10 - 6).
        boolean tooFreq = false;
        if (lastErrorTime > 0L) {
            // The backoff grows by 10 seconds per error level: with errorLevel 2 and an error at
            // time T, fetching stays blocked until T + 20000 ms. A lastErrorTime of 0 means no
            // error is recorded.
            tooFreq = lastErrorTime + errorLevel * TEN_SECOND >= System.currentTimeMillis();
        }
        //是否可以请求下一页数据
        return !dataLoading && curIndex >= adapter.size() - PRE_LOAD_COUNT && !tooFreq;
    }

    @Override
    public Map<String, Object> requestParam() {
        Map<String, Object> paramMap = new HashMap<>(6);
        // Only uuid and page_size are set here.
        paramMap.put("uuid", uuid);
        paramMap.put("page_size", DEFAULT_PAGE_SIZE);
        return paramMap;
    }


    @Override
    public void changeLoadingStatus(boolean loading) {
        // The presenter sets this around each request; canLoadingData refuses while it is true.
        this.dataLoading = loading;
    }

    @Override
    public void addErrorLevel() {
        // Each error raises the backoff by one step and restarts the window from now.
        errorLevel++;
        lastErrorTime = System.currentTimeMillis();
    }

    @Override
    public void reduceErrorLevel() {
        // Called on resume and on refresh, so a fresh attempt is not delayed by earlier failures.
        errorLevel = 0;
        lastErrorTime = 0L;
    }

    @Override
    public void followOrUnFollowUserCallBack(String flag, int position) {
        // Flag "0" means unfollowed; the new state goes straight to the adapter, not through
        // EventBus.
        boolean cancel = "0".equals(flag);
        MineToast.info(getResources().getString(cancel ? R.string.cancel_notice_success : R.string.notice_success));
        VideoBean videoBean = adapter.getData(position);
        if (videoBean != null) {
            FansEvent fansEvent = new FansEvent(videoBean.getUser_id(), flag);
            adapter.handlerFansEvent(fansEvent, curIndex);
        }
    }

    @Override
    public void reLogin() {
        // Closes an open comment popup before sending the user to login.
        if (bottom != null && bottom.isShow()) {
            bottom.dismiss();
        }
        RxActivityTool.skipActivity(getActivity(), JDCLoginActivity.class);
    }

    /**
     * 评论成功或失败的回调
     *
     * @param commentId 后台返回的commentId
     */
    @Override
    public void commentVideoCallback(String commentId) {
        // Results are dropped once the popup is closed; deleteVideoCommentCallback follows the
        // same rule.
        if (bottom != null && bottom.isShow()) {
            bottom.addCommentResult(commentId);
        }
    }

    /**
     * 删除评论回调
     */
    @Override
    public void deleteVideoCommentCallback() {
        if (bottom != null && bottom.isShow()) {
            bottom.deleteComment();
        }
    }

    @Override
    public void loadVideoCommentListCallback(List<CommentBean> commentBeanList) {
        // Unlike the comment callbacks, list results still reach a popup that is hidden, as long
        // as one was created.
        if (bottom != null) {
            bottom.getCommentList(commentBeanList);
        }
    }

    @Override
    public void submitLikeVideoCallback(int position, boolean showAni, boolean isSuccess) {
        // On success the bean is toggled and its count adjusted to match: unliked with 5 likes
        // becomes liked with 6, and liked with 6 becomes unliked with 5.
        if (isSuccess) {
            VideoBean videoBean = adapter.getData(position);
            if (videoBean != null) {
                videoBean.setFlag_praise(!videoBean.isFlag_praise());
                videoBean.setPoint_number(videoBean.getPoint_number() + (videoBean.isFlag_praise() ? 1 : -1));
                adapter.safeNotifyItemChange(position, false);
            }
        }
    }

    @Override
    public boolean canLoadingAd() {
        boolean can = false;
        // Credits come from onVideoListLoad, and a credit is spent before the conditions on the
        // next lines are checked.
        if (adLoadTimes > 0) {
            //每加载一次视频列表，可加载一次广告
            adLoadTimes--;
            can = true;
        } else if (hasNoVideo && curIndex > adapter.size() - PRE_LOAD_COUNT) {
            //列表下拉到底部，有广告也进行加载
            can = true;
        }
        // Every path still requires the fragment to be visible, no ad load in flight and the
        // adapter asking for an ad.
        can = can && show && !isAdLoading && adapter.needAd();
        return can;
    }

    @Override
    public void doLoadingAd() {
        if (getActivity() == null) {
            return;
        }
        // Cleared on error or on any result; while set, canLoadingAd returns false.
        isAdLoading = true;
        PullPageVideoAdLoadHandler.loadPullPageVideo(getActivity(), 2, new PullPageVideoAdLoadHandler.ResultCallBack() {
            @Override
            public void onLoadError() {
                isAdLoading = false;
                changePageStatus(Status.PAGE_STATUS_SUCCESS);
            }

            @Override
            public void onLoadSuccess(List<TTNativeExpressAd> ttNativeExpressAds) {
                isAdLoading = false;
                // A null or empty result leaves both the list and the page status as they were;
                // ads are inserted relative to curIndex.
                if (ttNativeExpressAds != null && !ttNativeExpressAds.isEmpty()) {
                    adapter.addAdData(ttNativeExpressAds, curIndex);
                    changePageStatus(Status.PAGE_STATUS_SUCCESS);
                }
            }
        });
    }

    /**
     * 屏蔽视频回调
     *
     * @param event 屏蔽视频事件
     */
    @Override
    public void commitBlockingVideoCallback(AuditVideoEvent event) {
        // Code "1" is the only value reported as success.
        if ("1".equals(event.getCode())) {
            MineToast.info("视频已屏蔽");
        } else {
            MineToast.info("视频屏蔽失败");
        }
    }

    /**
     * 分享的操作
     *
     * @param context  上下文
     * @param position 页面
     */
    @Override
    public void shareEvent(Context context, final int position) {
        // Without login no dialog is created and the user is sent to login.
        if (SharedPreferenceUtil.getLogin()) {
            //创建分享弹框
            shareDialog = new ShareDialog(context, adapter.getData(position), false, "2".equals(adapter.getData(position).getType()) ? 2 : 1);
            shareDialog.setCallback(new ShareDialog.Callback() {
                @Override
                public void reportInfo(String videoId, String reason) {
                    //举报
                    mPresenter.commitReportVideo(videoId, reason);
                }

                @Override
                public void shieldVideo(String videoId) {
                    //屏蔽视频
                    mPresenter.commitBlockingVideo(videoId);
                }

                @Override
                public void shareVideo(String videoId) {
                    // Share record fields, e.g. "0,0,1,42" for video 42; sent only for items not
                    // of type "2".
                    final String sharePointInfo = String.format("%s,%s,%s,%s", "0", "0", "1", videoId);
                    if ("2".equals(adapter.getData(position).getType())) {
                        //php 的 广告
                        mPresenter.commitPHPShareEvent(videoId);
                    } else {
                        mPresenter.commitShareEvent(Collections.singletonList(sharePointInfo));
                    }
                }

                @Override
                public void deleteVideo(String videoId) {
                }
            });
        } else {
            RxActivityTool.skipActivity(context, JDCLoginActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // show must be true before loadData, so the first onVideoListLoad can autoplay.
        show = true;
        adapter.onResume(curIndex);
        reduceErrorLevel();
        // Only the first resume fetches, because loadData returns early once dataLoaded is set.
        loadData();
    }

    private void measureWidthAndHeight() {
        Pair<Integer, Integer> size = measureHomeVideoWidthAndHeight(refreshLayout);
        adapter.updateWidthAndHeight(size.first, size.second);
    }

    private void loadData() {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        //已登录时uuid为空，未登录时使用设备标识
        uuid = SharedPreferenceUtil.getLogin() ? "" : PhoneUtil.getImeiString(getActivity());
        // Requests both the video list and the ad video list; their results come back through the
        // MvpView methods.
        mPresenter.getRecordVideoList();
        mPresenter.getRecordAdVideoList();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        // With show false, the first-page autoplay and canLoadingAd hold back, and realDoPlay
        // passes false to the adapter.
        show = false;
        adapter.onPause(curIndex);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the view is torn down and before the player it shares is
        // released.
        vpMain.setAdapter(null);
        super.onDestroyView();
        bottom = null;
        shareDialog = null;
        if (player != null) {
            player.release();
        }
    }


    /**
     * 点击事件监听
     */
    @OnClick({R.id.tv_ab_close, R.id.civ_ab_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ab_close:
                abAnimation(false, false);
                break;
            case R.id.civ_ab_image:
                // A visible close button means the ad icon is expanded, so a tap opens the ad;
                // otherwise the tap expands it.
                if (tvAbClose.getVisibility() == View.VISIBLE) {
                    abAnimation(true, true);
                } else {
                    abAnimation(false, true);
                }
                break;
        }
    }

    @Override
    public void hideLoadingStatusAni() {
        super.hideLoadingStatusAni();
        // Every time the loading animation hides, a MainDialogEvent carrying false is posted.
        EventBus.getDefault().post(new MainDialogEvent(false));
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public int useCache() {
        // Callers add the number of cached items they used through updateUseCache; doRefPage
        // resets it to 0.
        return cacheShowNumber.get();
    }

    @Override
    public void updateUseCache(int use) {
        cacheShowNumber.addAndGet(use);
    }

    /**
     * @param open    开关
     * @param control 是否进行控件的处理
     */
    private void abAnimation(boolean open, boolean control) {
        if (open) {//用户点击打开 底部 广告界面
            Intent intent = new Intent(getActivity(), JDCAdvertWebActivity.class);
            intent.putExtra("typePage", "mainBottom");
            intent.putExtra("lb", lb);
            startActivity(intent);
        } else {
            // Collapsed means a 37 dp icon with close hidden; expanded means 48 dp with close
            // shown, e.g. 144 px at density 3.
            tvAbClose.setVisibility(control ? View.VISIBLE : View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) civAbImage.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, control ? 48 : 37,
                    getResources().getDisplayMetrics());
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, control ? 48 : 37,
                    getResources().getDisplayMetrics());
            civAbImage.setLayoutParams(layoutParams);
        }

    }

    @Override
    public LoadingStatusView[] getDialogViews() {
        return new LoadingStatusView[0];
    }

    @Override
    public boolean isPlayingAdOrVideo() {
        // The null check covers calls made before initView creates the adapter.
        return adapter != null && adapter.isPlayingVideoOrAd();
    }

    /**
     * 刷新首页广告
     *
     * @param listsBean 广告
     */
    @Override
    public void loadAdvert(AdvertisingBean.ListsBean listsBean) {
        lb = listsBean;
        // A null ad hides the whole bottom layout.
        if (listsBean == null) {
            lyAbLayout.setVisibility(View.GONE);
            return;
        }
        lyAbLayout.setVisibility(View.VISIBLE);
        GlideUtil.addImage(getActivity(), listsBean.getCover(), civAbImage, R.mipmap.user_default);
    }
}
