/*
 * The address read in initData feeds both the picture on screen and the link that is shared. Each
 * platform button builds one Umeng share with a fixed title and the launcher icon as the
 * thumbnail. Only the success callback closes the screen besides back, so error and cancel only
 * show a toast.
 */
package com.quaterio.ynyn.module.user.singShare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 签到分享: shows the sign-in picture given under "img_address" and shares it to WeChat friends
 * or moments. A finished share ends the screen with result code 1, which the sign-in callers take
 * as "shared"; back, a cancelled or a failed share end it with no result.
 */
public class JDCSingShareActivity extends AbstractActivity {

    public static final String IMG_ADDRESS = "img_address";
    /**
     * Result code the callers read as a finished share.
     */
    public static final int RESULT_SHARED = 1;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_share)
    ImageView imgShare;

    private String imgAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sing_share;
    }

    @Override
    public void initView() {
        super.initView();
        title.setText("签到分享");
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the caller sent no address, and that null then reaches
        // both the image load and the share link.
        imgAddress = getIntent().getStringExtra(IMG_ADDRESS);
        GlideUtil.addImage(this, imgAddress, imgShare, R.mipmap.ic_launcher);
    }

    @OnClick({R.id.back, R.id.tv_wechat, R.id.tv_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // What is shared is a web link pointing at the image address, not an image upload.
        UMWeb umWeb = new UMWeb(imgAddress);
        umWeb.setTitle("我在有男有女签到啦");
        umWeb.setThumb(new UMImage(this, R.mipmap.ic_launcher));
        new ShareAction(this).setPlatform(platform).withMedia(umWeb).setCallback(shareListener).share();
    }

    /**
     * This is a field initializer, so the listener exists before any button can be clicked.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MineToast.info("分享成功");
            // setResult comes before finish so the caller receives the code.
            setResult(RESULT_SHARED);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            // The screen stays open after an error, so the user can try another platform or retry.
            MineToast.error("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel also leaves the screen open with no result set.
            MineToast.info("分享取消");
        }
    };
}
