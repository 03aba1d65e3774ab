/*
 * Runs the real-name form: it collects a name, an ID number and two photos, then uploads both
 * photos and submits the result through the presenter. The text watchers, delete buttons and image
 * results update the shared fields `name`, `idCard`, `imgUrl1` and `imgUrl2`, and each of them
 * calls `checkInfo` to enable or disable the auth button. Confirming the dialog starts a strict
 * chain: `uploadImgToken1`, then `getImgToken1` uploads photo one, then `uploadImgToken2`, then
 * `getImgToken2` uploads photo two and calls `updateRealAuthInfo`, and `updateRealAuth` runs last.
 * If the stored user already has a non-zero auth type, `initData` asks for the current state
 * instead, and `realAuthState` locks the form when that state is "1".
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.quaterio.ynyn.module.authentication.passport.JDCPassPortActivity;
import com.quaterio.ynyn.module.webview.JDCWebViewActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.widget.ChoosePicDialog;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.vondear.rxtool.RxActivityTool;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证认证
 */
public class JDCIdentityCardActivity extends AbstractMvpActivity<IdentityCardActivityConstants.MvpView, IdentityCardActivityConstants.MvpPresenter> implements IdentityCardActivityConstants.MvpView, ChoosePicDialog.CallBack {

    /**
     * Assigned by the generated binding class from these layout ids; they are null again after
     * unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_del1)
    ImageView imgDel1;
    @BindView(R.id.img_del2)
    ImageView imgDel2;
    @BindView(R.id.btn_auth)
    Button btnAuth;
    @BindView(R.id.tv_auth_notice)
    TextView tvAuthNotice;
    @BindView(R.id.layout_auth)
    LinearLayout layoutAuth;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Mirrored from the two edit texts by the watchers in initView; checkInfo and the final upload
     * read these copies, not the views.
     */
    private String name = "";
    private String idCard = "";
    /**
     * Local file paths of the first and second photo (shown in img1 and img2); an empty string
     * means no picture is chosen for that slot.
     */
    private String imgUrl1 = "";
    private String imgUrl2 = "";
    /**
     * Storage keys built only when an upload starts, in the form
     * userId/yyyyMMdd/realname/fileName; for user 42 and the path /sdcard/a.jpg this gives
     * "42/<today>/realname/a.jpg".
     */
    private String key1 = "";
    private String key2 = "";
    /**
     * Set only after a successful upload, as Constants.IMGURL_HUANAN plus the key that the upload
     * response returns.
     */
    private String uploadUrl1 = "";
    private String uploadUrl2 = "";
    /**
     * All three are requested together with request code 100 when the camera or write-storage
     * permission is missing.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Tell onActivityResult whether a result came from the gallery pick or from the camera
     * capture.
     */
    private final int PIC_CODE = 1001;
    private final int CAMERA_CODE = 1002;
    /**
     * Selects which slot (1 or 2) the next gallery or camera result fills; it is set when img1 or
     * img2 is tapped, before the chooser dialog opens.
     */
    private int type = 1;
    /**
     * Created before network work starts and dismissed by hideLoadingAni or onError; it stays null
     * if neither initData nor the confirm button created it.
     */
    private LoadingDialog loading;
    private RealAuthResult realAuthResult;

    private UploadManager uploadManager;
    // 定义点击事件时间
    private long time = 0;

