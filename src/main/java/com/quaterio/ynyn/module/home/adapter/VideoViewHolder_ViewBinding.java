/*
 * Connects each widget that a video item shows (the player, the author and caption text, the like,
 * comment and share controls, the cover image, the loading view, the goods panel and the advert
 * panel) to the matching field of a VideoViewHolder, and can later clear those fields. The
 * constructor looks up every field from one root view using Butter Knife's Utils helpers. unbind()
 * undoes the same set of fields and may be called only once. Field names do not always match their
 * layout ids: videoThumbContainer comes from frameLayout_bg and constraintLayout comes from
 * cl_all.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.CustomLikeButton;
import com.quaterio.ynyn.view.CustomPlayerView;
import com.quaterio.ynyn.widget.RollLightTextView;

public class VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, and a null value means the bindings
   * are already cleared.
   */
  private VideoViewHolder target;

  /**
   * The source must be the item's root view and contain every id listed below, because each lookup
   * is required and fails with an exception that names the field when an id is absent or its view
   * has the wrong class.
   */
  public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
    this.target = target;

    // Views such as this player and CustomLikeButton are cast to the app's own view types, so the
    // layout must declare exactly those classes at these ids.
    target.customPlayerView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'customPlayerView'", CustomPlayerView.class);
    target.tvTeenager = Utils.findRequiredViewAsType(source, R.id.tv_teenager, "field 'tvTeenager'", TextView.class);
    // Lookups with findRequiredView are kept as plain View because the holder only needs
    // visibility or clicks on them, so the layout may use any view class there.
    target.llRightInfo = Utils.findRequiredView(source, R.id.ll_right_info, "field 'llRightInfo'");
    target.llBottomInfo = Utils.findRequiredView(source, R.id.ll_bottom_info, "field 'llBottomInfo'");
    target.videoIsFocus = Utils.findRequiredView(source, R.id.video_is_focus, "field 'videoIsFocus'");
    target.videoLocation = Utils.findRequiredViewAsType(source, R.id.video_location, "field 'videoLocation'", TextView.class);
    target.videoUserName = Utils.findRequiredViewAsType(source, R.id.video_user_name, "field 'videoUserName'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoSongName = Utils.findRequiredViewAsType(source, R.id.video_song_name, "field 'videoSongName'", RollLightTextView.class);
    target.videoUserHeadimg = Utils.findRequiredViewAsType(source, R.id.video_user_headimg, "field 'videoUserHeadimg'", ImageView.class);
    target.imgPlusLevel = Utils.findRequiredViewAsType(source, R.id.img_plus_level, "field 'imgPlusLevel'", ImageView.class);
    target.videoUserAddLike = Utils.findRequiredViewAsType(source, R.id.video_user_add_like, "field 'videoUserAddLike'", ImageView.class);
    target.videoUserLike = Utils.findRequiredViewAsType(source, R.id.video_user_like, "field 'videoUserLike'", CustomLikeButton.class);
    target.videoUserNum = Utils.findRequiredViewAsType(source, R.id.video_user_num, "field 'videoUserNum'", TextView.class);
    target.videoUserCommentNum = Utils.findRequiredViewAsType(source, R.id.video_user_comment_num, "field 'videoUserCommentNum'", TextView.class);
    target.videoShareNum = Utils.findRequiredViewAsType(source, R.id.video_share_num, "field 'videoShareNum'", TextView.class);
    target.videoShare = Utils.findRequiredView(source, R.id.video_share, "field 'videoShare'");
    target.videoUserComment = Utils.findRequiredView(source, R.id.video_user_comment, "field 'videoUserComment'");
    target.constraintLayout = Utils.findRequiredView(source, R.id.cl_all, "field 'constraintLayout'");
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.video_thumb_img, "field 'videoThumb'", ImageView.class);
    // The frame with id frameLayout_bg is bound as videoThumbContainer and typed as FrameLayout,
    // so changing that layout element to another container breaks the cast.
    target.videoThumbContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_bg, "field 'videoThumbContainer'", FrameLayout.class);
    target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.clGoods = Utils.findRequiredViewAsType(source, R.id.cl_goods, "field 'clGoods'", ConstraintLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // exoPlay is bound as a plain View from the exo_play id inside the same item layout.
    target.exoPlay = Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlay'");
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.clAdvertBt = Utils.findRequiredViewAsType(source, R.id.cl_advert_bt, "field 'clAdvertBt'", ConstraintLayout.class);
    target.tvVideoAdvertLogo = Utils.findRequiredViewAsType(source, R.id.tv_video_Advertlogo, "field 'tvVideoAdvertLogo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled so the fields below can still be
    // cleared, and a second call finds null and throws.
    VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the holder no longer keeps references to views of a layout
    // that has been discarded.
    target.customPlayerView = null;
    target.tvTeenager = null;
    target.llRightInfo = null;
    target.llBottomInfo = null;
    target.videoIsFocus = null;
    target.videoLocation = null;
    target.videoUserName = null;
    target.videoTitle = null;
    target.videoSongName = null;
    target.videoUserHeadimg = null;
    target.imgPlusLevel = null;
    target.videoUserAddLike = null;
    target.videoUserLike = null;
    target.videoUserNum = null;
    target.videoUserCommentNum = null;
    target.videoShareNum = null;
    target.videoShare = null;
    target.videoUserComment = null;
    target.constraintLayout = null;
    target.videoThumb = null;
    target.videoThumbContainer = null;
    target.viewLoading = null;
    target.tvGoodsInfo = null;
    target.clGoods = null;
    target.ivGoods = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.exoPlay = null;
    target.tvGoodsName = null;
    target.clAdvertBt = null;
    target.tvVideoAdvertLogo = null;
  }
}
