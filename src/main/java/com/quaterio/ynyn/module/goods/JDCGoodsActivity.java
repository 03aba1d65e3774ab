/*
 * Lets the user look up a goods item from a pasted link, preview it, watch an instructional video
 * and hand the item back to the screen that opened it. initData asks the presenter for the video,
 * and onVideoUrlLoad prepares the player. Each onResume passes the clipboard to the presenter, and
 * onHandlerClipData fills the link field or offers a replacement. The search button sends the link
 * to the presenter, onDataLoad fills the goods card, and back and add both end in customFinish,
 * which returns the loaded goods. The player is created in initView and shared by the lifecycle
 * methods, which track playback in wasPlaying and show.
 */
package com.quaterio.ynyn.module.goods;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.module.full.JDCFullScreenVideoActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.root.AbstractView;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.view.CustomPlayerView;

public class JDCGoodsActivity extends AbstractMvpActivity<GoodsActivityConstants.MvpView, GoodsActivityConstants.MvpPresenter>
        implements GoodsActivityConstants.MvpView {
    /**
     * Extra key under which customFinish returns the loaded goods; the extra is absent when no
     * goods were loaded.
     */
    public static final String GOODS_CONTENT_KEY = "goods_content";
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_search)
    View tvSearch;
    @BindView(R.id.cl_goods)
    View clGoods;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_add)
    View tvAddGoods;
    @BindView(R.id.video_view)
    CustomPlayerView videoView;
    @BindView(R.id.iv_full_screen)
    View ivFullScreen;
    @BindView(R.id.edt_goods_url)
    EditText edtGoodsUrl;
    @BindView(R.id.tv_jump_mall)
    View tvJumpMall;

    private GoodsContent goodsContent;
    private ExoVideoPlayer player;
    private boolean wasPlaying = false;
    /**
     * True between onResume and onPause; onVideoUrlLoad uses it so a video that arrives while the
     * screen is paused is prepared but not started.
     */
    private boolean show = false;
    private VideoBean bean;
    public static final int REQUEST_CODE = 1000;

    /**
     * Starts this screen with REQUEST_CODE; the caller's onActivityResult later receives the
     * Intent built in customFinish.
     */
    public static void jumpForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, JDCGoodsActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        show = true;
        // Playback resumes only if the video was playing when the screen paused. wasPlaying records
        // that state.
        if (wasPlaying) {
            player.changePlayStatus(true);
        }

        // The clipboard is read on every resume, so a link copied in another app is picked up when
        // the user comes back; getPrimaryClip may return null, and that is passed on as is.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        mPresenter.handlerClipData(clipData);
    }

    @Override
    protected void onPause() {
        super.onPause();
        show = false;
        // isPlaying is read before pausing, because reading it after changePlayStatus(false) would
        // record the paused state and the video would not resume.
        wasPlaying = player.isPlaying();
        player.changePlayStatus(false);
    }

    @Override
    public void initComponent() {
        DaggerGoodsActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .goodsActivityModule(new GoodsActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // 返回键
        ivBack.setOnClickListener(v -> {
            customFinish();
        });

        // 搜索
        tvSearch.setOnClickListener(v -> {
            loadGoodsInfo();
        });

        // 添加商品
        tvAddGoods.setOnClickListener(v -> {
            showInfoToast("添加成功");
            // Finishing waits 1000 ms so the toast is seen first; the view only serves as the
            // handler for postDelayed.
            ivBack.postDelayed(JDCGoodsActivity.this::customFinish, 1000);
        });

        // 全屏播放
        ivFullScreen.setOnClickListener(v -> {
            if (bean != null) {
                // The current position is passed so full screen continues where the inline player
                // is; the click does nothing until onVideoUrlLoad has set bean.
                long curPosition = player.getCurPosition();
                JDCFullScreenVideoActivity.jumpTo(this, bean.getSrc_mp4_adress(), curPosition, videoView);
            }
        });

        clGoods.setOnClickListener(v -> {
            if (goodsContent != null) {
                AbstractView.jumpToTmg(this, goodsContent.getGoods_id(), "", goodsContent.getDistributionId(), null);
            }

        });

        tvJumpMall.setOnClickListener(v -> AbstractView.jumpToTmg(this, null, null, null, null));
    }

    /**
     * 加载商品信息
     */
    private void loadGoodsInfo() {
        // Only an empty field is rejected; a link made only of spaces still goes to the presenter.
        String goodsUrl = edtGoodsUrl.getText().toString();
        if (goodsUrl.isEmpty()) {
            showInfoToast("请输入商品链接");
            return;
        }
        mPresenter.loadGoodsInfo(goodsUrl);
    }

    @Override
    public void onBackPressed() {
        customFinish();
    }

    private void customFinish() {
        Intent intent = new Intent();
        if (goodsContent != null) {
            intent.putExtra(GOODS_CONTENT_KEY, goodsContent);
        }
        // Reached from the back button, the system back key and the add button, and always uses
        // REQUEST_CODE as the result code.
        setResult(REQUEST_CODE, intent);
        finish();

    }

    @Override
    public void onDataLoad(GoodsContent goodsContent) {
        // The field is overwritten even with null, so a failed lookup also clears what
        // customFinish will return.
        this.goodsContent = goodsContent;
        if (goodsContent != null) {
            clGoods.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.z_wet)
                    .error(R.mipmap.z_wet);
            Glide.with(this).load(goodsContent.getImages()).apply(options).into(ivGoods);
            tvGoodsName.setText(goodsContent.getTitle());
            // For sold 12 and inventory 30 this shows 已售12件  库存30件; %s is used, so a null value
            // prints as null.
            tvGoodsNumber.setText(String.format("已售%s件  库存%s件", goodsContent.getSold(), goodsContent.getInventory()));
            tvGoodsPrice.setText(String.format("￥%s", goodsContent.getPrice()));
        } else {
            clGoods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy and is used without a null check, so
        // initView must have run.
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JDCFullScreenVideoActivity.REQUEST_CODE) {
            if (data != null) {
                // After full screen, the inline player jumps to the position reached there; a
                // missing extra seeks to 0, and the result code is not checked.
                long position = data.getLongExtra(JDCFullScreenVideoActivity.POSITION_KEY, 0);
                player.seekTo(position);
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        // The only place player is assigned; onResume, onPause, onDestroy, onActivityResult,
        // onVideoUrlLoad and the full-screen click all use it without null checks.
        player = ExoVideoPlayer.init(this);
    }

    @Override
    public void onHandlerClipData(String url) {
        // An empty, unfocused field is filled directly. Otherwise, when the field holds a
        // different link (for example typed abc against copied xyz), a long Snackbar offers to
        // replace it; an identical link is ignored.
        if (edtGoodsUrl.getText().length() <= 0 && !edtGoodsUrl.isFocused()) {
            edtGoodsUrl.setText(url);
        } else {
            if (!edtGoodsUrl.getText().toString().equals(url)) {
                Snackbar.make(edtGoodsUrl, String.format("是否把输入的链接替换为:%s", url), Snackbar.LENGTH_LONG)
                        .setAction("替换", v -> edtGoodsUrl.setText(url))
                        .show();
            }
        }
    }

    @Override
    public void showInfoToast(String msg) {
        MineToast.custom(msg, MineToast.TYPE_INFO, Toast.LENGTH_SHORT, true, true);
    }

    @Override
    public void showErrorToast(String msg) {
        MineToast.custom(msg, MineToast.TYPE_ERROR, Toast.LENGTH_SHORT, true, true);
    }

    @Override
    public void onVideoUrlLoad(String url) {
        bean = new VideoBean();
        bean.setSrc_mp4_adress(url);
        player.readyPlay(bean, videoView);
        player.changePlayStatus(show);
    }

    @Override
    public void initData() {
        mPresenter.getInstructionalVideo();
    }

}