    public static void jumpTo(Context context) {
        context.startActivity(new Intent(context, JDCIdentityCardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_auth;
    }

    @Override
    public void initComponent() {
        // Builds the Dagger component and injects this activity, which supplies the mPresenter
        // used by initData and by the upload chain.
        DaggerIdentityCardActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .identityCardActivityModule(new IdentityCardActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataLoad(String data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoadingAni() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        title.setText(getResources().getString(R.string.real_auth_title));

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getResources().getString(R.string.other));


        // Both watchers copy the text after every edit and re-run checkInfo, so the button state
        // follows the fields without an explicit submit check.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                name = etName.getText().toString();
                btnAuth.setEnabled(checkInfo());
            }
        });

        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCard = etIdCard.getText().toString();
                btnAuth.setEnabled(checkInfo());
            }
        });
    }

    @Override
    public void initData() {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时。默认10秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时。默认60秒
                .zone(FixedZone.zone2)        // 设置七牛云空间所在的区域
                .urlConverter(Constants::uploadUrl) // the ynyn.server setting, when set
                .build();
        // One upload manager is built here and reused for both photo uploads.
        uploadManager = new UploadManager(config, 3);
        UserBean user = SharedPreferenceUtil.getLoginUser();
        // A stored auth type of 0 skips the server query, so the form stays editable; any other
        // value fetches the state, and realAuthState may then lock the form.
        if (user.getAuth_type() != 0) {
            mPresenter.getRealAuthState();
            loading = new LoadingDialog(this);
        }
    }

    @OnClick({R.id.back, R.id.img_1, R.id.img_2, R.id.img_del1, R.id.img_del2, R.id.btn_auth, R.id.tv_agreement, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // type must be set before the dialog opens, because openPic and openCamera do not
            // carry the slot and the later result reads this field.
            case R.id.img_1:
                type = 1;
                new ChoosePicDialog(this,this);
                break;
            case R.id.img_2:
                type = 2;
                new ChoosePicDialog(this,this);
                break;
            // Clearing the path restores the placeholder image, and checkInfo then returns false,
            // so the button turns off until a new photo is chosen.
            case R.id.img_del1:
                imgUrl1 = "";
                imgDel1.setVisibility(View.GONE);
                img1.setImageResource(R.mipmap.icon_add_up);
                btnAuth.setEnabled(checkInfo());
                break;
            case R.id.img_del2:
                imgUrl2 = "";
                imgDel2.setVisibility(View.GONE);
                img2.setImageResource(R.mipmap.icon_add_to);
                btnAuth.setEnabled(checkInfo());
                break;
            case R.id.btn_auth:
                // A second tap within 500 ms is ignored, but time is still refreshed. For example,
                // taps at 1000 and 1300 ms give a gap of 300, so the second is ignored and time
                // becomes 1300. An invalid ID returns before time is stamped.
                if (System.currentTimeMillis() - time > 500) {
                if (StringUtil.isIDCard(idCard)) {
                    showRealAuthDialog();
                } else {
                    MineToast.info(getResources().getString(R.string.real_auth_id_error));
                    return;
                }
            }
            time = System.currentTimeMillis();
                break;
            case R.id.tv_agreement:
                openWebView("rule?key=UserAgreement");
                break;
            // The passport screen replaces this one, so Back does not return here.
            case R.id.tv_right:
                RxActivityTool.skipActivity(this, JDCPassPortActivity.class);
                finish();
                break;
        }
    }

    /**
     * A ChoosePicDialog callback; the chosen image comes back to onActivityResult under PIC_CODE.
     */
    @Override
    public void openPic() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PIC_CODE);
    }

    @Override
    public void openCamera() {
        // 权限机制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either the camera or the write-storage permission is missing, all three are
            // requested and the camera is not opened in this call.
            if (ContextCompat.checkSelfPermission(JDCIdentityCardActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(JDCIdentityCardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(JDCIdentityCardActivity.this, permissions, 100);
                return;
            }
        }
        // 打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PIC_CODE:
                try {
                    ContentResolver resolver = getContentResolver();
                    // 得到图片的uri
                    Uri originalUri = data.getData();
                    try {
                        // 得到要找到图片的输入流
                        InputStream inputStream = resolver.openInputStream(originalUri);
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // Asks for the DATA column to get a file path. With no cursor it falls
                        // back to the URI's own path, which may not be a real file path.
                        Cursor cursor = resolver.query(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        if (cursor == null) {
                            if (type == 1) {
                                imgUrl1 = data.getData().getPath();
                            } else {
                                imgUrl2 = data.getData().getPath();
                            }
                        } else {
                            try {
                                // Reads the path from the first row only; the slot chosen by type
                                // receives it.
                                cursor.moveToFirst();
                                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                if (type == 1) {
                                    imgUrl1 = cursor.getString(dataIndex);
                                } else {
                                    imgUrl2 = cursor.getString(dataIndex);
                                }
                            } finally {
                                cursor.close();
                            }
                            // The button is re-checked only in this cursor branch; the null-cursor
                            // branch above sets the path without re-checking.
                            btnAuth.setEnabled(checkInfo());
                        }

                        if (type == 1) {
                            Log.w("ynyn_video", "onActivityResult 相册: " + imgUrl1);
                            GlideUtil.setLocalFileImage(this, imgUrl1, img1);
                            imgDel1.setVisibility(View.VISIBLE);
                        } else {
                            Log.w("ynyn_video", "onActivityResult 相册: " + imgUrl2);
                            GlideUtil.setLocalFileImage(this, imgUrl2, img2);
                            imgDel2.setVisibility(View.VISIBLE);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CAMERA_CODE:
                try {
                    if (data != null) {
                        // The thumbnail bitmap is written to a local file by FileUtil, and the
                        // returned path becomes the slot's path, just as a gallery path would.
                        Bitmap bmp = (Bitmap) data.getExtras().get("data");
                        if (type == 1) {
                            imgUrl1 = FileUtil.saveBitmapToLocal(this, bmp);
                            Log.w("ynyn_video", "onActivityResult 相机: " + imgUrl1);
                            GlideUtil.setLocalFileImage(this, imgUrl1, img1);
                            imgDel1.setVisibility(View.VISIBLE);
                        } else {
                            imgUrl2 = FileUtil.saveBitmapToLocal(this, bmp);
                            Log.w("ynyn_video", "onActivityResult 相机: " + imgUrl2);
                            GlideUtil.setLocalFileImage(this, imgUrl2, img2);
                            imgDel2.setVisibility(View.VISIBLE);
                        }
                        btnAuth.setEnabled(checkInfo());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Passes str as the "type" extra, which the web view screen receives.
     */
    private void openWebView(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        RxActivityTool.skipActivity(this, JDCWebViewActivity.class, bundle);
    }

    /**
     * Shows a confirmation dialog whose agree button starts the two-step upload chain; cancel only
     * closes the dialog.
     */
    private void showRealAuthDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        //设置属性
        Display display = getWindowManager().getDefaultDisplay();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog width is 80% of the display width; a 1080 px screen gives 864 px.
        params.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(params);

        //设置内容
        dialog.show();
        // This runs after show() so that the custom layout replaces the AlertDialog's own content
        // instead of being overwritten when that content is installed on show.
        dialog.setContentView(R.layout.dialog_video_delete);
        TextView title = dialog.findViewById(R.id.tv_dialog_title);
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        TextView cancel = dialog.findViewById(R.id.tv_cancel);
        // The layout's delete button is reused as the confirm action and relabelled below.
        TextView agree = dialog.findViewById(R.id.tv_delete);

        title.setText(getResources().getString(R.string.tips));
        content.setText(getResources().getString(R.string.authentication_tips));
        agree.setText(getResources().getString(R.string.to_real_auth));

        // 取消，关闭对话框
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loading = new LoadingDialog(JDCIdentityCardActivity.this);
                //获取当前时间 进一步转化为字符串
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                // The file name is the part after the last '/'; if the path has no '/',
                // lastIndexOf returns -1 and the whole path is used.
                key1 = SharedPreferenceUtil.getLoginUser().getId()+"/"+format.format(new Date())+"/realname/"+ imgUrl1.substring(imgUrl1.lastIndexOf("/") + 1);
                // The presenter fetches an upload token for key1; the token arrives in
                // getImgToken1, which continues the chain.
                mPresenter.uploadImgToken1("2", key1);
            }
        });
    }

    // 获取实名认证结果
    @Override
    public void realAuthState(String result) {
        // An auth type of "1" disables both fields, hides the submit area and the right-hand
        // switch, and fills in the stored name and ID number.
        realAuthResult = GsonUtil.praseJsonToModel(result, RealAuthResult.class);
        Log.i("ynyn_video", "实名认证状态：" + realAuthResult.toString());
        if ("1".equals(realAuthResult.getAuth_type())) {
            tvRight.setVisibility(View.GONE);
            etName.setEnabled(false);
            etIdCard.setEnabled(false);
            layoutAuth.setVisibility(View.GONE);
            tvAuthNotice.setVisibility(View.VISIBLE);
            etName.setText(realAuthResult.getReal_name());
            etIdCard.setText(realAuthResult.getId_number());
        }
        UserBean user = SharedPreferenceUtil.getLoginUser();
        // The server's auth type is saved to the stored user, so the next initData decides from
        // it. Integer.valueOf throws if the value is not numeric.
        user.setAuth_type(Integer.valueOf(realAuthResult.getAuth_type()));
        SharedPreferenceUtil.setLoginUser(user);
    }

    // 上传实名认证信息
    @Override
    public void updateRealAuth(String flag) {
        // Saves the returned flag as the user's auth type and closes the screen once the
        // submission succeeds.
        MineToast.info(getResources().getString(R.string.real_auth_notice_success));
        UserBean user = SharedPreferenceUtil.getLoginUser();
        user.setAuth_type(Integer.valueOf(flag));
        SharedPreferenceUtil.setLoginUser(user);
        finish();
    }

    // 获取图片1的token成功
    @Override
    public void getImgToken1(String token) {
        // Uploads the file at imgUrl1 under key1. On success it records uploadUrl1, builds key2
        // the same way as key1 and requests the second token; a failed upload goes to onError.
        uploadManager.put(imgUrl1, key1, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    if (info.isOK()) {
                        // getString throws if the response has no "key"; the catch only prints, so
                        // the chain stops without requesting token two.
                        uploadUrl1 = Constants.IMGURL_HUANAN+ response.getString("key");
                        //获取当前时间 进一步转化为字符串
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        key2 = SharedPreferenceUtil.getLoginUser().getId()+"/"+format.format(new Date())+"/realname/"+ imgUrl2.substring(imgUrl2.lastIndexOf("/") + 1);
                        mPresenter.uploadImgToken2("2", key2);
                    } else {
                        onError(info.error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    // 获取图片2的token成功
    @Override
    public void getImgToken2(String token) {
        uploadManager.put(imgUrl2, key2, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    if (info.isOK()) {
                        uploadUrl2 = Constants.IMGURL_HUANAN + response.getString("key");
                        // Both uploaded URLs exist at this point; photo one becomes just_key and
                        // photo two becomes back_key, alongside the watcher-copied name and ID.
                        RealAuthInfo realAuthInfo = new RealAuthInfo();
                        realAuthInfo.setType(1);
                        realAuthInfo.setArea("2");
                        realAuthInfo.setReal_name(name);
                        realAuthInfo.setId_number(idCard);
                        realAuthInfo.setBack_key(uploadUrl2);
                        realAuthInfo.setJust_key(uploadUrl1);
                        mPresenter.updateRealAuthInfo(realAuthInfo);
                    } else {
                        onError(info.error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }

    @Override
    public void onError(String message) {
        // Shared by presenter errors and upload failures; it dismisses the loading dialog when one
        // exists and shows the message.
        if (loading != null) {
            loading.dismiss();
        }
        MineToast.error(message);
    }

    /**
     * True only when the name, the ID and both photo paths are non-empty. The ID's format is
     * checked separately with StringUtil.isIDCard when the button is tapped.
     */
    public boolean checkInfo() {
        if (name.isEmpty()) {
            return false;
        }
        if (idCard.isEmpty()) {
            return false;
        }
        if (imgUrl1.isEmpty()) {
            return false;
        }
        if (imgUrl2.isEmpty()) {
            return false;
        }
        return true;
    }
}
