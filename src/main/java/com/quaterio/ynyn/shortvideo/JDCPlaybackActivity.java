/*
 * Lets the user finish a recorded or drafted short video before publishing: it reads the video
 * path, music name and topics from the launching Intent or from a saved draft, shows a thumbnail,
 * nearby-mall suggestions, tags and an optional goods link, then either saves a draft or
 * publishes. Publishing is a two-step handshake: the upload click sends the video's metadata to
 * the server through UploadPresentImpl, uploadResult receives a string back and hands it to
 * PLShortVideoUploader together with the object key built on click, and the uploader's progress
 * and result callbacks drive a progress dialog and the final navigation. The flags mIsClick and
 * mIsUpload are shared by these callbacks to block repeat clicks and to reset after failures.
 * Location choice arrives either from the inline POI list or as a PoiEvent over EventBus,
 * registered in initView and unregistered in onDestroy.
 */
package com.quaterio.ynyn.shortvideo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.DarfBoxVideo;
import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.bean.LocationPoi;
import com.quaterio.ynyn.bean.Topic;
import com.quaterio.ynyn.bean.UpLoadVideoBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.PoiEvent;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.impl.UploadPresentImpl;
import com.quaterio.ynyn.http.iview.UpLoadView;
import com.quaterio.ynyn.module.goods.JDCGoodsActivity;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.user.plus.morecombo.JDCMoreComboActivity;
import com.quaterio.ynyn.root.AbstractView;
import com.quaterio.ynyn.shortvideo.adapter.LocationAdapter;
import com.quaterio.ynyn.shortvideo.adapter.TagTextAdapter;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.ToastUtils;
import com.quaterio.ynyn.view.popView.VideoReleasePermissionPopupWindow;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxFileTool;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the uploader's result and progress listeners, the presenter's UpLoadView, the POI
 * search listener and both adapter callbacks, so every asynchronous answer this screen depends on
 * lands back in this one instance.
 */
public class JDCPlaybackActivity extends BaseActivity implements PLUploadResultListener, PLUploadProgressListener, UpLoadView, PoiSearch.OnPoiSearchListener, LocationAdapter.CallBack, TagTextAdapter.OnCheckItemListener,RxLifeCycleManager {
    private static final String MP4_PATH = "MP4_PATH";
    private static final String MUSIC_NAME = "MUSIC_NAME";
    private static final String PREVIOUS_ORIENTATION = "PREVIOUS_ORIENTATION";
    private static final String DARFTBOX="DARFTBOX";
    private static final String TAG = "PlaybackActivity";
    private static final String TOPIC="topic" ;

    /**
     * Filled either from the MP4_PATH extra or from the draft's path; it feeds the thumbnail, the
     * duration and size sent with the upload, the uploader itself, and is deleted after a
     * successful upload.
     */
    private String mVideoPath;//  视频播放地址
    private String musicName = "";//视频所使用的音乐
    private int mPreviousOrientation;
    private LinearLayout mUploadBtn;
    private TextView tvProgress;//视频上传进度展示
    private VideoReleasePermissionPopupWindow permissionPopupWindow;

    /**
     * True from the moment uploadResult starts the uploader until a failure callback or a second
     * uploadResult call clears it.
     */
    private boolean mIsUpload = false;//是否正在上传视频
    /**
     * Guards the upload button against repeat taps; it is cleared by onError, by an empty
     * uploadResult and by a failed upload, so the user can try again only after one of those.
     */
    private boolean mIsClick = false;//是否点击了上传
    /**
     * Rebuilt on every upload click and used later, in uploadResult, as the object key given to
     * the uploader, so it must be set before that callback arrives.
     */
    private String key;//上传时唯一的key

    @Inject
    RetrofitHelper retrofitHelper;

    @BindView(R.id.img_thumb)
    ImageView imgThumb;//视频缩略图
    @BindView(R.id.et_title)
    EditText etTitle;//视频标题
    @BindView(R.id.tag_recycle)
    RecyclerView tagRecycle;//展示标签的列表

