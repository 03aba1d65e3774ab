/*
 * RecyclerView adapter for a vertically paged feed that mixes video items with rendered express
 * ads and drives one shared ExoVideoPlayer. Adapter positions wrap onto the data list modulo its
 * size, so the feed appears endless whenever ads are loaded, or in the default mode once any data
 * exists. addDataList and addAdData feed the lists; random ad slots flag some VideoBeans as ad
 * items, and ad holders cycle through the loaded ads. The host sets the current page with
 * updateCurIndex, then calls safeNotifyDataSetChanged, onResume and onPause. doPlay plays the
 * bound video holder and starts a 300 ms poll that shows or hides its play button. Likes, goods
 * display, preload and preload cancellation leave the adapter as EventBus events.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.event.CancelPreLoadVideoEvent;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.LikeEvent;
import com.quaterio.ynyn.event.PreLoadVideoEvent;
import com.quaterio.ynyn.event.SaveDisplayVolume;
import com.quaterio.ynyn.event.VideoLikeEvent;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.pre.PreloadModelProviderImpl;
import com.quaterio.ynyn.utils.pre.PreloadSizeProviderImpl;
import com.quaterio.ynyn.utils.pre.RecyclerViewPreLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Item views come in two kinds, chosen by each VideoBean's content type: a video page bound to the
 * shared player, or an ad container.
 */
