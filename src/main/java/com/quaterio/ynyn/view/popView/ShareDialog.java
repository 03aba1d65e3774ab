/*
 * Builds and immediately shows a bottom-anchored share sheet for one video. Constructing it
 * prepares a web link and a UMVideo payload, then shows a dialog with two horizontal rows: share
 * targets handled by onItemClickListener and per-video actions handled by optionListener. Share
 * targets go through the Umeng ShareAction with the prepared payload, after checking that the
 * WeChat or QQ client is installed. Actions copy or download the video's mp4 address, or pass
 * delete, report and shield requests, plus a notice when sharing starts, to the Callback. Because
 * the constructor already shows the dialog, setCallback runs after display, and until then every
 * callback-based action is skipped.
 */
package com.quaterio.ynyn.view.popView;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.bean.ShareIconBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.module.home.adapter.ShareIconAdapter;
import com.quaterio.ynyn.utils.CheckAppUtil;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.StringUtil;
import com.quaterio.ynyn.utils.download.DownloadHelper;
import com.quaterio.ynyn.view.DownVideoProgressDialog;
import com.quaterio.ynyn.widget.ReportDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹框
 */
public class ShareDialog implements OnItemListener, ReportDialog.OnReportClickListener {
    private Context context;
    private List<ShareIconBean> listShare;//分享选项
    private RecyclerView recyclerViewShare;//分享列表
    private ShareIconAdapter adapterShare;
    private List<ShareIconBean> listOption;//操作选项
    private RecyclerView recyclerViewOption;//操作列表
    private ShareIconAdapter adapterOption;
    private TextView tvCancel;//取消
    /**
     * Created in show(), which the constructor calls, so it is set for the life of the object;
     * hide() and the cancel button both dismiss it.
     */
    private AlertDialog shareDialog;//dialog
    private VideoBean videoBean;
    private DownVideoProgressDialog downVideoProgressDialog;
    /**
     * Only controls whether the 删除 option is added to the action row.
     */
    private boolean isShowDelete;//是否显示删除
    /**
     * May stay null; every use checks it first, so actions that report through it do nothing until
     * setCallback is called.
     */
    private Callback callback;
    /**
     * Sent as the type query parameter of the shared web link; the constructor always overwrites
     * this default of 1.
     */
    private int type = 1;

    /**
     * Payload shared to every platform; it is built once in initData, so later changes to
     * videoBean's title do not reach it.
     */
    private UMVideo umVideo;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Expects an Activity context, since show and the share calls cast it; stores the inputs, then
     * builds the payload and shows the dialog in one go, so callers need no separate show call.
     */
    public ShareDialog(Context context, VideoBean videoBean, boolean isShowDelete, int type) {
        this.context = context;
        this.videoBean = videoBean;
        this.isShowDelete = isShowDelete;
        this.type = type;
        initData();
    }