    @BindView(R.id.location_recycle)
    RecyclerView locationRecycle;//展示可选周边位置列表
    @BindView(R.id.tv_location)
    TextView tvLocation;//选择的位置
    @BindView(R.id.tv_topic)
    TextView tvTopic;//话题
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.group_goods)
    View groupGoods;
    @BindView(R.id.group_add)
    View groupAdd;
    @BindView(R.id.tv_add_goods)
    TextView tvAddGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    private List<Topic> topicList;
    private int mSeekingPosition = 0;
    private AlertDialog dialog;
    private UploadPresentImpl present;
    private List<String> friends;
    private List<String> conversationIds;
    private List<Integer> tags;
    private DarfBoxVideo darfBoxVideo;//草稿箱传过来的已保存的草稿视频对象
    private GoodsContent goodsContent;//添加的商品
    //地图搜索相关
    private List<LocationPoi> poiItemList;//附近商场列表
    private LocationAdapter locationAdapter;
    private List<LabelBean> tagData;//选择的标签列表
    private TagTextAdapter tagAdapter;
    private List<LabelBean> tagList;//常用的标签列表
    /**
     * Tied to the checkbox through onChecked; when true the upload click copies the video into a
     * new file and asks the media scanner to index it.
     */
    private boolean isLocalSave = true; //是否保存到本地相册
    /**
     * Together with lng this stays 0.0 when no place is chosen; both are sent as strings with the
     * upload, so an upload without a place carries "0.0".
     */
    private double lat = 0.0;
    private double lng = 0.0;
    /**
     * Sent unchanged as the area of every upload and of every new draft; nothing in this class
     * reassigns it.
     */
    private String area = "2";
    private int width;
    private int height;
    /**
     * The chosen place's text; an empty string means no place, which also makes the upload send an
     * empty city id.
     */
    private String checkPosition = "";
    /**
     * Built by concatenating the content of each Topic, with no separator, and shown as one styled
     * span in tvTopic.
     */
    private String topic = "";
    /**
     * 地图定位相关
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Passed to requestPermissions from the location click and also checked as a case in
     * onActivityResult, where a re-check restarts the POI search.
     */
    private static final int PERMISSION_REQUEST_CODE = 888;//获取权限请求码

    private String title;//视频标题
    //区分标签
    private final int TAG_CODE = 1001;
    /**
     * FRIEND_CODE is not used by any request in this class; only TAG_CODE and the goods picker's
     * own code are handled in onActivityResult.
     */
    private final int FRIEND_CODE = 1002;
    /**
     * Created once in initView with default settings; onDestroy detaches both listeners and
     * cancels it before nulling the field.
     */
    private PLShortVideoUploader mVideoUploadManager;

    public static void start(Activity context, String path) {
        Intent intent = new Intent(context, JDCPlaybackActivity.class);
        intent.putExtra(MP4_PATH, path);
        context.startActivity(intent);
    }

    /**
     * The topic list travels as a Serializable extra, so the cast succeeds only for a List
     * implementation that is serializable, such as ArrayList; another kind throws
     * ClassCastException here.
     */
    public static void start(Activity context, String path, String musicName, List<Topic> topicList) {
        Intent intent = new Intent(context, JDCPlaybackActivity.class);
        intent.putExtra(MP4_PATH, path);
        intent.putExtra(MUSIC_NAME,musicName);
        intent.putExtra(TOPIC, (Serializable) topicList);
        context.startActivity(intent);
    }

    public static void start(Activity context, String path,String musicName) {
        Intent intent = new Intent(context, JDCPlaybackActivity.class);
        intent.putExtra(MP4_PATH, path);
        intent.putExtra(MUSIC_NAME,musicName);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for an existing draft; initView then takes path, music, title, position,
     * topics and goods from the draft instead of from the path extras.
     */
    public static void start(Activity context,DarfBoxVideo darfBoxVideo){
        Intent intent=new Intent(context, JDCPlaybackActivity.class);
        intent.putExtra(DARFTBOX,darfBoxVideo);
        context.startActivity(intent);
    }
    public static void start(Activity context,DarfBoxVideo darfBoxVideo,List<Topic> topicList){
        Intent intent=new Intent(context, JDCPlaybackActivity.class);
        intent.putExtra(DARFTBOX,darfBoxVideo);
        intent.putExtra(TOPIC, (Serializable) topicList);
        context.startActivity(intent);
    }
    /**
     * @param previousOrientation 上一个预览的方向
     */
    public static void start(Activity context, String path, String musicName, List<Topic> topicList, int previousOrientation) {
        Intent intent = new Intent(context, JDCPlaybackActivity.class);
        intent.putExtra(MP4_PATH, path);
        intent.putExtra(TOPIC, (Serializable) topicList);
        intent.putExtra(MUSIC_NAME,musicName);
        intent.putExtra(PREVIOUS_ORIENTATION, previousOrientation);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Registered first so that PoiEvent posts from the location picker reach onEvent; the
        // matching unregister is the last step of onDestroy.
        EventBus.getDefault().register(this);
        darfBoxVideo= (DarfBoxVideo) getIntent().getSerializableExtra(DARFTBOX);
        topicList= (List<Topic>) getIntent().getSerializableExtra(TOPIC);
        // Intent topics take priority: the draft's own topic list below is used only when no list
        // came with the Intent.
        if (topicList != null) {
            tvTopic.setVisibility(View.VISIBLE);
            for (int i = 0; i < topicList.size(); i++) {
                topic += topicList.get(i).getContent();
            }
        }
        // A draft replaces the path and music extras entirely; those extras are read only when no
        // draft was passed.
        if (darfBoxVideo != null) {
            mVideoPath=darfBoxVideo.getPath();
            musicName = darfBoxVideo.getMusic_name();

            etTitle.setText(darfBoxVideo.getTitle());
            // Places the cursor after the restored title, so for a ten-character title the
            // selection index is 10.
            etTitle.setSelection(etTitle.getText().toString().length());
            // An empty draft position leaves the layout's default location text in place.
            if (!darfBoxVideo.getPosition().equals("")) {
                tvLocation.setText(darfBoxVideo.getPosition());
            }
            if (topicList==null && darfBoxVideo.getConversation_ids() != null && darfBoxVideo.getConversation_ids().size() > 0) {
                tvTopic.setVisibility(View.VISIBLE);
                topicList = darfBoxVideo.getConversation_ids();
                MyLog.i("ynyn_video", "草稿传过来的话题列表：" + topicList.toString());
                for (int i = 0; i < topicList.size(); i++) {
                    topic +=topicList.get(i).getContent();
                }
            }
            // Only the draft's goods id is used; the full goods details are fetched again, so the
            // panel shows live data rather than what the draft stored.
            loadGoodContent(darfBoxVideo.getGoodsContent());
        }else {
            mVideoPath = getIntent().getStringExtra(MP4_PATH);
            musicName = getIntent().getStringExtra(MUSIC_NAME);
        }
        MyLog.i("ynyn_video", "将要上传的视频路径：" + mVideoPath);

        // The span always covers the whole string, from 0 to its length; with no topics the string
        // is empty and the span has zero length.
        SpannableString spanContent = new SpannableString(topic);
        spanContent.setSpan(new MyClickText(), 0, topic.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTopic.setText(spanContent);
        tvTopic.setMovementMethod(LinkMovementMethod.getInstance());
        tvTopic.setHighlightColor(Color.TRANSPARENT);

        // Normalised to an empty string because the music name is later passed into the draft and
        // the upload bean, and an absent extra yields null here.
        if (musicName == null){
            musicName = "";
        }
        // 拦截回车键，标题不换行
        etTitle.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        mUploadBtn = findViewById(R.id.layout_upload);
        GlideUtil.setLocalFileImage(this,mVideoPath,imgThumb);

        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(getApplicationContext(), setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
        // The upload button gets its listener here rather than through an OnClick binding; the
        // flags inside UploadOnClickListener control repeated taps.
        mUploadBtn.setOnClickListener(new UploadOnClickListener());

        // Defaults to portrait, so only an explicit landscape value changes what finish() does.
        mPreviousOrientation = getIntent().getIntExtra(PREVIOUS_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Starts the nearby-mall search at once from the globally stored coordinates; results
        // arrive later in onPoiSearched.
        search();
    }

    /**
     * Does nothing for a null argument. Otherwise it shows a loading text, fetches the goods by id
     * and, on success, stores the fetched object; on failure it shows an error and leaves
     * goodsContent as it was. Both paths call handlerGoodsContentChange, which also resets the
     * loading text.
     */
    private void loadGoodContent(GoodsContent goodsContent) {
        if (goodsContent!=null){
            tvAddGoods.setText("商品信息加载中...");
            // The subscription is bound through bindRxLifeCycle; onActivityResult calls
            // clearRxLifeCycle before storing goods picked by the user.
            bindRxLifeCycle(retrofitHelper.loadGoodsContent(goodsContent.getGoods_id())
                    .subscribe(loadedGoods -> {
                        this.goodsContent=loadedGoods;
                        handlerGoodsContentChange();
                    },throwable -> {
                        MineToast.error("获取商品信息失败");
                        handlerGoodsContentChange();
                    }));

        }
    }

    /**
     * 自定义事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PoiEvent event) {
        if (event != null) {
            runOnUiThread(() -> {
                checkPosition = event.getPoiItem().getTitle();
                lat = event.getPoiItem().getLatLonPoint().getLatitude();
                lng = event.getPoiItem().getLatLonPoint().getLongitude();
                tvLocation.setText(checkPosition);
                for (LocationPoi model : poiItemList) {
                    // The comparison uses the event's title against each row's PoiItem toString(),
                    // the same text onCheckItem stores as checkPosition.
                    if (checkPosition.equals(model.getPoiItem().toString())) {
                        model.setChecked(true);
                    } else {
                        model.setChecked(false);
                    }
                }
                locationAdapter.notifyDataSetChanged();
            });

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void finish() {
        // Restores landscape only when the caller passed SCREEN_ORIENTATION_LANDSCAPE; every other
        // value finishes without changing orientation.
        if (mPreviousOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here because the popup is created lazily and may still be showing when the
        // screen is destroyed.
        if (permissionPopupWindow!=null&&permissionPopupWindow.isShowing())
            permissionPopupWindow.dismiss();
        if (mVideoUploadManager != null) {
            // Listeners are detached before cancelUpload so that no progress or result callback
            // reaches this destroyed activity.
            mVideoUploadManager.setUploadProgressListener(null);
            mVideoUploadManager.setUploadResultListener(null);
            mVideoUploadManager.cancelUpload();
            mVideoUploadManager = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playback;
    }

    @Override
    protected void initData() {
        // Every list is created here and reused afterwards; tags and conversationIds are cleared
        // and refilled on each upload rather than replaced.
        conversationIds=new ArrayList<>();
        tagData=new ArrayList<>();
        present = new UploadPresentImpl(this, retrofitHelper, this);
        friends = new ArrayList<>();
        tags = new ArrayList<>();
        //位置列表信息
        poiItemList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal row of place suggestions, which stays hidden until onPoiSearched finds at
        // least one result.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        locationRecycle.setLayoutManager(layoutManager);
        locationAdapter = new LocationAdapter(this, poiItemList);
        locationRecycle.setAdapter(locationAdapter);
        locationAdapter.setCallBack(this);
        //标签列表
        tagList = new ArrayList<>();
        // Tags are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        tagRecycle.setLayoutManager(gridLayoutManager);
        tagAdapter = new TagTextAdapter(this, tagList);
        tagRecycle.setAdapter(tagAdapter);
        tagAdapter.setListener(this);
        // The answer arrives in getTagList, which fills tagList for display.
        present.getUserTagList();
        MyLog.i("ynyn_video", "当前的位置信息：" + Constants.CITYCODE + "经纬度：" + Constants.LAT + "-" + Constants.LNG);
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    /**
     * One handler for the bound views; cases not matched by the switch do nothing.
     */
    @OnClick({R.id.back, R.id.layout_draft, R.id.layout_friend, R.id.layout_tag, R.id.layout_location,R.id.tv_add_goods,R.id.iv_close,R.id.iv_add_goods,R.id.cl_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_draft:
                title = etTitle.getText().toString();
                // The title is read again inside saveDraftBox, so this assignment and the one
                // there give the same value.
                saveDraftBox();
                break;
            case R.id.layout_friend:
                MineToast.info("该功能暂未开放");
                break;
            case R.id.layout_tag:
                Bundle tagBundle = new Bundle();
                tagBundle.putSerializable(JDCAddTagActivity.DATA, (Serializable) tagData);
                RxActivityTool.skipActivityForResult(mContext, JDCAddTagActivity.class, tagBundle, TAG_CODE);
                break;
            case R.id.layout_location:
                // From Android 6.0 location and storage permissions are checked first; when
                // missing, the picker is not opened and the system request is made instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!checkReadPermissions(permissions, PERMISSION_REQUEST_CODE)) {
                        MineToast.error("需要定位权限才能继续");
                        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
                        return;
                    }
                }
                // The picker returns its choice through a PoiEvent handled in onEvent, not through
                // an activity result.
                RxActivityTool.skipActivity(mContext, JDCAddLocationActivity.class);
                break;
            case R.id.cl_goods:
                if (goodsContent!=null) {
                    AbstractView.jumpToTmg(this, goodsContent.getGoods_id(), "", goodsContent.getDistributionId(), null);
                } else {
                    MineToast.error("没有获取到商品信息");
                }
                break;
            case R.id.iv_close:
                // Removing the goods link only clears the field and refreshes the panel; no
                // request is made.
                goodsContent=null;
                handlerGoodsContentChange();
                break;
            case R.id.tv_add_goods:
            case R.id.iv_add_goods:
                // A user who is not logged in gets no reaction; a logged-in user whose profile
                // reports is_sale opens the goods picker for a result, anyone else sees the
                // permission popup.
                if (SharedPreferenceUtil.getLogin()){
                    UserBean userBean = SharedPreferenceUtil.getLoginUser();
                        if (userBean!=null&&userBean.is_sale())
                        JDCGoodsActivity.jumpForResult(this);
                        else {
                            // The popup is built once and reused; its action opens
                            // JDCMoreComboActivity, and returning null satisfies the Unit return
                            // type required by Function0.
                            if (permissionPopupWindow == null) permissionPopupWindow = new VideoReleasePermissionPopupWindow(this, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    JDCMoreComboActivity.jumpTo(JDCPlaybackActivity.this);
                                    return null;
                                }
                            });
                            permissionPopupWindow.show(ivGoods);
                        }
                }


                break;
        }
    }

    /**
     * 保存视频草稿
     */
    private void saveDraftBox() {
        Log.i(TAG, "待处理的视频" + mVideoPath);
        title = etTitle.getText().toString();
        // tags is rebuilt from tagData as a list of ids, although the draft itself stores the full
        // LabelBean list.
        tags.clear();
        if (tagData.size() > 0) {
            for (int i = 0; i < tagData.size(); i++) {
                tags.add(tagData.get(i).getId());
            }
        }
        if (darfBoxVideo!=null){
            // For an existing draft the position is taken from the label text rather than from
            // checkPosition, so what the label shows is what the draft keeps.
            checkPosition = tvLocation.getText().toString();
            darfBoxVideo.setTitle(title);
            darfBoxVideo.setFriend_list(friends);
            darfBoxVideo.setLabel_list(tagData);
            darfBoxVideo.setPosition(checkPosition);
        }else {
       String darftPath = FileUtil.saveDraftBox(mVideoPath);
       darfBoxVideo=new DarfBoxVideo();
       darfBoxVideo.setPath(darftPath);
       darfBoxVideo.setMusic_name(musicName);
       darfBoxVideo.setCity_id(Constants.CITYCODE);
       darfBoxVideo.setTitle(title);
       darfBoxVideo.setArea(area);
        // Topics are attached only when present, so a draft made without topics leaves its topic
        // list unset.
        if (topicList!=null)
       darfBoxVideo.setConversation_ids(topicList);
       darfBoxVideo.setPlaytime(getVideoDuration(darftPath));
       darfBoxVideo.setFriend_list(friends);
       darfBoxVideo.setLabel_list(tagData);
       darfBoxVideo.setPosition(checkPosition);
       darfBoxVideo.setFsize(RxFileTool.getFileSize(new File(darftPath)));
        }
        // Goods are written for both draft paths; a null goodsContent removes any link the draft
        // had.
        darfBoxVideo.setGoodsContent(goodsContent);
        // The draft object is handed to SharedPreferenceUtil, and the screen then finishes after
        // starting the main activity.
        SharedPreferenceUtil.setDarftVideoList(darfBoxVideo);

        RxActivityTool.skipActivity(this, JDCMainBottomActivity.class);
        finish();
    }

    /**
     * 视频是否保存到相册
     */
    @OnCheckedChanged(R.id.checkbox)
    public void onChecked(boolean isChecked) {
        // Keeps isLocalSave equal to the checkbox state; it is read only when the upload button is
        // clicked.
        if (isChecked) {
            isLocalSave = true;
            Log.i(TAG, "保存到本地相册");
        } else {
            isLocalSave = false;
            Log.i(TAG, "取消保存本地相册");
        }
    }

    /**
     * Handles the upload tap: it blocks repeats, builds the object key, optionally copies the file
     * to the gallery, gathers all metadata into an UpLoadVideoBean and sends it through the
     * presenter. The actual file upload starts only later, in uploadResult.
     */
    public class UploadOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // mIsClick stays true until an error or failure path resets it, so taps during that
            // time are ignored.
            if (mIsClick) {
                return;
            }
            mIsClick = true;
            title = etTitle.getText().toString();
            tags.clear();
            if (tagData.size() > 0) {
                for (int i = 0; i < tagData.size(); i++) {
                    tags.add(tagData.get(i).getId());
                }
            }
            Log.i("标签id", tags.toString());
            //key的计算方法，及为登陆用户创建相应的文件目录，并按日期创建多级目录
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String dateStr = date.format(new Date());
            String[] newDate = dateStr.split("-");
            // The key groups uploads by user and by date, as user id, then year, month and day
            // folders; getLoginUser() must return a user here, since its id is read directly.
            key = SharedPreferenceUtil.getLoginUser().getId() + "/" + newDate[0] + "/" + newDate[1] + "/" + newDate[2];
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String key_name = dateFormat.format(new Date());
            // The file name adds a second-resolution timestamp, giving for example "<user
            // id>/<year>/<month>/<day>/android_short_video_<yyyyMMddHHmmss>.mp4".
            key = key + "/" + "android_short_video_" + key_name + ".mp4";
            if (isLocalSave) {
                String filePath = FileUtil.createVideoPath();
                // The gallery copy is made before any network step, so it exists even if the
                // upload later fails.
                RxFileTool.copyFile(mVideoPath, filePath);
                Uri contentUri = Uri.fromFile(new File(filePath));
                Intent mediaScanIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                sendBroadcast(mediaScanIntent);
            }
            UpLoadVideoBean upLoadVideoBean = new UpLoadVideoBean();
            upLoadVideoBean.setTitle(title);
            upLoadVideoBean.setArea(area);
            upLoadVideoBean.setPlay_time(getVideoDuration(mVideoPath));
            // The city id is sent only when a place was chosen; with an empty or null
            // checkPosition it is an empty string.
            upLoadVideoBean.setCity_id(checkPosition == null || "".equals(checkPosition) ? "" : Constants.CITYCODE);
            upLoadVideoBean.setFriend_list(friends);
            upLoadVideoBean.setLabel_list(tags);
            conversationIds.clear();
            // Each topic contributes its conversation id; with no topic list the bean carries an
            // empty list.
            if (topicList!=null)
            for (int i=0;i<topicList.size();i++){
                conversationIds.add(topicList.get(i).getConversation_id());
            }
            upLoadVideoBean.setConversation_ids(conversationIds);
            upLoadVideoBean.setMusic_name(musicName);
            upLoadVideoBean.setPosition(checkPosition);
            upLoadVideoBean.setFsize(RxFileTool.getFileSize(new File(mVideoPath)));
            upLoadVideoBean.setLatitude(String.valueOf(lat));
            upLoadVideoBean.setLongitude(String.valueOf(lng));
            upLoadVideoBean.setKey(key);
            // Goods fields fall back to empty strings, so the bean never carries null for them.
            upLoadVideoBean.setGoodsId(goodsContent == null || goodsContent.getGoods_id() == null ? "" : goodsContent.getGoods_id());
            upLoadVideoBean.setDistributionId(goodsContent == null||goodsContent.getDistributionId()==null? "": goodsContent.getDistributionId());
            MyLog.i("ynyn_video", "要上传视频的数据：" + upLoadVideoBean.toString());
            // The presenter answers through uploadResult on success or onError on failure.
            present.uploadVideo(upLoadVideoBean);
        }
    }

    /**
     * 周边位置选中状态改变的回调
     */
    @Override
    public void onCheckItem(int position, boolean isChecked) {
        // Single selection. Checking a row takes its coordinates and text; unchecking resets the
        // coordinates to 0, clears the position and shows "添加位置".
        if (isChecked) {
            lat = poiItemList.get(position).getPoiItem().getLatLonPoint().getLatitude();
            lng = poiItemList.get(position).getPoiItem().getLatLonPoint().getLongitude();
            checkPosition = poiItemList.get(position).getPoiItem().toString();
            tvLocation.setText(checkPosition);
        } else {
            checkPosition = "";
            lat = 0;
            lng = 0;
            tvLocation.setText("添加位置");
        }
        // Enforces single selection: only the tapped row takes the new state, and every other row
        // is unchecked.
        for (int i = 0; i < poiItemList.size(); i++) {
            if (i == position) {
                poiItemList.get(i).setChecked(isChecked);
            } else {
                poiItemList.get(i).setChecked(false);
            }
        }
        locationAdapter.notifyDataSetChanged();
    }

    /**
     * 选中标签的回调
     */
    @Override
    public void onCheckItemListener(LabelBean label, boolean isCheck) {
        // tagData holds the chosen labels; unchecking removes the matching label as decided by
        // LabelBean's equals.
        if (isCheck) {
            tagData.add(label);
        } else {
            tagData.remove(label);
        }
        Log.i("ynyn_video", "选中的标签：" + tagData.toString());
    }

    @Override
    public void uploadResult(String result) {
        MyLog.i("ynyn_video", "uploadVideo result is:" + result);
        if (!mIsUpload) {
            if (!result.isEmpty()) {
                mIsUpload = true;
                MyLog.i("ynyn_video", "上传视频的路径为：" + mVideoPath);
                mVideoUploadManager.startUpload(mVideoPath, key, result);
                showUpLoadVideoDialog();
            } else {
                ToastUtils.l(this, "未获取到上传视频的token");
                mIsUpload = false;
                mIsClick = false;
            }
        } else {
            mVideoUploadManager.cancelUpload();
            mIsUpload = false;
            mIsClick = false;
        }

    }

    @Override
    public void getTagList(List<LabelBean> labelBeans) {
        MyLog.i("ynyn_video", "服务端返回的常用个人标签：" + labelBeans.toString());
        if (darfBoxVideo!=null){
            tagList.addAll(darfBoxVideo.getLabel_list());
            tagData.addAll(darfBoxVideo.getLabel_list());
        }else
            tagList.addAll(labelBeans);
        tagAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String errorMsg) {
        // Clearing mIsClick lets the user press upload again after a presenter error; mIsUpload is
        // left as it is.
        mIsClick = false;
        MyLog.i("ynyn_video", "错误信息：" + errorMsg);
        MineToast.error(errorMsg);
    }

    /**
     * 根据经纬度搜索周边购物中心
     */
    private void search() {
        MyLog.i("ynyn_video", "经纬度：" + Constants.LAT + "-" + Constants.LNG);
        PoiSearch.Query query = new PoiSearch.Query("商场", "", Constants.CITYCODE);
        query.setLocation(new LatLonPoint(Constants.LAT, Constants.LNG));
        query.setPageSize(5);
        query.setPageNum(1);// 设置查第一页
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results are appended to poiItemList; the list stays hidden when nothing is found or the
        // search failed (a null result).
        if (poiResult == null) return;
        // Each search appends rows to poiItemList without clearing it.
        MyLog.i("ynyn_video", "根据经纬度搜索出来的周边商场数：" + poiResult.getPois().size());
        if (poiResult.getPois().size() > 0) {
            locationRecycle.setVisibility(View.VISIBLE);
            for (int j = 0; j < poiResult.getPois().size(); j++) {
                LocationPoi locationPoi = new LocationPoi();
                locationPoi.setPoiItem(poiResult.getPois().get(j));
                locationPoi.setChecked(false);
                poiItemList.add(locationPoi);
            }
            locationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        Log.i("search", "search  poiItem result is :" + poiItem.toString());
    }

    /**
     * 获取Video的时长
     */
    private long getVideoDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Integer.parseInt(duration);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 上传视频的进度条 Dialog
     */
    private void showUpLoadVideoDialog() {
        dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        window.setGravity(Gravity.CENTER); //居中显示
        // The dialog is shown before its width and layout are set, and tvProgress is looked up
        // only after setContentView so that it belongs to the progress layout.
        dialog.show();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.5);
        window.setAttributes(p);     //设置生效
        dialog.setContentView(R.layout.dialog_upload_progress); //设置弹出框加载的布局
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        tvProgress = dialog.findViewById(R.id.tv_progress);
    }

    /**
     * 接收由标签、商品页面返回来的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent skips every case, so cancelling any of the child screens leaves the
        // current state unchanged.
        if (data!=null) {
            switch (requestCode) {
                case TAG_CODE: //获取标签列表
                    // tagList is cleared before the returned list is checked; only a non-empty
                    // result refills it, marks each label checked, refreshes the adapter and
                    // replaces tagData.
                    tagList.clear();
                    List<LabelBean> tempList = (List<LabelBean>) data.getSerializableExtra(JDCAddTagActivity.DATA);
                    if (tempList != null && tempList.size() > 0) {
                        tagList.addAll(tempList);
                        for (LabelBean model : tagList) {
                            model.setChecked(true);
                        }
                        tagAdapter.notifyDataSetChanged();
                        tagData.clear();
                        tagData.addAll(tempList);
                    }
                    break;
                case PERMISSION_REQUEST_CODE:
                    if (checkReadPermissions(permissions, PERMISSION_REQUEST_CODE))
                        search();
                    break;
                case JDCGoodsActivity.REQUEST_CODE:
                   // Both this case and the request bound in loadGoodContent write goodsContent;
                   // clearRxLifeCycle runs before the picked goods are stored.
                   clearRxLifeCycle();
                    goodsContent = (GoodsContent) data.getSerializableExtra(JDCGoodsActivity.GOODS_CONTENT_KEY);
                    handlerGoodsContentChange();
                    break;
            }
        }
    }

    /**
     * 处理商品改变后的界面改变
     */
    private void handlerGoodsContentChange() {
        // Resets the add-goods text first, replacing the loading message set in loadGoodContent.
        tvAddGoods.setText(R.string.add_goods);
        if (goodsContent != null) {
            groupGoods.setVisibility(View.VISIBLE);
            groupAdd.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.z_wet).error(R.mipmap.z_wet);
            Glide.with(this).load(goodsContent.getImages()).apply(options).into(ivGoods);
            tvGoodsName.setText(goodsContent.getTitle());
            // Sold and inventory are inserted with %s, so the values are shown exactly as their
            // text form.
            tvGoodsNumber.setText(String.format("已售%s件  库存%s件", goodsContent.getSold(), goodsContent.getInventory()));
            tvGoodsPrice.setText(String.format("￥%s", goodsContent.getPrice()));

        } else {
            groupGoods.setVisibility(View.GONE);
            groupAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs each info code and returns true for every code, including those with no matching case.
     */
    private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_UNKNOWN:   //未知消息
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:      //视频解码过慢
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    Log.i(TAG, "onInfo: MediaPlayer.MEDIA_INFO_BUFFERING_START");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:    //用此消息信息来显示的第一个帧
                    Log.i(TAG, "video rendering start, ts = " + extra);
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    Log.i(TAG, "onInfo: " + "MEDIA_INFO_BUFFERING_END");
                    break;
                case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    Log.i(TAG, "onInfo: MEDIA_INFO_BAD_INTERLEAVING");
                    break;
                case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    Log.i(TAG, "onInfo: MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT ");
                    break;
                case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    Log.i(TAG, "onInfo: MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE");
                    break;
                case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    Log.i(TAG, "onInfo: MEDIA_INFO_NOT_SEEKABLE");
                    break;
                case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    // Ignore currently
                    Log.i(TAG, "onInfo: MediaPlayer.MEDIA_INFO_METADATA_UPDATE");
                    break;
            }
            return true;
        }
    };

    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // The message is chosen from extra. MEDIA_ERROR_IO only logs and returns false; every
            // other value clears mIsClick, shows a toast on the UI thread and closes the screen.
            Log.e(TAG, "Error happened, errorCode = " + extra);
            String errorMsg = "";
            mIsClick = false;
            switch (extra) {
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    errorMsg = "Unsupported bitstream!";    //不支持的比特流
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:     //格式不正确
                    errorMsg = "Malformed bitstream!";
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    errorMsg = "Timeout!";      //超时
                    break;
                case MediaPlayer.MEDIA_ERROR_IO:       //输入/输出错误
                    Log.e(TAG, "IO Error!");
                    return false;
                default:
                    errorMsg = "unknown error !";
            }

            final String errmsg = errorMsg;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.s(JDCPlaybackActivity.this, errmsg);
                }
            });

            finish();
            return true;
        }
    };

    private MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            Log.i(TAG, "Play Completed !");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.s(JDCPlaybackActivity.this, "Play Completed !");
                }
            });
            finish();
        }
    };

    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            Log.i(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            Log.i(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    /**
     * 视频上传返回结果接口回调
     */
    @Override
    public void onUploadVideoSuccess(JSONObject upLoadVideoResultBean) {
        MyLog.i("ynyn_video", "upload success is :" + upLoadVideoResultBean.toString());
        try {
            dialog.dismiss();
            String upLoadVideoSuccessResult = "http://video.example/" + upLoadVideoResultBean.getString("key");
            MyLog.i("ynyn_video", "video result is :" + upLoadVideoSuccessResult);
            runOnUiThread(() -> {
                MineToast.info("上传成功");
                RxFileTool.deleteFile(new File(mVideoPath));//上传成功后删除本地视频文件
                Intent intent = new Intent(this, JDCMainBottomActivity.class);
                startActivity(intent);
                finish();
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频上传失败接口回调
     */
    @Override
    public void onUploadVideoFailed(int errorCode, String errorMsg) {
        dialog.dismiss();
        mIsUpload = false;
        mIsClick = false;
        MyLog.e("ynyn_video", "upload fail code is:" + errorCode + ",error is:" + errorMsg);
        runOnUiThread(() -> ToastUtils.l(this, getResources().getString(R.string.upload_video_fail)));
    }

    /**
     * 视频上传进度回调接口
     */
    @Override
    public void onUploadProgress(String fileName, double percent) {
        // percent is a fraction; 0.437 becomes "43%" because the int cast truncates.
        MyLog.i(TAG, "上传视频进度：" + percent);
        if (tvProgress != null) {
            // The double percent sign in the format prints a literal percent sign after the
            // number.
            tvProgress.setText(String.format("%s%%", (int) (percent * 100)));
        }
    }

    /**
     * 话题链接
     */
    class MyClickText extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // The parent draw state is applied first, and the color and underline are then
            // overridden on top of it.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.release_save_text_focus));
            ds.setUnderlineText(false);
        }

        public MyClickText() {
        }

        @Override
        public void onClick(View widget) {
        }
    }

}
