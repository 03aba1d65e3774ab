/*
 * Collects passport details and one image, then submits them through a chain of steps. The auth
 * button asks the presenter for an upload token, getImgToken uploads the local image with that
 * token, and on success a type-2 RealAuthInfo is sent, whose result updatePassPort saves before
 * closing. If the saved user already has a non-zero auth type, initData first fetches the state,
 * and a type "2" state locks the form with the stored values. Text watchers and the image handlers
 * mirror the inputs into fields and enable the button only when checkInfo passes.
 */
package com.quaterio.ynyn.module.authentication.passport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.RealAuthInfo;
import com.quaterio.ynyn.bean.RealAuthResult;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.module.authentication.identitycard.JDCIdentityCardActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.widget.ChoosePicDialog;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.vondear.rxtool.RxActivityTool;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

/**
 * 护照认证: surname, given name, passport number, expiry date and the passport image; the same
 * steps as the identity card screen (state, image token, upload, info update) with type 2.
 */
public class JDCPassPortActivity extends AbstractMvpActivity<PassPortActivityConstants.MvpView, PassPortActivityConstants.MvpPresenter> implements PassPortActivityConstants.MvpView, ChoosePicDialog.CallBack {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_sur_name)
    EditText etSurName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_passport)
    EditText etPassport;
    @BindView(R.id.et_expire_date)
    EditText etExpireDate;
    @BindView(R.id.img_passport)
    ImageView imgPassport;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.btn_auth)
    Button btnAuth;
    @BindView(R.id.tv_auth_notice)
    TextView tvAuthNotice;
    @BindView(R.id.layout_auth)
    LinearLayout layoutAuth;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * These fields mirror the four text fields and are refreshed by InfoWatcher after every edit.
     * They start empty, so checkInfo fails until each one is filled.
     */
    private String surName = "";
    private String name = "";
    private String passport = "";
    private String expireDate = "";
    // 证件图本地路径、上传key
    private String imgUrl = "";
    /**
     * Built when the auth button is tapped and read by getImgToken, so the upload uses the key
     * from the latest tap.
     */
    private String key = "";
    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * These request codes tell onActivityResult whether a result came from the gallery or the
     * camera; any other code is ignored there.
     */
    private final int PIC_CODE = 1001;
    private final int CAMERA_CODE = 1002;
    /**
     * Created when a request starts and dismissed by hideLoadingAni or onError. It stays null
     * until the first request.
     */
    private LoadingDialog loading;
    /**
     * Built in initData, which must run before getImgToken uploads.
     */
    private UploadManager uploadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_port;
    }

    @Override
    public void initComponent() {
        // The module takes this activity as the view, so the presenter the component builds calls
        // back into this screen. inject sets mPresenter.
        DaggerPassPortActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .passPortActivityModule(new PassPortActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void hideLoadingAni() {
        // The null check covers users with auth type 0 who have not submitted yet, since no dialog
        // exists for them.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        title.setText(getResources().getString(R.string.pass_port_title));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.pass_port_id_card));
        // Each field has its own watcher, but every watcher reads all four fields, so an edit
        // anywhere refreshes all the mirrors and the button.
        etSurName.addTextChangedListener(new InfoWatcher());
        etName.addTextChangedListener(new InfoWatcher());
        etPassport.addTextChangedListener(new InfoWatcher());
        etExpireDate.addTextChangedListener(new InfoWatcher());
    }

    @Override
    public void initData() {
        // Upload settings are a 10 second connect timeout, a 60 second response timeout, HTTPS, a
        // fixed zone, and a converter that rewrites upload URLs.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .urlConverter(Constants::uploadUrl) // the ynyn.server setting, when set
                .build();
        uploadManager = new UploadManager(config, 3);
        UserBean user = SharedPreferenceUtil.getLoginUser();
        // An auth type of 0 skips the state query and leaves loading null. Otherwise the dialog is
        // created just after the request is sent.
        if (user.getAuth_type() != 0) {
            mPresenter.getRealAuthState();
            loading = new LoadingDialog(this);
        }
    }

    @OnClick({R.id.back, R.id.img_passport, R.id.img_del, R.id.btn_auth, R.id.tv_agreement, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_passport:
                new ChoosePicDialog(this, this);
                break;
            case R.id.img_del:
                // Clearing imgUrl makes checkInfo fail, which disables the button until a new
                // image is chosen.
                imgUrl = "";
                imgDel.setVisibility(View.GONE);
                imgPassport.setImageResource(R.mipmap.icon_add_up);
                btnAuth.setEnabled(checkInfo());
                break;
            case R.id.btn_auth:
                loading = new LoadingDialog(this);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                // For example, user id 42 and imgUrl /a/b/p.jpg give the key
                // 42/<yyyyMMdd>/realname/p.jpg. A path with no slash is used whole, because
                // lastIndexOf returns -1 and adding 1 gives 0.
                key = SharedPreferenceUtil.getLoginUser().getId() + "/" + format.format(new Date()) + "/realname/" + imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
                // The token reply arrives in getImgToken, which uploads with this key.
                mPresenter.uploadImgToken("2", key);
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("type", "rule?key=UserAgreement");
                RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle);
                break;
            case R.id.tv_right:
                // Finishing after the jump keeps back navigation from returning to this screen.
                JDCIdentityCardActivity.jumpTo(this);
                finish();
                break;
        }
    }

    @Override
    public void openPic() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PIC_CODE);
    }

    @Override
    public void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If camera or write access is missing, all three permissions are requested and
                // this call opens no camera.
                ActivityCompat.requestPermissions(this, permissions, 100);
                return;
            }
        }
        // With no output URI, the capture app returns only a small bitmap in the "data" extra,
        // which onActivityResult then saves to a file.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result data there is nothing to read, so the previous image stays.
        if (data == null) {
            return;
        }
        try {
            if (requestCode == PIC_CODE) {
                // The DATA column gives the file path of a media-store image. If the provider
                // returns no cursor, the URI's own path is used.
                Cursor cursor = getContentResolver().query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor == null) {
                    imgUrl = data.getData().getPath();
                } else {
                    try {
                        // Only the first row is read, and the finally block closes the cursor even
                        // when reading fails.
                        cursor.moveToFirst();
                        imgUrl = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    } finally {
                        cursor.close();
                    }
                }
            } else if (requestCode == CAMERA_CODE) {
                // A camera result carries a bitmap rather than a file, so it is written to local
                // storage to get a path the uploader can read.
                Bitmap bmp = (Bitmap) data.getExtras().get("data");
                imgUrl = FileUtil.saveBitmapToLocal(this, bmp);
            } else {
                return;
            }
            GlideUtil.setLocalFileImage(this, imgUrl, imgPassport);
            imgDel.setVisibility(View.VISIBLE);
            btnAuth.setEnabled(checkInfo());
        } catch (Exception e) {
            // Any failure, such as a missing extra, is printed and skipped, and imgUrl and the
            // preview keep whatever state they had reached.
            e.printStackTrace();
        }
    }

    // 获取实名认证结果
    @Override
    public void realAuthState(String result) {
        RealAuthResult realAuthResult = GsonUtil.praseJsonToModel(result, RealAuthResult.class);
        // Only auth type "2" locks the form. The setText calls below still fire the watchers, so
        // the mirrored fields and the button follow the filled values.
        if ("2".equals(realAuthResult.getAuth_type())) {
            tvRight.setVisibility(View.GONE);
            etSurName.setEnabled(false);
            etName.setEnabled(false);
            etPassport.setEnabled(false);
            etExpireDate.setEnabled(false);
            layoutAuth.setVisibility(View.GONE);
            tvAuthNotice.setVisibility(View.VISIBLE);
            etSurName.setText(realAuthResult.getSur_name());
            etName.setText(realAuthResult.getName());
            etPassport.setText(realAuthResult.getId_number());
            etExpireDate.setText(realAuthResult.getExpire_date());
        }
        UserBean user = SharedPreferenceUtil.getLoginUser();
        // Any auth type is saved to the stored user, which decides in initData whether the next
        // visit queries the state. Integer.valueOf needs auth_type to be a decimal string.
        user.setAuth_type(Integer.valueOf(realAuthResult.getAuth_type()));
        SharedPreferenceUtil.setLoginUser(user);
    }

    // 获取证件图的token成功
    @Override
    public void getImgToken(String token) {
        // imgUrl and key are read when this runs, but the text fields are read only in the
        // callback, so edits made during the upload are what get submitted.
        uploadManager.put(imgUrl, key, token, (upKey, info, response) -> {
            try {
                if (info.isOK()) {
                    RealAuthInfo realAuthInfo = new RealAuthInfo();
                    realAuthInfo.setType(2);
                    realAuthInfo.setArea("2");
                    realAuthInfo.setSur_name(surName);
                    realAuthInfo.setName(name);
                    // Surname and given name are joined with no separator; for example, Li and Lei
                    // give LiLei.
                    realAuthInfo.setReal_name(surName + name);
                    realAuthInfo.setId_number(passport);
                    realAuthInfo.setExpire_date(expireDate);
                    // The back key is the image host prefix followed by the key echoed in the
                    // upload response.
                    realAuthInfo.setBack_key(Constants.IMGURL_HUANAN + response.getString("key"));
                    mPresenter.updatePassPortInfo(realAuthInfo);
                } else {
                    // A failed upload and an unreadable response both end in onError, which closes
                    // the loading dialog.
                    onError(getResources().getString(R.string.pass_port_upload_failed));
                }
            } catch (JSONException e) {
                onError(getResources().getString(R.string.pass_port_upload_failed));
            }
        }, null);
    }

    // 上传护照认证信息成功
    @Override
    public void updatePassPort(String flag) {
        MineToast.info(getResources().getString(R.string.real_auth_notice_success));
        UserBean user = SharedPreferenceUtil.getLoginUser();
        // The returned flag becomes the stored auth type, so initData queries the state on the
        // next visit unless the flag is 0.
        user.setAuth_type(Integer.valueOf(flag));
        SharedPreferenceUtil.setLoginUser(user);
        finish();
    }

    @Override
    public void onError(String message) {
        // Presenter errors and upload failures both arrive here, and the dialog may still be null
        // if none was opened.
        if (loading != null) {
            loading.dismiss();
        }
        MineToast.error(message);
    }

    private boolean checkInfo() {
        // isEmpty treats spaces as content, so a field holding a single space passes.
        return !surName.isEmpty() && !name.isEmpty() && !passport.isEmpty()
                && !expireDate.isEmpty() && !imgUrl.isEmpty();
    }

    private class InfoWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All four fields are read again whichever one changed, so one watcher class serves
            // every field.
            surName = etSurName.getText().toString();
            name = etName.getText().toString();
            passport = etPassport.getText().toString();
            expireDate = etExpireDate.getText().toString();
            btnAuth.setEnabled(checkInfo());
        }
    }
}
