/*
 * Shows the logged-in user's card: the avatar, the nickname, a member-level badge, and a QR code
 * of a user URL with the avatar as its logo. Buttons go back, save the card as an image, or open
 * the QR scanner. initComponent builds the component and injects the presenter. initView creates
 * the activity's own CompositeDisposable, which initData then uses to hold the QR refresh
 * subscription. initData therefore depends on initView having run first, and onDestroy clears that
 * disposable before the base teardown.
 */
package com.quaterio.ynyn.module.user.mycard;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.module.scan.JDCScanQRActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.QRCodeUtil;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.vondear.rxtool.RxActivityTool;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class JDCMyCardActivity extends AbstractMvpActivity<MyCardActivityConstants.MvpView, MyCardActivityConstants.MvpPresenter> implements MyCardActivityConstants.MvpView, RxHelper {
    /**
     * Starts this screen through RxActivityTool.skipActivity from any Context.
     */
    public static void jumpTo(Context context) {
        RxActivityTool.skipActivity(context, JDCMyCardActivity.class);
    }

    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    /**
     * Owned by this activity and separate from the CompositeDisposable injected into the
     * presenter; it holds only the QR timer.
     */
    private CompositeDisposable compositeDisposable;
    private UserBean userBean;

    @Override
    public void initComponent() {
        DaggerMyCardActivityComponent.builder().appComponent(MyApplication.getAppComponent())
                .myCardActivityModule(new MyCardActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_card;
    }

    @OnClick({R.id.back, R.id.right, R.id.tv_save_pic, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save_pic:
                // Takes a snapshot of the whole layoutContent view, so the saved image contains
                // the QR code, avatar and name as currently drawn, under the name "cardQr".
                FileUtil.savePictureToLocal(JDCMyCardActivity.this, createBitmap(layoutContent), "cardQr", false);
                MineToast.info("二维码已保存到相册");
                break;
            case R.id.tv_scan:
                RxActivityTool.skipActivity(this, JDCScanQRActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the timer stops producing ticks that touch views during
        // teardown.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initData() {
        userBean = SharedPreferenceUtil.getLoginUser();
        // Level 0 sets willNotDraw so the badge is not drawn. Levels 1 to 3 draw the matching
        // icon. Any other value leaves imgType as the layout defined it.
        switch (userBean.getMember_level_type()) {
            case 0:
                imgType.setWillNotDraw(true);
                break;
            case 1:
                imgType.setWillNotDraw(false);
                imgType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip1));
                break;
            case 2:
                imgType.setWillNotDraw(false);
                imgType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip2));
                break;
            case 3:
                imgType.setWillNotDraw(false);
                imgType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip3));
                break;
        }
        // The avatar loads asynchronously, with user_default shown until it arrives. That is why
        // the QR logo is taken again on each tick below.
        GlideUtil.addImage(this, userBean.getUserAvatar(), imgHead, R.mipmap.user_default);
        tvName.setText(userBean.getNickName());
        // Rebuild the QR code every second so the logo follows the avatar once it has loaded
        Observable.interval(1, TimeUnit.SECONDS).compose(bindOb()).subscribe(new SimpleOb<Long>() {
            @Override
            public void onBegin(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onData(Long aLong) {
                // For example, a user id of 42 gives Constants.HTTP followed by
                // "webMy?user_id=42".
                String url = Constants.HTTP + "webMy?user_id=" + userBean.getId();
                // createBitmap(imgHead) captures whatever the avatar view shows at that tick,
                // either the default image or the loaded avatar.
                Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(url, createBitmap(imgHead));
                imgQr.setImageBitmap(bitmap);
            }

            @Override
            public void onError(ErrorResult error) {

            }

            @Override
            public void onEnd() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the view's drawing cache and returns the bitmap held in that cache, so the result
     * reflects the view as last drawn and belongs to the view's cache.
     */
    private Bitmap createBitmap(View view) {
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

}