public class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Gap between ad slots is nextInt(4) + 5, so consecutive ad indexes are 5 to 8 apart.
     */
    private static final int RANDOM_AD_SEED = 4;
    private static final int RANDOM_AD_SEED_APPEND = 5;
    /**
     * Width of the preload window taken from the current item in safeNotifyDataSetChanged.
     */
    public static final int TWO = 2;
    /**
     * Passed to RecyclerViewPreLoader as its count argument when the adapter is attached.
     */
    private static final int PRO_LOAD_IMAGE = 6;
    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_AD = 1;
    /**
     * Shared by every video holder and set to null in onDetachedFromRecyclerView;
     * onAttachedToRecyclerView does not set it again.
     */
    private ExoVideoPlayer player;

    private final VideoViewHolder.OnViewClick onViewClick;//点击事件

    private final Handler handler = new Handler();//轮询播放状态
    /**
     * Reposts itself from beginCheckPlaying every 300 ms until finishCheckPlaying removes it.
     */
    private final Runnable checkPlayingTask = this::beginCheckPlaying;
    /**
     * Keyed by curIndex at callback time, not by the ad's own position; cleared by onResume,
     * safeNotifyDataSetChanged and clearData.
     */
    private SparseBooleanArray playSet;// 记录已播放完成的广告位置

    /**
     * needAd reports true only while fewer than 9 ads are held.
     */
    private static final int MAX_AD_NUMBER = 9;

    /**
     * 0 uses the logged-in user and an endless count once data exists; 1 uses the constructor's
     * user and a count equal to the data size when no ads are loaded.
     */
    private int type = 0;//当前数据源的类型 不同的布局 数据填充

    /**
     * Ascending data indexes flagged as ads; extended, never rebuilt, by generateRandomAdPosition
     * until clearData.
     */
    private LinkedList<Integer> adPosition = new LinkedList<>();

    private int width, height;//宽高 用于加载图片

    private UserBean userBean;

    private boolean hasPause = false;//播放器是否处于Pause状态

    private final List<VideoBean> data = new ArrayList<>();//展示数据源  视频 +广告混合

    private RecyclerView recyclerView;//列表

    private final List<TTNativeExpressAd> adData = new ArrayList<>();//广告数据源
    /**
     * Grows by one on every ad bind; used modulo adData.size(), so ads repeat in rotation.
     */
    private int adPlayIndex = 0;

    private boolean needAutoPlayFirst = false;//是否需要自动播放列表第一条

    /**
     * Adapter position, not data index, of the page on screen; set only through updateCurIndex.
     */
    private int curIndex;

    private PreloadModelProviderImpl<VideoBean> modelProvider;

    private RecyclerViewPreLoader<VideoBean> recyclerViewPreLoader;

    private int holderType = -1;

    private static final int PRE_LOAD_DATA = 10;

    /**
     * Written from ad SDK listener callbacks and read by isPlayingVideoOrAd.
     */
    private volatile boolean isPlayingAd = false;//是否正在播放广告


    public VideoViewAdapter(VideoViewHolder.OnViewClick onViewClick, ExoVideoPlayer player) {
        this.onViewClick = onViewClick;
        this.player = player;
        playSet = new SparseBooleanArray();
        // The player calls back into showGoodsInfo, which targets whatever holder sits at
        // curIndex.
        player.setShowGoodsInfoAction((goods, position) -> showGoodsInfo(goods, position));
    }

    /**
     * The int argument is stored as holderType, which holders receive on bind, while type is set
     * to 1.
     */
    public VideoViewAdapter(VideoViewHolder.OnViewClick onViewClick, ExoVideoPlayer player, UserBean userBean, int type) {
        this(onViewClick, player);
        this.type = 1;
        this.holderType = type;
        this.userBean = userBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_VIDEO gets the ad container.
        if (viewType == TYPE_VIDEO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_vp, parent, false);
            return new VideoViewHolder(inflate, player);
        }

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_ad_container, parent, false);
        return new VideoAdViewHolder(inflate);

    }

    /**
     * Before attachment modelProvider is null; the stored width and height are then used when the
     * preloader is built.
     */
    public void updateWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        if (modelProvider != null) {
            modelProvider.updateWidthAndHeight(width, height);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {

            VideoBean videoBean = getData(position);
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (videoBean != null) {
                videoViewHolder.updateViewData(videoBean, onViewClick, width, height, position, getUserBean(), holderType);
            }

        } else if (holder instanceof VideoAdViewHolder) {
            VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder) holder;
            // The ad shown is picked by the rotating counter, not by position, so rebinding the
            // same position can show a different ad.
            videoAdViewHolder.updateViewData(getAdVideoBean(adPlayIndex));
        }
    }

    /**
     * With three ads and adPlayIndex 7, ad 1 is returned and the counter becomes 8.
     */
    private TTNativeExpressAd getAdVideoBean(int adPlayIndex) {
        TTNativeExpressAd adVideoBean = adData.get(adPlayIndex % adData.size());
        this.adPlayIndex++;
        return adVideoBean;
    }

    /**
     * Returns null in the default mode when nobody is logged in.
     */
    private UserBean getUserBean() {
        UserBean userBean = null;
        if (type == 0) {
            if (SharedPreferenceUtil.getLogin()) {
                userBean = SharedPreferenceUtil.getLoginUser();
            }
        } else if (type == 1) {
            userBean = this.userBean;
        }
        return userBean;
    }


    /**
     * Wraps an adapter position onto the data list: position 23 with 10 items gives 3; an empty
     * list gives -1.
     */
    private int getRealPosition(int position) {
        if (data.isEmpty()) {
            return -1;
        }
        return position % data.size();
    }


    /**
     * 检测当前视频的播放状态, 返回当前视频holder是否存在
     */
    private boolean checkPlaying(boolean checkGoodsPlaying) {
        boolean isCurVideoViewExist = false;
        VideoViewHolder curVideoViewHolder = getCurVideoViewHolder(curIndex);
        if (curVideoViewHolder != null) {
            if (checkGoodsPlaying) {
                curVideoViewHolder.checkPlaying();
            }
            isCurVideoViewExist = true;
        }
        if (recyclerView == null && player != null && player.isPlaying()) {
            MyLog.i("VideoViewAdapter", "播放器绑定状态错误,释放绑定");
            player.changePlayStatus(false);
            player.release();
        }

        return isCurVideoViewExist;
    }

    /**
     * 开始检测播放按钮的显示隐藏
     */
    private void beginCheckPlaying() {
        if (player.isPlaying() || player.isLoading()) {
            hidePlayBtn();
        } else {
            showPlayBtn(player.isPlaying());
        }
        handler.postDelayed(checkPlayingTask, 300);
    }

    /**
     * 退出播放
     */
    private void finishCheckPlaying() {
        handler.removeCallbacks(checkPlayingTask);
    }

    /**
     * 显示播放按钮
     */
    private void showPlayBtn(boolean playing) {
        VideoViewHolder curVideoViewHolder = getCurVideoViewHolder(curIndex);
        if (curVideoViewHolder != null) {
            curVideoViewHolder.showPlayBtn(playing);
        }
    }

    /**
     * 隐藏播放按钮
     */
    private void hidePlayBtn() {
        VideoViewHolder curVideoViewHolder = getCurVideoViewHolder(curIndex);
        if (curVideoViewHolder != null) {
            curVideoViewHolder.hidePlayBtn();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).customPlayerView.onResume();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).customPlayerView.onPause();
        }
    }

    /**
     * With no data every position is an ad; with no ads loaded the ad flags set on VideoBeans are
     * ignored and everything draws as video.
     */
    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return TYPE_AD;
        }
        // 广告数据没有加载过来时 只按视频绘制
        if (adData.isEmpty()) {
            return TYPE_VIDEO;
        }
        return getData(position).getVideoContentType();
    }

    /**
     * 展示商品
     */
    private boolean showGoodsInfo(GoodsContent goods, long position) {
        VideoViewHolder curVideoViewHolder = getCurVideoViewHolder(curIndex);
        if (curVideoViewHolder != null) {
            curVideoViewHolder.showGoodsInfo(goods, position);
            Class<? extends Context> aClass = recyclerView.getContext().getClass();
            VideoBean videoBean = getData(curIndex);
            EventBus.getDefault().post(new SaveDisplayVolume(String.valueOf(videoBean.getId()), goods.getGoods_id(), aClass));
        }
        return true;
    }

    /**
     * 获取视频对象 - VideoViewHolder
     *
     * @param position 当前页面位置索引, 小于0时使用curIndex
     * @return VideoViewHolder
     */

    private VideoViewHolder getCurVideoViewHolder(int position) {
        if (recyclerView == null) {
            return null;
        }
        if (position < 0) {
            position = curIndex;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            return (VideoViewHolder) viewHolder;
        }
        return null;
    }

    /**
     * Unhooks the shared player from a recycled view so only bound pages hold it.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).customPlayerView.setPlayer(null);
        }

    }

    /**
     * Renders each new ad and registers a listener that tracks whether an ad is playing, then
     * rebinds pages around curIndex rather than the whole list.
     */
    public void addAdData(@Nullable List<TTNativeExpressAd> adData, int curIndex) {
        if (adData == null || adData.isEmpty()) {
            return;
        }
        int size = this.adData.size();
        //渲染广告 - 注册listener
        for (TTNativeExpressAd ttNativeExpressAd : adData) {
            ttNativeExpressAd.render();
            ttNativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    isPlayingAd = false;
                }

                @Override
                public void onVideoAdStartPlay() {
                    //播放过程记录播放状态
                    if (!playSet.get(VideoViewAdapter.this.curIndex)) {
                        isPlayingAd = true;
                    }
                    sendVideoAdPlayEvent();
                }

                @Override
                public void onVideoAdPaused() {
                    isPlayingAd = false;
                }

                @Override
                public void onVideoAdContinuePlay() {
                    if (!playSet.get(VideoViewAdapter.this.curIndex)) {
                        isPlayingAd = true;
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete() {
                    //播放完成记录播放状态
                    if (!playSet.get(VideoViewAdapter.this.curIndex)) {
                        // Marks the page as having finished its ad, so later start or continue
                        // callbacks there leave isPlayingAd false.
                        playSet.append(VideoViewAdapter.this.curIndex, true);
                    }
                    isPlayingAd = false;
                }

                @Override
                public void onClickRetry() {

                }
            });
        }
        this.adData.addAll(adData);

        // With no videos and no earlier ads a full refresh is done; otherwise the current page is
        // left bound, so playback there is not interrupted.
        if (this.data.isEmpty()) {
            if (size <= 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeChanged(size);
            }
        } else {
            // Rebinds up to ten pages after the current one; the one before it is rebound only
            // from index 2 on.
            notifyItemRangeChanged(curIndex + 1);
            if (curIndex > 1) {
                notifyItemChanged(curIndex - 1);
            }
        }


    }


    /**
     * 向业务埋点发送视频广告播放统计事件
     */
    private void sendVideoAdPlayEvent() {
        if (recyclerView != null) {
            Context context = recyclerView.getContext();
            Map<String, Object> map = new HashMap<>(6);
            map.put("ad_type", "VideoViewAdapter");
            map.put("page_name", context.getClass().getSimpleName());
            UserBean loginUser = SharedPreferenceUtil.getLoginUser();
            if (loginUser != null) {
                map.put("user_id", loginUser.getId());
            } else {
                map.put("user_id", "-1");
            }
            MobclickAgent.onEventObject(context, "load_ad", map);
        }
    }

    /**
     * Once ads exist the count is Integer.MAX_VALUE in both modes; mode 1 without ads is the only
     * finite non-empty case.
     */
    @Override
    public int getItemCount() {
        if (!adData.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        if (type == 1) {
            return data.size();
        }
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public void onResume(int curIndex) {
        // Restores the play status saved by onPause and resets ad completion tracking.
        playSet.clear();
        player.changePlayStatus(hasPause);
        // needAutoPlayFirst is set only by safeNotifyDataSetChanged with show false, whose
        // notifyDataSetChanged gave no chance to start playback directly.
        if (needAutoPlayFirst && !player.isPlaying()) {
            doPlay(curIndex);
        }
    }

    /**
     * Saves whether the player was playing for onResume, then stops it and cancels pending
     * preloads; it reads recyclerView, which is set only while attached.
     */
    public void onPause(int curIndex) {
        hasPause = player.getPlayStatus();
        player.changePlayStatus(false);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(curIndex);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).customPlayerView.onPause();
        }
        clearPreLoadTask();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The provider receives the adapter's own data list and the width and height known at this
        // moment.
        modelProvider = new PreloadModelProviderImpl<>(data, width, height, Glide.with(recyclerView));
        PreloadSizeProviderImpl sizeProvider = new PreloadSizeProviderImpl<VideoBean>(width, height);
        recyclerViewPreLoader = new RecyclerViewPreLoader<VideoBean>(recyclerView, modelProvider, sizeProvider, PRO_LOAD_IMAGE);
        recyclerView.addOnScrollListener(recyclerViewPreLoader);
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            //关闭item变化动画
            itemAnimator.setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (recyclerViewPreLoader != null) {
            recyclerView.removeOnScrollListener(recyclerViewPreLoader);
        }
        // Stops the play-button poll and drops any other queued messages before releasing the view
        // and player references.
        finishCheckPlaying();
        handler.removeCallbacksAndMessages(null);
        clearPreLoadTask();
        this.recyclerView = null;
        player = null;
    }

    /**
     * 安全刷新
     */
    public void safeNotifyItemChange(int position, boolean isFullRefresh) {
        // Layout position is used here, while most other lookups use adapter position.
        if (recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
            // A bound video page is updated in place through safeUpdateView instead of being
            // rebound; full refreshes, ad pages and unbound positions fall back to
            // notifyItemChanged.
            if (isFullRefresh || !(viewHolder instanceof VideoViewHolder)) {
                notifyItemChanged(position);
                return;
            }
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            VideoBean data = getData(position);
            if (data != null) {
                videoViewHolder.safeUpdateView(data, getUserBean(), holderType);
            }
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Rebinds at most ten data indexes from positionStart, skipping ad items beyond the first two;
     * with positionStart 3 and eight items, an ad at 4 is rebound and an ad at 6 is skipped.
     */
    public void notifyItemRangeChanged(int positionStart) {
        int count = positionStart + PRE_LOAD_DATA;
        // Walks raw data indexes, so wrapped positions at or beyond data.size() are never reached.
        for (int i = positionStart; i < data.size(); i++) {
            if (i >= count) {
                break;
            }
            VideoBean videoBean = data.get(i);
            if (i > positionStart + 1 && videoBean.getVideoContentType() == TYPE_AD) {
                continue;
            }
            notifyItemChanged(i);
        }
    }

    public void hideVideoThumb(boolean hideThumb, int curIndex) {
        if (recyclerView == null) {
            return;
        }
        if (hideThumb) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(curIndex);
            if (viewHolder instanceof VideoViewHolder) {
                ((VideoViewHolder) viewHolder).hideVideoThumb();
            }
        }

    }

    public int size() {
        return data.size();
    }

    public int dataIndexOf(VideoBean videoBean) {
        return data.indexOf(videoBean);
    }

    /**
     * An empty list yields a fresh VideoBean rather than null.
     */
    public VideoBean getData(int position) {
        int realPosition = getRealPosition(position);
        if (realPosition < 0) {
            return new VideoBean();
        }
        return data.get(realPosition);
    }

    /**
     * Appends the page, then, if ads are loaded, extends the ad slots and re-flags every item, so
     * only indexes in adPosition are drawn as ads.
     */
    public void addDataList(List<VideoBean> videoBeans, boolean hasAd) {
        data.addAll(videoBeans);
        if (hasAd && !adData.isEmpty()) {
            // data.size() already counts the new items here, so slots are generated past the new
            // end.
            generateRandomAdPosition(data.size() + videoBeans.size());
            for (int i = 0; i < data.size(); i++) {
                VideoBean videoBean = data.get(i);
                if (adPosition.contains(i)) {
                    videoBean.setVideoContentType(TYPE_AD);
                } else {
                    videoBean.setVideoContentType(TYPE_VIDEO);
                }
            }
        }
    }

    public boolean isPlayingVideoOrAd() {
        // A video counts only while it is playing and isFirstPlaying holds; ads count through
        // isPlayingAd.
        boolean isPlayingVideo = player != null && player.isPlaying() && player.isFirstPlaying();
        return isPlayingVideo || isPlayingAd;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    /**
     * Reads recyclerView without checking it, so it needs the adapter attached.
     */
    public void hideOtherView(int position) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) viewHolder).hideOtherView();
        }
    }

    public void safeNotifyDataSetChanged(int curIndex, boolean show) {
        playSet.clear();
        isPlayingAd = false;
        // Completion state and the ad-playing flag are reset even when there is no data.
        if (this.data.isEmpty()) {
            return;
        }
        // With show false this rebinds everything and leaves playback to onResume. With show true
        // it keeps the current page bound, refreshes its neighbours and restarts only a video item.
        if (!show) {
            needAutoPlayFirst = true;
            notifyDataSetChanged();
        } else {
            needAutoPlayFirst = false;
            notifyItemRangeChanged(curIndex + 1);
            if (curIndex > 1) {
                notifyItemChanged(curIndex - 1);
            }
            VideoBean videoBean = getData(curIndex);
            if (videoBean.getVideoContentType() == TYPE_VIDEO) {
                //只有视频时 才自动播放
                videoBean.restPlayCount();
                doPlay(curIndex);
            }
            List<VideoBean> preloadVideo = new ArrayList<>();
            int realPosition = getRealPosition(curIndex);
            // With ten items, curIndex 13 maps to index 3 and preloads items 3 and 4; curIndex 19
            // maps to 9 and preloads only item 9.
            if (realPosition <= data.size() - TWO) {
                preloadVideo.addAll(data.subList(Math.max(realPosition, 0), realPosition + TWO));
            } else if (realPosition <= data.size() - 1) {
                preloadVideo.add(data.get(data.size() - 1));
            }
            EventBus.getDefault().post(new PreLoadVideoEvent(preloadVideo, false));
        }

    }

    /**
     * Continues from the last slot recorded, so slots already given to earlier pages stay put;
     * with gaps 5 and 7 and size 10, slots 5 and 12 are added.
     */
    private void generateRandomAdPosition(int size) {
        int lastPosition = 0;
        if (!adPosition.isEmpty()) {
            lastPosition = adPosition.getLast();
        }
        Random random = new Random();
        while (lastPosition < size) {
            lastPosition += random.nextInt(RANDOM_AD_SEED) + RANDOM_AD_SEED_APPEND;
            adPosition.add(lastPosition);
        }
    }

    /**
     * 执行播放逻辑
     */
    private void doPlay(int curIndex) {

        // 切换播放检测
        player.setCheckPlayingAction((this::checkPlaying));
        // Any earlier poll is removed first, and a new one is started only when a video holder is
        // bound at curIndex.
        finishCheckPlaying();
        VideoViewHolder curVideoViewHolder = getCurVideoViewHolder(curIndex);
        if (curVideoViewHolder != null) {
            //由视频viewholder执行播放 点赞回调交给adapter处理
            VideoBean videoBean = getData(curIndex);
            curVideoViewHolder.doPlay(videoBean,
                    () -> likeAction()
            );
            handler.postDelayed(checkPlayingTask, 300);
            // On the first page the next item's cover is preloaded through Glide at the current
            // width and height.
            if (this.curIndex == 0 && data.size() > 1) {
                VideoBean nextVideoBean = getData(this.curIndex + 1);
                if (nextVideoBean != null && recyclerView != null) {
                    Glide.with(recyclerView).load(nextVideoBean.convertImageUrl(width, height)).preload();
                }
            }
        }


    }

    /**
     * Posts the like for the item at curIndex at the time the holder calls back.
     */
    private void likeAction() {
        VideoBean videoBean = getData(curIndex);
        EventBus.getDefault().post(new VideoLikeEvent(videoBean));
    }


    /**
     * Every item by that user gets the new follow state, with flag "0" meaning not followed; the
     * current page updates in place and its neighbours are rebound.
     */
    public void handlerFansEvent(FansEvent event, int curIndex) {
        for (VideoBean datum : data) {
            if (datum.getUser_id() == event.getUserId()) {
                datum.setFocus_flag(!"0".equals(event.getFlag()));
            }
        }

        safeNotifyItemChange(curIndex, false);
        if (curIndex > 1) {
            notifyItemChanged(curIndex - 1);
        }
        notifyItemRangeChanged(curIndex + 1);
    }

    /**
     * Every copy of the liked video is updated, but only the current page is refreshed; other
     * bound pages show the new count after a rebind.
     */
    public void handlerLikeEvent(LikeEvent event, int curIndex) {
        for (VideoBean datum : data) {
            if (datum.getId() == event.getId()) {
                datum.setFlag_praise(event.isFlag_praise());
                datum.setPoint_number(event.getPoint_number());
            }
        }

        safeNotifyItemChange(curIndex, false);
    }

    /**
     * 检查广告是否已满
     */

    public boolean needAd() {
        return this.adData.size() < MAX_AD_NUMBER;
    }

    /**
     * Preloads are cancelled before data is cleared, since the cancel event is built from the
     * current item ids.
     */
    public void clearData() {
        clearPreLoadTask();
        data.clear();
        adData.clear();
        adPlayIndex = 0;
        playSet.clear();
        adPosition.clear();
        notifyDataSetChanged();
    }

    /**
     * 清除预加载的视频对象
     */
    private void clearPreLoadTask() {
        if (data == null) {
            return;
        }
        List<String> videoIds = new ArrayList<>();
        for (VideoBean videoBean : data) {
            videoIds.add(String.valueOf(videoBean.getId()));
        }
        EventBus.getDefault().post(new CancelPreLoadVideoEvent(videoIds));
    }

    /**
     * Only the list changes; nothing notifies RecyclerView, so wrapped positions shift until the
     * caller refreshes.
     */
    public void remove(int position) {
        data.remove(position);
    }

    /**
     * doPlay, checkPlaying, the play-button poll and the ad callbacks all read this value, so it
     * must be updated before they act on a new page.
     */
    public void updateCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