    /**
     * Handles taps in the action row. Positions 0 and 1 are fixed because copy and save are always
     * added first; later positions vary with login state and flags, so they are resolved by the
     * item's name rather than its index.
     */
    private OnItemListener optionListener = new OnItemListener() {
        @Override
        public void onItemClickListener(View view, int position) {
            switch (position) {
                case 0: //复制
                    // Copies the raw mp4 address, not the web page link that gets shared; a null
                    // clipboard service skips the copy but the success toast still shows.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", videoBean.getSrc_mp4_adress());
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                    }
                    MineToast.info("复制链接成功");
                    break;
                case 1: //下载
                    // A null file means no local target could be created; the tap is then ignored
                    // with no message and the progress dialog never opens.
                    File file = FileUtil.createVideoFile(videoBean.getSrc_mp4_adress());
                    if (file == null) {
                        return;
                    }
                    downVideoProgressDialog.show();
                    // The context is cast to AppCompatActivity, so saving requires the dialog to
                    // be opened from one; progress updates, success and failure all drive the same
                    // progress dialog.
                    DownloadHelper.downLoad((AppCompatActivity) context, videoBean.getSrc_mp4_adress(), file.getPath(), new DownloadHelper.DownloadListener() {
                        @Override
                        public void onFailed() {
                            downVideoProgressDialog.dismiss();
                            MineToast.info("视频下载失败");
                        }

                        @Override
                        public void onSuccess() {
                            MineToast.info("已保存至相册");
                            downVideoProgressDialog.dismiss();
                        }

                        @Override
                        public void onProgress(int progress) {
                            downVideoProgressDialog.setProgress(progress);

                        }
                    });
                    break;
                default:
                    // The name checks are separate ifs, but an item can match only one. Delete and
                    // report close the share sheet first, while shield leaves it open.
                    if (listOption.get(position).getName().equals("删除")) {
                        shareDialog.dismiss();
                        if (callback != null) {
                            callback.deleteVideo(String.valueOf(videoBean.getId()));
                        }
                    }
                    if (listOption.get(position).getName().equals("举报")) {
                        shareDialog.dismiss();
                        // The share sheet is dismissed before the report dialog opens; the chosen
                        // reason comes back through onReportClickListener.
                        showReportDialog();
                    }
                    if (listOption.get(position).getName().equals("屏蔽")) {
                        if (callback != null) {
                            callback.shieldVideo(String.valueOf(videoBean.getId()));
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the link from Constants.HTTP as webVideo?user_id=U&video_id=V&type=T; for example
     * user 5, video 12, type 1 gives webVideo?user_id=5&video_id=12&type=1. It requires a stored
     * login user, since getId is called on it directly.
     */
    private void initData() {
        String htmlUrl = Constants.HTTP + "webVideo?user_id=" + SharedPreferenceUtil.getLoginUser().getId() + "&video_id=" + videoBean.getId() + "&type=" + type;
        UMImage image = new UMImage(context, R.mipmap.ic_launcher);//资源文件
        String title;
        String content;
        // A null, empty or "0" activeState selects the plain title and slogan; any other value
        // prefixes the user's nickname to the title and uses the challenge text.
        if (Constants.activeState == null || Constants.activeState.equals("") || Constants.activeState.equals("0")) {
            title = videoBean.getTitle();
            content = "有男有女，有世界有你";
        } else {
            title = SharedPreferenceUtil.getLoginUser().getNickName() + videoBean.getTitle();
            content = "有男有女#就耀你红#最红达人挑战赛邀你来参加，下一个最红达人就是你！";
        }
        // Fallback when StringUtil reports the title empty: nickname 小明 gives [小明]分享的视频, and a
        // missing user or nickname gives [用户昵称]分享的视频.
        if (StringUtil.isEmpty(title)) {
            UserBean userBean = SharedPreferenceUtil.getLoginUser();
            title = String.format("[%s]分享的视频", (userBean != null) && !StringUtil.isEmpty(userBean.getNickName()) ? userBean.getNickName() : "用户昵称");
        }
        // The shared media points at the web page link, not the mp4 file, and uses the launcher
        // icon as its thumbnail.
        umVideo = new UMVideo(htmlUrl);
        umVideo.setTitle(title);
        umVideo.setDescription(content);
        umVideo.setThumb(image);

        // Created up front so the save option can show it; the same instance is reused for every
        // download.
        downVideoProgressDialog = new DownVideoProgressDialog(context);

        show();
    }

    private void show() {
        // setContentView is called only after show(), replacing the alert's built-in layout; the
        // view lookups below depend on that layout being in place.
        shareDialog = new AlertDialog.Builder(context).create();

        Window window = shareDialog.getWindow();
        ((Activity) context).getWindowManager().getDefaultDisplay();
        // The transparent background, bottom gravity and MATCH_PARENT width set after showing make
        // the sheet span the screen's bottom edge.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        shareDialog.show();
        shareDialog.setContentView(R.layout.activity_dialog_share);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        recyclerViewShare = shareDialog.findViewById(R.id.recycler_share);
        recyclerViewOption = shareDialog.findViewById(R.id.recycler_option);
        tvCancel = shareDialog.findViewById(R.id.share_cancel);
        listShare = new ArrayList<>();

        listShare.add(new ShareIconBean(R.mipmap.pengyouquan, "朋友圈"));
        listShare.add(new ShareIconBean(R.mipmap.wechat, "微信好友"));
        adapterShare = new ShareIconAdapter(context, listShare);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewShare.setLayoutManager(linearLayoutManager);
        recyclerViewShare.setAdapter(adapterShare);
        // Share row taps go to this class's own onItemClickListener, where the position equals the
        // index in listShare.
        adapterShare.setOnItemListener(this);
        listOption = new ArrayList<>();
        listOption.add(new ShareIconBean(R.mipmap.icon_copy_url, "复制链接"));
        listOption.add(new ShareIconBean(R.mipmap.icon_down_video, "保存本地"));
        // Report is offered only to a logged-in user viewing someone else's video; ids are
        // compared as strings, with the owner id converted by String.valueOf.
        if (SharedPreferenceUtil.getLogin()) {
            if (!SharedPreferenceUtil.getLoginUser().getId().equals(String.valueOf(videoBean.getUser_id()))) {
                listOption.add(new ShareIconBean(R.mipmap.home_share_report, "举报"));
            }
        }
        if (isShowDelete) {
            listOption.add(new ShareIconBean(R.mipmap.my_share_delete, "删除"));
        }
        // Shield is offered only to logged-in users whose user_type is 1. With every option
        // present the row reads copy, save, report, delete, shield, so indexes after 1 shift with
        // these conditions.
        if (SharedPreferenceUtil.getLogin()) {
            if (SharedPreferenceUtil.getLoginUser().getUser_type() == 1) {
                listOption.add(new ShareIconBean(R.mipmap.ping_bi, "屏蔽"));
            }
        }
        adapterOption = new ShareIconAdapter(context, listOption);
        LinearLayoutManager linear = new LinearLayoutManager(context);
        linear.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewOption.setLayoutManager(linear);
        recyclerViewOption.setAdapter(adapterOption);
        adapterOption.setOnItemListener(optionListener);

        // Cancel only dismisses the sheet; it triggers no callback.
        tvCancel.setOnClickListener(view -> shareDialog.dismiss());
    }

    /**
     * Maps share positions to platforms: 0 WeChat moments, 1 WeChat friends, 2 QQ, 3 QZone, 4 Sina
     * Weibo. WeChat and QQ first check that the client is installed and show a toast otherwise;
     * Weibo shares without a check. Only two entries are added in show, so the row produces
     * positions 0 and 1.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        switch (position) {
            case 0:
                if (CheckAppUtil.isWeixinAvilible(context)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umVideo).setCallback(umListener).share();
                } else {
                    MineToast.info("请安装微信客户端");
                }
                break;
            case 1:
                if (CheckAppUtil.isWeixinAvilible(context)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umVideo).setCallback(umListener).share();
                } else {
                    MineToast.info("请安装微信客户端");
                }
                break;
            case 2:
                if (CheckAppUtil.isQQClientAvailable(context)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).withMedia(umVideo).setCallback(umListener).share();
                } else {
                    MineToast.info("请安装QQ客户端");
                }

                break;
            case 3:

                if (CheckAppUtil.isQQClientAvailable(context)) {
                    new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).withMedia(umVideo).setCallback(umListener).share();
                } else {
                    MineToast.info("请安装QQ客户端");
                }


                break;
            case 4:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA).withMedia(umVideo).setCallback(umListener).share();
                break;

        }
    }

    //友盟分享回调
    private UMShareListener umListener = new UMShareListener() {
        // The share count is bumped locally and reported through the callback as soon as sharing
        // starts, before success or cancellation is known, so a cancelled share still counts.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("ynyn_video", "分享开始");
            videoBean.setShare_number(videoBean.getShare_number() + 1);
            if (callback != null) {
                callback.shareVideo(String.valueOf(videoBean.getId()));
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("ynyn_video", "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("ynyn_video", "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("ynyn_video", "分享取消");
        }
    };

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The listener is registered after the report dialog is shown; it receives the chosen reason
     * text.
     */
    private void showReportDialog() {
        ReportDialog dialog = new ReportDialog((Activity) context);
        dialog.show();
        dialog.setOnReportClickListener(this);
    }

    @Override
    public void onReportClickListener(String content) {
        if (callback != null) {
            callback.reportInfo(String.valueOf(videoBean.getId()), content);
        }
    }

    /**
     * Dismisses only while showing, so it can be called any number of times.
     */
    public void hide() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * Each method receives String.valueOf(videoBean.getId()) and is invoked only from its matching
     * action or, for shareVideo, when a share starts.
     */
    public interface Callback {
        void shareVideo(String videoId);

        void shieldVideo(String videoId);

        void reportInfo(String videoId, String reason);

        void deleteVideo(String videoId);

    }
}
