/*
 * Drives the launch screen, which shows either the app's own advert image with a countdown or a
 * CustomAdView fallback, then moves on to the main bottom screen. initComponent injects mPresenter
 * through DaggerWelcomeComponent, and initData asks the presenter for the game switch and the
 * advert. The presenter answers through the WelcomeView callbacks, which toggle which views are
 * visible and load content. Exits go to JDCMainBottomActivity, or to JDCAdvertWebActivity on a tap
 * on a loaded advert, and each exit finishes this activity.
 */
package com.quaterio.ynyn.module.welcome;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.module.advertweb.JDCAdvertWebActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.view.ad.CustomAdView;

/**
 * 欢迎图的
 * 必须：
 * 1， 百度广告与自己的融合
 * Welcome
 */

public class JDCWelcomeActivity extends AbstractMvpActivity<WelcomeConstants.WelcomeView, WelcomeConstants.WelcomePresenter>
        implements WelcomeConstants.WelcomeView {

    @BindView(R.id.ad_container)
    CustomAdView customAdView;
    @BindView(R.id.splash_holder)
    ImageView splashHolder;
    @BindView(R.id.tv_wel_time)
    TextView tvWelTime;

    /**
     * Set only by loadAdvert, so taps on the splash image before an advert has loaded do nothing.
     */
    private boolean isTriggerClick = false;
    /**
     * Set once the activity stops; onRestart reads it to skip straight to the main screen instead
     * of showing the welcome again.
     */
    private boolean hasPaused = false;
    private AdvertisingBean.ListsBean lb;


    @Override
    public void initComponent() {
        DaggerWelcomeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .welcomeModule(new WelcomeModule(this))
                .build()
                .inject(this);

    }


    @Override
    public void initData() {
        // mPresenter is assigned by the injection in initComponent, so that must already have run.
        // Each request subscribes on its own, and its results come back through the view
        // callbacks.
        mPresenter.loadGameStatus();
        mPresenter.getAdvertInfo();
    }

    @Override
    public void initView() {
        super.initView();

         // This exit passes no typePage or advertId extras, unlike startMainBottomActivity.
         customAdView.setNextAction(()->{
            startActivity(new Intent(JDCWelcomeActivity.this, JDCMainBottomActivity.class));
            finish();
        });
    }


    @OnClick({R.id.splash_holder, R.id.tv_wel_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splash_holder:
                if (isTriggerClick) {
                    startAdvertWebActivity();
                }
                break;
            case R.id.tv_wel_time:
                startMainBottomActivity();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hasPaused = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart only follows onStop, which always sets the flag, so coming back to this
        // activity from another screen or from the background always forwards to the main screen.
        if (hasPaused) {
            startActivity(new Intent(this, JDCMainBottomActivity.class));
            finish();
        }
    }

    @Override
    public void baiduAdvertAgoVisibility() {
        splashHolder.setVisibility(View.GONE);
        tvWelTime.setVisibility(View.GONE);
        customAdView.setVisibility(View.VISIBLE);

    }

    @Override
    public void phpAdvertVisibility() {
        splashHolder.setVisibility(View.VISIBLE);
        tvWelTime.setVisibility(View.VISIBLE);
        customAdView.setVisibility(View.GONE);
    }

    @Override
    public void loadBauDuAdvert() {
        customAdView.doLoadAd();
    }

    @Override
    protected boolean needLoadingStatus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    /**
     * An empty results array counts as all granted, because the loop finds no denial.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void loadAdvert(AdvertisingBean.ListsBean lb) {
        // Kept for the exits: startMainBottomActivity reads its id, and startAdvertWebActivity
        // passes the whole object.
        this.lb = lb;
        GlideUtil.addImage(this, lb.getCover(), splashHolder, R.mipmap.launch_bg_vip);
        isTriggerClick = true;

    }

    @Override
    public void setTvWelTime(String text) {
        tvWelTime.setText(text);
    }

    @Override
    public void startMainBottomActivity() {
        Intent intent = new Intent(JDCWelcomeActivity.this, JDCMainBottomActivity.class);
        intent.putExtra("typePage", "welcome");
        // advertId is 0 when no advert has been loaded.
        intent.putExtra("advertId", lb == null ? 0 : lb.getId());
        startActivity(intent);
        finish();

    }

    private void startAdvertWebActivity() {
        // Stops the presenter's countdown first, so its completion cannot also launch the main
        // screen after the web screen opens.
        mPresenter.dispose();
        if (lb != null) {
            Intent intent = new Intent(JDCWelcomeActivity.this, JDCAdvertWebActivity.class);
            intent.putExtra("typePage", "welcome");
            intent.putExtra("lb", lb);
            startActivity(intent);
            finish();
        } else {
            startMainBottomActivity();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1024 with every permission granted loads the ad. Any other code or any
        // denial sends the user to this app's system settings page and closes the welcome screen.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            // 权限被允许之后，加载开屏
            customAdView.doLoadAd();
        } else {
            MineToast.info("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not leave the welcome screen; all other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // 拦截back按钮或 Home 按钮点击事件
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before the base class tears the activity down.
        customAdView.onRelease();
        super.onDestroy();
    }
}
