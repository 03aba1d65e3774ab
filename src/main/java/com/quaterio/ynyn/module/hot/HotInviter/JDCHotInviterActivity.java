/*
 * Shows the user's invite link. initData requests the share URL once through the application's
 * retrofit helper; on success it stores the link, shows it as text and renders a QR code of it.
 * The copy button puts the stored link on the clipboard, and the back button closes the screen.
 * The request is bound to the activity's Rx lifecycle and released in onDestroy before the
 * superclass runs.
 */
package com.quaterio.ynyn.module.hot.HotInviter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.http.ob.SimpleOb;
import com.quaterio.ynyn.http.response.ErrorResult;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.QRCodeUtil;
import com.quaterio.ynyn.utils.RxLifeCycleManager;

import io.reactivex.disposables.Disposable;

/**
 * 邀请好友: the user's invite link from get_register_share_url, as text and as a QR code, with a
 * button that copies it.
 */
public class JDCHotInviterActivity extends AbstractActivity implements RxLifeCycleManager {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_url)
    TextView tvUrl;

    /**
     * Null until the share URL arrives; stays null if the request fails.
     */
    private String shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_inviter;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        title.setText(R.string.hot_inviter_title);
    }

    @Override
    protected void initData() {
        MyApplication.getAppComponent().retrofitHelper().getShareUrl().subscribe(new SimpleOb<String>() {
            @Override
            public void onBegin(Disposable disposable) {
                bindRxLifeCycle(disposable);
            }

            @Override
            public void onData(String url) {
                shareUrl = url;
                tvUrl.setText(url);
                // The QR code encodes exactly the text shown in tvUrl.
                imgQr.setImageBitmap(QRCodeUtil.createQRCode(url));
            }

            @Override
            public void onError(ErrorResult errorResult) {
                // On failure only a toast is shown; shareUrl stays null, so the copy button then
                // does nothing.
                MineToast.info(errorResult.getMsg());
            }

            @Override
            public void onEnd() {

            }
        });
    }

    @OnClick({R.id.back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_copy:
                // Nothing to copy until the link has arrived.
                if (shareUrl == null) {
                    return;
                }
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // inviteUrl is only the clip's label; the copied text is the link itself.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("inviteUrl", shareUrl));
                MineToast.info("邀请链接已复制");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Ending the bound request first keeps onData from touching views after the activity is
        // torn down.
        finishAllRxLifeCycle();
        super.onDestroy();
    }
}
