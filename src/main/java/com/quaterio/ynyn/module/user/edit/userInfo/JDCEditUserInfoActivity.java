/*
 * Shows the signed-in user's profile and lets them edit it, then saves the changes to the server
 * through the presenter. initData asks the presenter for the profile, and onDataLoad keeps the
 * avatar, address, sex and birthday as a baseline and fills the labels. Gender, area, birthday and
 * avatar are changed on this screen through dialogs, the city picker and picture results.
 * Nickname, profile, school and invite code are edited in child screens and come back through
 * onEvent. On back, the four local fields are compared with the baseline. If they differ, saveInfo
 * either sends the update map at once or first uploads the new avatar: uploadImg, then
 * getHeadImgToken, then the update with the image URL.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.UserEditInfo;
import com.quaterio.ynyn.event.EventUserInfo;
import com.quaterio.ynyn.module.user.edit.invite.JDCEditInviteCodeActivity;
import com.quaterio.ynyn.module.user.edit.nickname.JDCEditNickNameActivity;
import com.quaterio.ynyn.module.user.edit.person.JDCEditPersonInfoActivity;
import com.quaterio.ynyn.module.user.edit.school.JDCEditSchoolActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.widget.ChoosePicDialog;
import com.quaterio.ynyn.widget.LoadingDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.vondear.rxtool.RxActivityTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑个人信息页面
 */
