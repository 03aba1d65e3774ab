/*
 * Shows the purse screen. initComponent builds the Dagger component with this activity as the view
 * and fills mPresenter, which initData and the click handler then use. The presenter reports back
 * only through the MvpView methods below, not through return values. The banner and the custom ad
 * view take turns on screen, and the custom view is driven through the activity's resume, pause
 * and destroy.
 */
package com.quaterio.ynyn.module.user.purse;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.MyPurseInfo;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.vondear.rxtool.RxActivityTool;

/**
 * 我的钱包: the wallet figures from my_wallet, the invite link and the advert banner.
 */
public class JDCMyPurseActivity extends AbstractMvpActivity<MyPurseActivityConstants.MvpView, MyPurseActivityConstants.MvpPresenter> implements MyPurseActivityConstants.MvpView {

    public static void jumpTo(Context context) {
        RxActivityTool.skipActivity(context, JDCMyPurseActivity.class);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    @BindView(R.id.tv_person_points)
    TextView tvPersonPoints;
    @BindView(R.id.tv_team_points)
    TextView tvTeamPoints;
    @BindView(R.id.bn_purse_advert)
    BGABanner bnPurseAdvert;
    @BindView(R.id.express_container)
    CustomAdView customAdView;

    @Override
    protected void initComponent() {
        // The module gets this activity as its view, so the presenter's callbacks land on this
        // object. build throws if either the app component or the module was left out.
        DaggerMyPurseActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .myPurseActivityModule(new MyPurseActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_purse;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(R.string.my_purse_title);
    }

    @Override
    protected void initData() {
        // These are two separate requests with nothing returned. Their outcomes reach this screen
        // later through the view callbacks.
        mPresenter.getMyPurseInfo();
        mPresenter.getAdvertInfo();
    }

    @OnClick({R.id.back, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_invite:
                // Tapping invite only starts the request. Copying the link happens in shareUrl.
                mPresenter.getShareUrl();
                break;
        }
    }

    @Override
    public void onDataLoad(MyPurseInfo data) {
        // String.valueOf turns each figure into text, whatever its numeric type. A null data would
        // throw on the first getter.
        tvTotalPoints.setText(String.valueOf(data.getAccum_points()));
        tvPersonPoints.setText(String.valueOf(data.getMy_self_points()));
        tvTeamPoints.setText(String.valueOf(data.getTeam_points()));
    }

    @Override
    public void shareUrl(String url) {
        // The invite link goes to the clipboard for the user to paste where they like.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("inviteUrl", url));
        MineToast.info("邀请链接已复制");
    }

    @Override
    public void loadInitAdvert() {
        // This path shows the banner and hides the custom ad view, the reverse of initLocalAd.
        customAdView.setVisibility(View.GONE);
        bnPurseAdvert.setVisibility(View.VISIBLE);
        bnPurseAdvert.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each banner item loads its URL into the ImageView, with message_banner as the
                // placeholder image.
                GlideUtil.addImage(JDCMyPurseActivity.this, model, itemView, R.mipmap.message_banner);
            }
        });
        // The presenter supplies the list of image URLs. The second argument is null, so the items
        // carry no tip text.
        bnPurseAdvert.setData(mPresenter.initAdvertImagsUrl(), null);
        bnPurseAdvert.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The presenter gets the clicked position together with this activity, so it can
                // match the tap to the advert at that index.
                mPresenter.strAdvertWebAty(JDCMyPurseActivity.this, position);
            }
        });
    }

    @Override
    public void initLocalAd() {
        bnPurseAdvert.setVisibility(View.GONE);
        customAdView.setVisibility(View.VISIBLE);
    }

    @Override
    public void reLogin() {
        // Opens the login screen through skipActivity.
        RxActivityTool.skipActivity(this, JDCLoginActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is forwarded even while the custom view is hidden, so it always follows the
        // activity's lifecycle.
        customAdView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        customAdView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before super.onDestroy, while the activity is still in place.
        customAdView.onRelease();
        super.onDestroy();
    }
}
