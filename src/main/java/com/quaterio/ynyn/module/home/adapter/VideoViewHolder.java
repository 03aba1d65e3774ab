/*
 * Binds one full-screen feed video to its item view: player surface, cover image, loading
 * indicator, author column with follow, like, comment and share counts, caption with location,
 * song and topics, an advert jump button, and a goods card. updateViewData fills every part and
 * wires the clicks. doPlay then hands the shared ExoVideoPlayer this holder's view and schedules
 * the loading indicator. Each later call to checkPlaying hides the cover once playback runs and
 * shows the goods card within a time window. goodsContent is shared state: doPlay clears it,
 * showGoodsInfo sets it, and updateGoodsInfo and the goods click listeners read it.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.Topic;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractView;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.view.CustomLikeButton;
import com.quaterio.ynyn.view.CustomPlayerView;
import com.quaterio.ynyn.widget.RollLightTextView;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxDataTool;

import java.util.ArrayList;
import java.util.List;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cl_all)
    View constraintLayout;//最大包围圈
    @BindView(R.id.play_view)
    CustomPlayerView customPlayerView;//播放器

    @BindView(R.id.video_thumb_img)
    ImageView videoThumb;//视频封面
    @BindView(R.id.frameLayout_bg)
    FrameLayout videoThumbContainer;//视频封面背景
    @BindView(R.id.view_loading)
    View viewLoading;//加载图标
    @BindView(R.id.exo_play)
    View exoPlay;//播放图标

    @BindView(R.id.tv_teenager)
    TextView tvTeenager;//青少年模式文本
    @BindView(R.id.ll_bottom_info)
    View llBottomInfo;//视频作者
    @BindView(R.id.video_title)
    TextView videoTitle;//视频描述
    @BindView(R.id.video_location)
    TextView videoLocation;//视频位置
    @BindView(R.id.video_song_name)
    RollLightTextView videoSongName;//轮询歌曲
    @BindView(R.id.video_user_name)
    TextView videoUserName;//视频作者名字
    @BindView(R.id.tv_video_Advertlogo)
    TextView tvVideoAdvertLogo;//广告标识

    @BindView(R.id.ll_right_info)
    View llRightInfo;//视频右边
    @BindView(R.id.video_user_headimg)
    ImageView videoUserHeadimg;//视频作者头像
    @BindView(R.id.img_plus_level)
    ImageView imgPlusLevel;//加号等级图标
    @BindView(R.id.video_user_add_like)
    ImageView videoUserAddLike;//关注图标
    @BindView(R.id.video_is_focus)
    View videoIsFocus;//已关注图标
    @BindView(R.id.video_user_like)
    CustomLikeButton videoUserLike;//点赞按钮
    @BindView(R.id.video_user_num)
    TextView videoUserNum;//点赞数量
    @BindView(R.id.video_user_comment)
    View videoUserComment;//评论按钮
    @BindView(R.id.video_user_comment_num)
    TextView videoUserCommentNum;//评论数量
    @BindView(R.id.video_share)
    View videoShare;//分享按钮
    @BindView(R.id.video_share_num)
    TextView videoShareNum;//分享数量

    @BindView(R.id.cl_advert_bt)
    ConstraintLayout clAdvertBt;//跳转按钮

    @BindView(R.id.cl_goods)
    ConstraintLayout clGoods;//好物分享
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;//好物分享描述
    @BindView(R.id.iv_goods)
    ImageView ivGoods;//商品图片
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;//商品名字
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;//商品价格
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;//商品多少

    /**
     * Playback positions in milliseconds. checkPlaying shows the goods card only while the
     * position is strictly between 3000 and 8000 (3000 + 5000).
     */
    public static final int SHOW_GOODS_DELAY = 3 * 1000;
    public static final int HIDE_GOODS_DELAY = 5 * 1000;

    /**
     * Scratch list reused by both like callbacks. It is cleared before each use, so it always
     * carries exactly one parameter string.
     */
    private List<String> list;
    /**
     * Player instance passed in by the constructor's caller. doPlay binds it to this holder's
     * view, and checkPlaying rebinds it when needed.
     */
    private ExoVideoPlayer player;
    /**
     * Kept as a field so the same Runnable instance can later be passed to removeCallbacks. A
     * fresh method reference would not match the posted one and would never be cancelled.
     */
    private Runnable showLoadingAction;//加载动画显示
    private Runnable updateGoodsAction;//商品信息更新
    /**
     * Null means the current video has no goods to show. The card stays hidden and the goods
     * clicks do nothing.
     */
    private GoodsContent goodsContent;

    VideoViewHolder(View itemView, ExoVideoPlayer player) {
        super(itemView);
        this.player = player;
        ButterKnife.bind(this, itemView);
        list = new ArrayList<>();
        customPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        showLoadingAction = this::showLoading;
        updateGoodsAction = this::updateGoodsInfo;
        customPlayerView.setControllerAutoShow(false);//防止控制器自动弹出
        // Opts this holder out of recycling, so it stays with the item it was bound for along with
        // its player view and posted runnables.
        setIsRecyclable(false);
    }

    /**
     * Order matters. updateVideoView resets the cover and hides the play button and goods card
     * first. The three info updaters then set visibility and content. Listeners are attached last
     * so they capture this videoBean and position.
     */
    void updateViewData(VideoBean videoBean, OnViewClick onViewClick, int width, int height, int position,
                        UserBean loginUser, int holderType) {
        updateVideoView(videoBean, width, height);
        updateUserStatus(loginUser, videoBean);
        updateUserBottomView(videoBean);
        updateUserRightView(videoBean, loginUser, holderType);
        initClickEvent(videoBean, position, onViewClick);
    }

    private void initClickEvent(final VideoBean videoBean, final int position, final OnViewClick onViewClick) {
        // With no callback, no listener at all is attached, including play, goods and like.
        // Listeners from an earlier binding stay in place.
        if (onViewClick == null) return;
        //播放控制
        exoPlay.setOnClickListener(view -> player.changePlayStatus(true));
        //商品点击
        clGoods.setOnClickListener(view -> {
            // A tap can arrive before showGoodsInfo has supplied goods, or after doPlay has
            // cleared them, so the jump is skipped while goodsContent is null.
            if (goodsContent != null) {
                //获取商品ID，记录分享的视频id以及分销商id
                AbstractView.jumpToTmg(clGoods.getContext(), goodsContent.getGoods_id(), String.valueOf(videoBean.getId()), goodsContent.getDistributionId(), null);
            }
        });
        //商品点击
        tvGoodsInfo.setOnClickListener(view -> {
            if (goodsContent != null) {
                //获取商品ID，记录分享的视频id以及分销商id
                AbstractView.jumpToTmg(clGoods.getContext(), goodsContent.getGoods_id(), String.valueOf(videoBean.getId()), goodsContent.getDistributionId(), null);
            }
        });
        //点击事件
        videoUserHeadimg.setOnClickListener(v -> onViewClick.onClick(v, position));//点击头像
        videoUserAddLike.setOnClickListener(v -> onViewClick.onClick(v, position));//点击关注
        videoUserComment.setOnClickListener(v -> onViewClick.onClick(v, position));//点击评论
        videoShare.setOnClickListener(v -> onViewClick.onClick(v, position));//点击分享

        videoUserLike.setOnLikeListener(new CustomLikeButton.OnLikeListener() {
            @Override
            public void liked(CustomLikeButton likeButton) {
                if (SharedPreferenceUtil.getLogin()) {
                    list.clear();
                    // Type "2" is the advert type; it also shows the advert button below. Adverts
                    // send the bare id, and other videos get a like prefix. For example, id 42
                    // becomes "1,0,0,42", or just "42" for an advert.
                    list.add(("2".equals(videoBean.getType()) ? "" : "1,0,0,") + videoBean.getId());
                    onViewClick.pointOrCancel(list, position);
                } else {
                    // When not logged in, the button is put back to unliked, since it has already
                    // toggled, and the login screen is opened instead of sending the request.
                    videoUserLike.setLiked(false);
                    if (videoShare != null)
                        RxActivityTool.skipActivity(videoShare.getContext(), JDCLoginActivity.class);
                }
            }

            @Override
            public void unLiked(CustomLikeButton likeButton) {
                if (SharedPreferenceUtil.getLogin()) {
                    list.clear();
                    // Same shape as liking, but the prefix is "2,0,0,", so id 42 becomes
                    // "2,0,0,42". The advert form stays the bare id.
                    list.add(("2".equals(videoBean.getType()) ? "" : "2,0,0,") + videoBean.getId());
                    onViewClick.pointOrCancel(list, position);
                } else {
                    videoUserLike.setLiked(false);
                    if (videoShare != null)
                        RxActivityTool.skipActivity(videoShare.getContext(), JDCLoginActivity.class);
                }
            }
        });
        /*跳转界面*/
        clAdvertBt.setOnClickListener(view -> {
            // Copies the video's id, jump URL and landing page into an advert list bean. The web
            // screen receives it together with the "mainBottom" page marker.
            AdvertisingBean.ListsBean lb = new AdvertisingBean.ListsBean();
            lb.setId((int) videoBean.getId());
            lb.setJump_url(videoBean.getJump_url());
            lb.setLanding_page(videoBean.getLanding_page());
            Intent intent = new Intent(videoShare.getContext(), JDCAdvertWebActivity.class);
            intent.putExtra("typePage", "mainBottom");
            intent.putExtra("lb", lb);
            videoShare.getContext().startActivity(intent);
        });
    }

    private void showLoading() {
        // The fade-in runs only on the first show. If the posted action runs again while the
        // indicator is already visible, the animation is not restarted.
        if (viewLoading.getVisibility() != View.VISIBLE) {
            Animation loadAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.alpha_in);
            viewLoading.setAnimation(loadAnimation);
            viewLoading.setVisibility(View.VISIBLE);
        }
    }

    /*更新用户状态*/
    private void updateUserStatus(UserBean loginUser, VideoBean videoBean) {
        // The notice text depends only on audit status. 0 selects the under-review text, and any
        // other value selects the teenager-mode text.
        tvTeenager.setText(videoBean.getAudit_status() == 0 ? R.string.to_examine : R.string.teenager_text_on);//设置初始文本
        // For a logged-in user, teenager mode or an unaudited video (status 0) replaces the side
        // and bottom info with the notice. A logged-out viewer always sees the info.
        if (loginUser != null) {
            if (loginUser.isTeenagers_status()) {
                tvTeenager.setVisibility(View.VISIBLE);
                llRightInfo.setVisibility(View.GONE);
                llBottomInfo.setVisibility(View.GONE);
            } else if (videoBean.getAudit_status() == 0) {
                tvTeenager.setVisibility(View.VISIBLE);
                llRightInfo.setVisibility(View.GONE);
                llBottomInfo.setVisibility(View.GONE);
            } else {
                tvTeenager.setVisibility(View.GONE);
                llRightInfo.setVisibility(View.VISIBLE);
                llBottomInfo.setVisibility(View.VISIBLE);
            }
        } else {
            tvTeenager.setVisibility(View.GONE);
            llRightInfo.setVisibility(View.VISIBLE);
            llBottomInfo.setVisibility(View.VISIBLE);
        }
    }

    /*更新右边信息*/
    private void updateUserRightView(VideoBean videoBean, UserBean loginUser, int holderType) {
        GlideUtil.loadImage(videoBean.getUserAvatar(), videoUserHeadimg, R.mipmap.user_default);

        // 0（无），1（基础）、2（中级）、3（高级）
        if (videoBean.isMember_expired()) {
            imgPlusLevel.setWillNotDraw(true);
        } else {
            switch (videoBean.getMember_level_type()) {
                case 0:
                    imgPlusLevel.setWillNotDraw(true);
                    break;
                case 1:
                    imgPlusLevel.setWillNotDraw(false);
                    imgPlusLevel.setImageResource(R.mipmap.tx_ch1);
                    break;
                case 2:
                    imgPlusLevel.setWillNotDraw(false);
                    imgPlusLevel.setImageResource(R.mipmap.tx_ch2);
                    break;
                case 3:
                    imgPlusLevel.setWillNotDraw(false);
                    imgPlusLevel.setImageResource(R.mipmap.tx_ch3);
                    break;
            }
        }
        if (loginUser != null) {
            if (videoBean.isFocus_flag()) {//关注
                videoUserAddLike.setVisibility(View.GONE);
                videoIsFocus.setVisibility(View.VISIBLE);
            } else {//未关注
                videoUserAddLike.setVisibility(View.VISIBLE);
                videoIsFocus.setVisibility(View.GONE);
            }
            // Adverts never show the follow button, whatever their focus flag.
            if ("2".equals(videoBean.getType())) {
                videoUserAddLike.setVisibility(View.GONE);
            }
            UserBean bean = SharedPreferenceUtil.getLoginUser();
            // holderType 1 hides both follow views; -1, 2, 3 and 4 hide them only when the video
            // belongs to the user stored in preferences; other values keep the follow state set
            // above.
            switch (holderType) {
                case 1:
                    videoUserAddLike.setVisibility(View.GONE);
                    videoIsFocus.setVisibility(View.GONE);
                    break;
                case -1:
                case 2:
                case 3:
                case 4:
                    if (bean != null) {
                        // Compares the stored user's id string with the video's user_id converted
                        // to a string. For example, user_id 7 matches only the id "7".
                        if (bean.getId().equals(String.valueOf(videoBean.getUser_id()))) {
                            videoUserAddLike.setVisibility(View.GONE);
                            videoIsFocus.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } else {
            // A logged-out viewer gets neither follow view.
            videoUserAddLike.setVisibility(View.GONE);
            videoIsFocus.setVisibility(View.GONE);
        }
        if (videoBean.isFlag_praise()) {//点赞
            videoUserLike.setLiked(true);
        } else {//未点赞
            videoUserLike.setLiked(false);
        }
        Context context = videoUserNum.getContext();
        // A zero count shows a label string instead of "0". The same rule is applied to likes and
        // shares below.
        if (videoBean.getComment_number() == 0) {//评论数
            videoUserCommentNum.setText(context.getResources().getString(R.string.home_comment));
        } else {
            videoUserCommentNum.setText(StringUtil.getFormatNumberStr(videoBean.getComment_number()));
        }
        if (videoBean.getPoint_number() == 0) {//点赞数
            videoUserNum.setText(context.getResources().getString(R.string.home_point));
        } else {
            videoUserNum.setText(StringUtil.getFormatNumberStr(videoBean.getPoint_number()));
        }
        if (videoBean.getShare_number() == 0) {//分享数
            videoShareNum.setText(context.getResources().getString(R.string.home_share));
        } else {
            videoShareNum.setText(StringUtil.getFormatNumberStr(videoBean.getShare_number()));
        }
    }

    /*更新视频底部 视图*/
    private void updateUserBottomView(VideoBean videoBean) {//视频信息
        // Cancels any pending goods update and hides both goods views, so a re-bound holder never
        // shows the previous video's goods.
        hideGoodsContent();
        //地址
         if (RxDataTool.isNullString(videoBean.getPosition())) {
            // Reached only when position is empty. City name is the fallback, and the location is
            // hidden when both are empty.
            if (RxDataTool.isNullString(videoBean.getCity_name())) {
                videoLocation.setVisibility(View.GONE);
            } else {
                videoLocation.setVisibility(View.VISIBLE);
                videoLocation.setText(videoBean.getCity_name());
            }
        } else {
            videoLocation.setVisibility(View.VISIBLE);
            videoLocation.setText(videoBean.getPosition());
        }
        //设置歌名
        if (RxDataTool.isNullString(videoBean.getMusic_name())) {
            // INVISIBLE keeps the song view's space in the layout. The non-empty branch sets only
            // the text.
            videoSongName.setVisibility(View.INVISIBLE);
        } else {
            videoSongName.setText(videoBean.getMusic_name());
        }
        videoUserName.setText(videoBean.getUser_name());
        // Topic texts are appended directly after the title. The clickable span then starts at the
        // title's length, so only the topic part is styled. For example, title "Hi" plus topic
        // "#sea" gives a span over characters 2 to 6.
        StringBuilder stringBuilder = new StringBuilder(videoBean.getTitle());
        List<Topic> conversation_info = videoBean.getConversation_info();
        if (conversation_info == null || conversation_info.isEmpty()) {
            videoTitle.setText(stringBuilder.toString());
        } else {
            for (Topic topic : conversation_info) {
                stringBuilder.append(topic.getContent());
            }
            SpannableString ss = new SpannableString(stringBuilder.toString());
            MyClickText clickText = new MyClickText(videoTitle);
            ss.setSpan(clickText, videoBean.getTitle().length(), ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            videoTitle.setText(ss);
            // Without a link movement method, a TextView does not deliver taps to a ClickableSpan.
            videoTitle.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            videoTitle.setHighlightColor(Color.TRANSPARENT);//设置选中text的背景颜色为透明色
        }
        // Type "2" shows the advert jump button and the advert logo. Any other type hides both.
        if ("2".equals(videoBean.getType())) {
            clAdvertBt.setVisibility(View.VISIBLE);
            tvVideoAdvertLogo.setVisibility(View.VISIBLE);
        } else {
            clAdvertBt.setVisibility(View.GONE);
            tvVideoAdvertLogo.setVisibility(View.GONE);
        }
    }

    /*更新视频视图*/
    private void updateVideoView(VideoBean videoBean, int width, int height) {
        // Loads a cover sized to the item, passing -1 where the avatar call passes a default
        // image.
        GlideUtil.loadImage(videoBean.getSrc_mp4_address_thumb(width, height), videoThumb, -1, width, height);
        resetVideoThumbStatus();
        hidePlayBtn();
        hideGoodsContent();
    }

    /**
     * Clears any running fade before hiding, and does nothing if the button is already gone.
     */
    void hidePlayBtn() {
        if (exoPlay.getVisibility() != View.GONE) {
            exoPlay.setAnimation(null);
            exoPlay.setVisibility(View.GONE);
        }
    }

    /*隐藏商品详情*/
    private void hideGoodsContent() {
        // Cancels an updateGoodsAction queued by showGoodsInfo or safeUpdateView, so it cannot
        // re-show goods text after this hide.
        tvGoodsInfo.removeCallbacks(updateGoodsAction);
        if (clGoods.getVisibility() != View.GONE) {
            clGoods.setAnimation(null);
            clGoods.setVisibility(View.GONE);
        }
        if (tvGoodsInfo.getVisibility() != View.GONE) {
            tvGoodsInfo.setAnimation(null);
            tvGoodsInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the UI thread through post. It fills both the goods card and the short title line,
     * then fades in the title line. The card itself is shown only by checkPlaying.
     */
    private void updateGoodsInfo() {
        if (goodsContent != null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.z_wet).error(R.mipmap.z_wet);
            Glide.with(ivGoods).load(goodsContent.getImages()).apply(options).into(ivGoods);
            // Builds one line from the sold and inventory counts. For example, sold 12 and
            // inventory 300 give the two numbers inside the fixed text.
            tvGoodsNumber.setText(String.format("已售%s件  库存%s件", goodsContent.getSold(), goodsContent.getInventory()));
            tvGoodsPrice.setText(String.format("￥%s", goodsContent.getPrice()));
            tvGoodsName.setText(goodsContent.getTitle());
            tvGoodsInfo.setText(goodsContent.getTitle());

            if (tvGoodsInfo.getVisibility() != View.VISIBLE) {
                Animation loadAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.alpha_in);
                tvGoodsInfo.setAnimation(loadAnimation);
                tvGoodsInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    void doPlay(VideoBean videoBean, Runnable customLikeAction) {
        // Clearing goodsContent keeps the previous video's goods hidden until showGoodsInfo
        // supplies new goods.
        goodsContent = null;
        hidePlayBtn();
        player.readyPlay(videoBean, customPlayerView);
        // The loading indicator appears only if hideVideoThumb has not cancelled it within 400 ms.
        // A video that starts quickly therefore never flashes the indicator.
        viewLoading.postDelayed(showLoadingAction, 400);
        customPlayerView.setLikeAction(customLikeAction);
    }

    /*更新视频信息视图*/
    void safeUpdateView(VideoBean videoBean, UserBean loginUser, int holderType) {
        updateUserStatus(loginUser, videoBean);
        updateUserBottomView(videoBean);
        updateUserRightView(videoBean, loginUser, holderType);
        tvGoodsInfo.post(updateGoodsAction);
    }

    /*隐藏视频预览图*/
    void hideVideoThumb() {
        if (View.GONE != videoThumbContainer.getVisibility()) {
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.alpha_out);
            videoThumbContainer.setAnimation(animation);
            videoThumbContainer.setVisibility(View.GONE);
        }
        // Once playback has visibly started, the delayed loading indicator must not appear.
        viewLoading.removeCallbacks(showLoadingAction);
    }

    /*重设视频预览图状态*/
    private void resetVideoThumbStatus() {
        // While the player view is playing, the cover and loading state are left alone so the
        // running video is not covered.
        if (customPlayerView.isPlaying()) return;
        if (View.GONE != viewLoading.getVisibility()) {
            viewLoading.setAnimation(null);
            viewLoading.setVisibility(View.GONE);
            viewLoading.removeCallbacks(showLoadingAction);
        }
        if (videoThumbContainer.getVisibility() != View.VISIBLE) {
            videoThumbContainer.setVisibility(View.VISIBLE);
        }
        videoThumbContainer.setAnimation(null);
    }

    /**
     * 进度监听
     */
    void checkPlaying() {
        // When both the view's player and the player itself report playing, the cover goes. The
        // card is shown only inside the time window, with goods present, and on the first play.
        // For example, at 5000 ms on the first play with goods it fades in, and at 8000 ms it
        // hides.
        Player nPlayer = customPlayerView.getPlayer();
        if (nPlayer != null && nPlayer.isPlaying()) {
            hideVideoThumb();
            customPlayerView.checkPlaying();

            long curPosition = player.getCurPosition();
            boolean timeOk = curPosition > SHOW_GOODS_DELAY && curPosition < SHOW_GOODS_DELAY + HIDE_GOODS_DELAY;
            if (timeOk && goodsContent != null && player.isFirstPlaying()) {
                if (clGoods.getVisibility() != View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.goods_in_ani);
                    clGoods.setAnimation(animation);
                    clGoods.setVisibility(View.VISIBLE);
                }
            } else {
                if (clGoods.getVisibility() != View.GONE) {
                    clGoods.setAnimation(null);
                    clGoods.setVisibility(View.GONE);
                }
            }
        } else if (nPlayer == null && player.isPlaying()) {
            // The shared player reports playing while this view has no player attached. The view
            // is bound again and the mismatch is logged.
            player.bindVideoView(customPlayerView);
            MyLog.e("VideoViewHolder", "播放器和view绑定异常,重新绑定");
        }
    }

    void hideOtherView() {
        // Each view gets its own animation instance, rather than the two views sharing one.
        Animation bottomInfoAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.alpha_out);
        Animation rightInfoAnimation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.alpha_out);
        llBottomInfo.setAnimation(bottomInfoAnimation);
        llRightInfo.setAnimation(rightInfoAnimation);
        llBottomInfo.setVisibility(View.GONE);
        llRightInfo.setVisibility(View.GONE);
        // Unlike the two info panels, the cover container is hidden without a fade.
        videoThumbContainer.setVisibility(View.GONE);
        customPlayerView.removeControllerVisibilityListener();
        customPlayerView.hideController();
    }

    /**
     * Stores the new goods and queues the text update on the UI thread. The card appears only when
     * checkPlaying next sees a matching position.
     */
    public void showGoodsInfo(GoodsContent newInfo, long currentPosition) {
        this.goodsContent = newInfo;
        tvGoodsInfo.post(updateGoodsAction);
    }

    /**
     * true hides the button and false shows it. The fade runs only when the visibility actually
     * changes.
     */
    public void showPlayBtn(boolean hide) {
        int visibility = hide ? View.GONE : View.VISIBLE;
        if (visibility != exoPlay.getVisibility()) {
            Animation animation = AnimationUtils.loadAnimation(exoPlay.getContext(), hide ? R.anim.alpha_out : R.anim.alpha_in);
            exoPlay.setAnimation(animation);
            exoPlay.setVisibility(visibility);
        }
    }

    /**
     * Colours the topic part of the caption with a fixed resource colour and draws it without an
     * underline.
     */
    static class MyClickText extends ClickableSpan {
        private final int color;

        MyClickText(View view) {
            // The colour is read once, from the context of the view passed in.
            color = view.getContext().getResources().getColor(R.color.release_save_text_focus);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * onClick receives the tapped avatar, follow, comment or share view with the bound position.
     * pointOrCancel receives the one-element like or unlike list.
     */
    public interface OnViewClick {
        void onClick(View view, int pos);

        void pointOrCancel(List<String> params, int pos);

    }
}