public class JDCEditUserInfoActivity extends AbstractMvpActivity<EditUserInfoActivityConstants.MvpView, EditUserInfoActivityConstants.MvpPresenter> implements
        EditUserInfoActivityConstants.MvpView, ChoosePicDialog.CallBack {

    @BindView(R.id.tv_brief_info)
    TextView tvBriefInfo;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head_img)
    CircleImageView headImg;

    /**
     * Request codes that onActivityResult matches to tell a gallery pick from a camera shot.
     */
    private static final int PIC_CODE = 1001;
    private static final int CAMERA_CODE = 1002;
    /**
     * Created once in initData and reused for every child-screen launch, so a key put for one
     * screen is still present in later launches.
     */
    private Bundle bundle;
    /**
     * Uses the codes from onDataLoad: 0 is unset, 1 is male and 2 is female. It is always sent as
     * "sex".
     */
    private int gender;
    private UserEditInfo userEditInfo;
    /**
     * Sent unchanged as "type" in both update maps.
     */
    private String type = "10";
    /**
     * These ids and cityName are filled only by showCityDialog and are sent only when address is
     * non-empty.
     */
    private String areaId = "";
    private String provincId = "";
    private String cityId = "";
    private String cityName = "";
    private String address = "";
    /**
     * Holds the server avatar URL until a picture is chosen, then a local file path. Any
     * difference from getUserAvatar() means the avatar changed and must be uploaded.
     */
    private String imgUrl = "";
    private String birthday = "";
    /**
     * Object key built in uploadImg and reused by getHeadImgToken, so it must be set before the
     * token arrives.
     */
    private String key = "";
    private String uploadUrl = "";
    /**
     * Passed unchanged with the key to uploadImgToken.
     */
    private String area = "2";
    private LoadingDialog loadingDialog;
    private UploadManager uploadManager;
    //请求的权限
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Makes the picker show province, city and district; the config gets this in initView.
     */
    private JDCityConfig.ShowType mWheelType = JDCityConfig.ShowType.PRO_CITY_DIS;
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();

    public static void jumpTo(Context context) {
        RxActivityTool.skipActivity(context, JDCEditUserInfoActivity.class);
    }

    @Override
    public void hideLoadingAni() {
        super.hideLoadingStatusAni();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initComponent() {
        // Builds this screen's injection component from the application component and a module
        // wrapping this view, then injects into this activity.
        DaggerEditUserInfoActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .editUserInfoActivityModule(new EditUserInfoActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataLoad(UserEditInfo userEditInfo) {
        // The avatar, address, sex and birthday copied here are the baseline that onBackPressed
        // compares against.
        this.userEditInfo = userEditInfo;

        imgUrl = this.userEditInfo.getUserAvatar();
        address = this.userEditInfo.getAddress();
        gender = this.userEditInfo.getSex();
        birthday = this.userEditInfo.getBirthday_date();

        GlideUtil.addImage(this, imgUrl, headImg, R.mipmap.user_default);

        tvIdNumber.setText(this.userEditInfo.getId_number());
        tvNickName.setText(this.userEditInfo.getNick_name());
        // Each empty value shows a prompt instead ("点击设置", tap to set). The address also gets the
        // prompt when it is null.
        if ("".equals(this.userEditInfo.getSchool_name())) {
            tvSchool.setText("点击设置");
        } else {
            tvSchool.setText(this.userEditInfo.getSchool_name());
        }
        if (this.userEditInfo.getAddress() == null) {
            tvArea.setText("点击设置");
        } else if ("".equals(this.userEditInfo.getAddress())) {
            tvArea.setText("点击设置");
        } else {
            tvArea.setText(this.userEditInfo.getAddress());
        }
        if ("".equals(this.userEditInfo.getBirthday_date())) {
            tvBirth.setText("点击设置");
        } else {
            tvBirth.setText(this.userEditInfo.getBirthday_date());
        }
        // Only 0, 1 and 2 set the label; any other value leaves the layout's text.
        switch (this.userEditInfo.getSex()) {
            case 0:
                tvGender.setText("点击设置");
                break;
            case 1:
                tvGender.setText("男");
                break;
            case 2:
                tvGender.setText("女");
                break;
            default:
                break;
        }
        if ("".equals(this.userEditInfo.getPersonal_profile())) {
            tvBriefInfo.setText("填写个人简介更容易获得别人关注哦");
        } else {
            tvBriefInfo.setText(this.userEditInfo.getPersonal_profile());
        }
        if ("".equals(this.userEditInfo.getInvite_code())) {
            tvInviteCode.setText("补充邀请码");
        } else {
            tvInviteCode.setText(this.userEditInfo.getInvite_code());
        }
    }

    @Override
    public void initView() {
        super.initView();
        title.setText(getResources().getString(R.string.edit_info_title));
        loadingDialog = new LoadingDialog(this);

        // 判断控制属性 （省--市--区县 还是 省--市）
        jdCityConfig.setShowType(mWheelType); // 显示 全部分类 还是 仅 省市

        //构造配置类
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时。默认10秒
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时。默认60秒
                .zone(FixedZone.zone2)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                .urlConverter(Constants::uploadUrl) // the ynyn.server setting, when set
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config, 3);
    }

    @Override
    public void initData() {
        bundle = new Bundle();
        // The result arrives in onDataLoad; until then userEditInfo stays null.
        mPresenter.getUserEditInfo();
    }

    @Override
    protected boolean needEventBus() {
        // Returning true opts this screen into EventBus, so onEvent receives EventUserInfo posts.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUserInfo event) {
        if (null != event) {
            if (!event.getNickName().isEmpty()) {
                tvNickName.setText(event.getNickName());
                userEditInfo.setNick_name(event.getNickName());
            }
            if (!event.getInfo().isEmpty()) {
                tvBriefInfo.setText(event.getInfo());
                userEditInfo.setPersonal_profile(event.getInfo());
            }
            if (!event.getSchool().isEmpty()) {
                tvSchool.setText(event.getSchool());
                userEditInfo.setSchool_name(event.getSchool());
            }
            if (!event.getInviteCode().isEmpty()) {
                // Left-pads the code with zeros to seven characters: for "42", 7 - 2 = 5 zeros are
                // taken, giving "0000042".
                String code = "0000000".substring(0, 7 - event.getInviteCode().length());
                tvInviteCode.setText(code + event.getInviteCode());
                userEditInfo.setInvite_code(code + event.getInviteCode());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @OnClick({R.id.back, R.id.layout_brief_info, R.id.layout_nick_name, R.id.layout_head, R.id.layout_area, R.id.layout_school, R.id.layout_gender, R.id.layout_birth, R.id.layout_invite_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.layout_gender:
                showGenderDialog();
                break;
            case R.id.layout_area:
                showCityDialog();
                break;
            case R.id.layout_school:
                // Before the profile loads, the child screen opens with whatever the shared bundle
                // already holds.
                if (null != userEditInfo) {
                    bundle.putString("school", userEditInfo.getSchool_name());
                }
                JDCEditSchoolActivity.jumpTo(this, bundle);
                break;
            case R.id.layout_nick_name:
                if (null != userEditInfo) {
                    bundle.putString("name", userEditInfo.getNick_name());
                }
                JDCEditNickNameActivity.jumpTo(this, bundle);
                break;
            case R.id.layout_birth:
                showDateDialog();
                break;
            case R.id.layout_invite_code:
                // 已有邀请码时不再跳转
                if (null != userEditInfo && !userEditInfo.getInvite_code().isEmpty()
                        && !userEditInfo.getInvite_code().equals("补充邀请码")) {
                    break;
                }
                JDCEditInviteCodeActivity.jumpTo(this);
                break;
            case R.id.layout_brief_info:
                if (null != userEditInfo) {
                    bundle.putString("info", userEditInfo.getPersonal_profile());
                }
                JDCEditPersonInfoActivity.jumpTo(this, bundle);
                break;
            case R.id.layout_head:
                // The dialog reports the user's choice back through openPic or openCamera.
                new ChoosePicDialog(this, this);
                break;
            default:
                break;
        }
    }

    // 显示选择性别对话框
    private void showGenderDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() must come before setContentView, and findViewById works only after the content is
        // set.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        dialog.setContentView(R.layout.dialog_gender);
        TextView tvMan = dialog.findViewById(R.id.tv_man);
        TextView tvWoman = dialog.findViewById(R.id.tv_woman);
        // Only the local field and the label change; the server sees the value only after
        // saveInfo.
        tvMan.setOnClickListener(view -> {
            tvGender.setText("男");
            gender = 1;
            dialog.dismiss();
        });
        tvWoman.setOnClickListener(view -> {
            tvGender.setText("女");
            gender = 2;
            dialog.dismiss();
        });
    }

    // 显示选择城市对话框
    private void showCityDialog() {
        JDCityPicker cityPicker = new JDCityPicker();
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The names are joined without separators, for example province + city + district.
                areaId = district.getId();
                cityId = city.getId();
                provincId = province.getId();
                cityName = city.getName();
                address = province.getName() + cityName + district.getName();
                tvArea.setText(address);
            }
        });
        cityPicker.showCityPicker();
    }

    // 显示选择时间对话框
    private void showDateDialog() {
        // The picker opens on today, and setMaxDate stops future birthdays.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, listener, year, month, day);
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }

    DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            // DatePicker months are 0-based, so one is added and the month and day are
            // zero-padded: year 2001, month 2, day 5 gives "2001-03-05".
            int months = month + 1;
            if (months < 10) {
                if (dayOfMonth < 10) {
                    birthday = year + "-0" + months + "-0" + dayOfMonth;
                } else {
                    birthday = year + "-0" + months + "-" + dayOfMonth;
                }
            } else {
                if (dayOfMonth < 10) {
                    birthday = year + "-" + months + "-0" + dayOfMonth;
                } else {
                    birthday = year + "-" + months + "-" + dayOfMonth;
                }
            }
            tvBirth.setText(birthday);
        }
    };

    private void uploadImg() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String id = SharedPreferenceUtil.getLoginUser().getId();
        String dateTime = simpleDateFormat.format(new Date());
        // The key is userId/yyyyMMdd/head/ plus the file name after the last slash;
        // "/sdcard/DCIM/a.jpg" gives "<id>/<date>/head/a.jpg".
        key = id + "/" + dateTime + "/head/" + imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        // The token comes back through getHeadImgToken, which does the upload and the update.
        mPresenter.uploadImgToken(area, key);
    }

    private void saveInfo() {
        // The dialog is closed by hideLoadingAni or on upload failure; on success updateUserInfo
        // finishes the screen.
        loadingDialog.show();
        // An unchanged avatar skips the upload and sends no "image" key. Otherwise getHeadImgToken
        // later builds the same map with the uploaded URL added.
        if (imgUrl.equals(userEditInfo.getUserAvatar())) {

            Map<String, Object> userInfoMap = new HashMap<>();
            userInfoMap.put("type", type);
            // Address fields and birthday are sent only when non-empty; sex is always sent.
            if (!address.isEmpty()) {
                userInfoMap.put("addresss", address);
                userInfoMap.put("city_id", cityId);
                userInfoMap.put("city_name", cityName);
                userInfoMap.put("provinc_id", provincId);
                userInfoMap.put("area_id", areaId);
            }
            userInfoMap.put("sex", gender);
            if (!birthday.isEmpty()) {
                userInfoMap.put("birthday_date", birthday);
            }
            // This path takes user_id from the loaded profile, while the upload path takes it from
            // the logged-in user.
            userInfoMap.put("user_id", userEditInfo.getId());

            mPresenter.updateUserInfo(userInfoMap);
        } else {
            uploadImg();
        }
    }

    @Override
    public void openPic() {
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picture, PIC_CODE);
    }

    @Override
    public void openCamera() {
        // && binds tighter than ||, so this reads (API 23+ and no camera permission) or no
        // write-storage permission. A refusal requests all three permissions with request code 100
        // and opens no camera this time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //如果没有授予权限，就去提示用户请求
            ActivityCompat.requestPermissions(this, permissions, 100);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // A NullPointerException is caught and logged, leaving the screen open.
        try {
            if (null != userEditInfo) {
                // Only these four fields are edited on this page; nickname, profile, school and
                // invite code arrive through onEvent. Nothing happens until the data has loaded.
                // None of them is null: UserEditInfo maps null to "", and a picked image without a
                // file path keeps the previous imgUrl.
                if (imgUrl.equals(userEditInfo.getUserAvatar()) && address.equals(userEditInfo.getAddress())
                        && gender == userEditInfo.getSex() && birthday.equals(userEditInfo.getBirthday_date())) {
                    finish();
                } else {
                    showSaveInfo();
                }
            }
        } catch (NullPointerException e) {
            MyLog.i("ynyn_video", "编辑用户资料异常信息：" + e.toString());
        }
    }

    // 显示退出提示对话框
    private void showSaveInfo() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setContentView(R.layout.dialog_save_user_info);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog takes 80% of the display width; a 1080 px display gives 864 px.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        window.setAttributes(layoutParams);
        TextView tvNo = dialog.findViewById(R.id.tv_no);
        TextView tvYes = dialog.findViewById(R.id.tv_yes);

        // "No" drops the local changes and leaves; "Yes" saves, and the screen closes in
        // updateUserInfo on success.
        tvNo.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        tvYes.setOnClickListener(view -> {
            dialog.dismiss();
            saveInfo();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The picked image's file path is read from the DATA column. When the query returns no
            // cursor, the URI's own path is used instead.
            if (requestCode == PIC_CODE) {
                String[] proj = {MediaStore.Images.Media.DATA};
                // 获取选中图片的路径
                Cursor cursor = this.getContentResolver().query(data.getData(), proj, null, null, null);

                if (cursor != null) {
                    try {
                        cursor.moveToFirst();
                        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String path = cursor.getString(column_index);
                        if (path != null) {
                            // A null path keeps the previous imgUrl, which may still be the server
                            // URL, so saveInfo then sees no avatar change.
                            imgUrl = path;
                        }
                    } finally {
                        cursor.close();
                    }
                }else {
                    imgUrl = data.getData().getPath();
                }
                MyLog.w("ynyn_video", "onActivityResult 相册: " + imgUrl);
                GlideUtil.setLocalFileImage(this, imgUrl, headImg);
            } else if (requestCode == CAMERA_CODE && data != null) {
                // Without an output URI, the capture intent returns a small bitmap under the
                // "data" extra. It is written to a local file so the upload has a path.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                imgUrl = FileUtil.saveBitmapToLocal(this, bitmap);
                MyLog.w("ynyn_video", "onActivityResult 相机: " + imgUrl);
                GlideUtil.setLocalFileImage(this, imgUrl, headImg);
            }
        } catch (Exception e) {
            // Any failure is only logged; imgUrl and the avatar view keep their previous values.
            MyLog.d("ynyn_video", e.toString());
        }
    }

    @Override
    public void getHeadImgToken(String token) {
        MyLog.i("ynyn_video", "已获取上传头像的token");
        // Uploads the local file at imgUrl under key with the received token. The last argument
        // passes no upload options.
        uploadManager.put(imgUrl, key, token, (key1, info, response) -> {
            try {
                //response包含hash、key等信息，具体字段取决于上传策略的设置
                MyLog.i("ynyn_video", "上传图片到七牛云的回调：" + (response == null ? "null" : response.toString()));
                if (info.isOK() && response != null) {
                    MyLog.i("ynyn_video", "上传图片成功");
                    // The public URL is Constants.IMGURL_HUANAN followed by the key the server
                    // returned, and it is sent as "image".
                    uploadUrl = Constants.IMGURL_HUANAN + response.getString("key");
                    Map<String, Object> userInfoMap = new HashMap<>();
                    userInfoMap.put("type", type);
                    userInfoMap.put("image", uploadUrl);
                    if (!address.isEmpty()) {
                        userInfoMap.put("addresss", address);
                        userInfoMap.put("city_id", cityId);
                        userInfoMap.put("city_name", cityName);
                        userInfoMap.put("provinc_id", provincId);
                        userInfoMap.put("area_id", areaId);
                    }
                    userInfoMap.put("sex", gender);
                    if (!birthday.isEmpty()) {
                        userInfoMap.put("birthday_date", birthday);
                    }
                    userInfoMap.put("user_id", SharedPreferenceUtil.getLoginUser().getId());
                    mPresenter.updateUserInfo(userInfoMap);
                } else {
                    // On failure the dialog closes and the screen stays open with the local edits,
                    // so the user can try again.
                    loadingDialog.dismiss();
                    MineToast.error("上传图片失败");
                }
            } catch (Exception e) {
                loadingDialog.dismiss();
                MineToast.error("图片上传失败");
            }

        }, null);
    }

    @Override
    public void updateUserInfo() {
        // Reached after a successful update; it finishes the screen without re-checking for
        // unsaved changes.
        MineToast.info("修改成功");
        finish();
    }
}
