/*
 * Plays a video URL full screen, starting from a position handed in by the caller, and returns the
 * position reached when the user leaves. jumpTo packs the URL and position into the intent, then
 * starts this activity for a result with a fade animation and a shared transition name. onCreate
 * reads them back, builds the player and seeks to the position. onPause records whether playback
 * was running and pauses it, onResume restarts it only in that case, and onDestroy releases the
 * player.
 */
package com.quaterio.ynyn.module.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.VideoBean;
import com.quaterio.ynyn.root.AbstractRxLifeAppCompatActivity;
import com.quaterio.ynyn.utils.ExoVideoPlayer;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.view.CustomPlayerView;

public class JDCFullScreenVideoActivity extends AbstractRxLifeAppCompatActivity {

    private static final String TAG = "FullScreenVideoActivity";
    private static final String URL_KEY = "url_key"; //视频链接
    public static final String POSITION_KEY = "position_key"; //播放进度
    /**
     * The same name is set on the caller's view in jumpTo and on this screen's root layout, so
     * both ends of the shared-element transition match.
     */
    private static final String VIDEO_ANI_KEY = "video"; //共享动画元素
    private ExoVideoPlayer player;
    /**
     * True only if the player was playing at the last onPause; it is written there and read in
     * onResume.
     */
    private boolean hasPause = false;
    /**
     * Also passed to setResult as the result code, so the caller sees 100 as both the request code
     * and the result code, not RESULT_OK.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * @param curPosition 需要传递进来的视频播放进度
     */
    public static void jumpTo(Activity activity, String videoUrl, long curPosition, View curView) {
        // Null and empty URLs are rejected with a toast before any intent is built, so jumpTo
        // never starts the activity without a link.
        if (videoUrl == null || "".equals(videoUrl)) {
            MineToast.error("必要要一个视频链接");
            return;
        }
        // This overwrites any transition name the caller's view already had.
        ViewCompat.setTransitionName(curView, VIDEO_ANI_KEY);
        Intent intent = new Intent(activity, JDCFullScreenVideoActivity.class);
        intent.putExtra(POSITION_KEY, curPosition);
        intent.putExtra(URL_KEY, videoUrl);
        activity.startActivityForResult(intent, REQUEST_CODE,
                ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in,
                        android.R.anim.fade_out).toBundle());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        fullScreen();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_full);
        CustomPlayerView videoView = findViewById(R.id.video_view);
        ViewCompat.setTransitionName(findViewById(R.id.cl_global), VIDEO_ANI_KEY);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        //拿到进度和链接
        Intent intent = getIntent();
        // Defaults to 0, which starts playback from the beginning, when the caller sent no
        // position.
        long curPosition = intent.getLongExtra(POSITION_KEY, 0);
        String videoUrl = intent.getStringExtra(URL_KEY);
        if (videoUrl == null || "".equals(videoUrl)) {
            MineToast.error("必要要一个视频链接");
            customFinish();
        }
        player = ExoVideoPlayer.init(this);
        VideoBean videoBean = new VideoBean();
        videoBean.setSrc_mp4_adress(videoUrl);
        player.readyPlay(videoBean, videoView);
        // Seeking right after readyPlay continues from the position the caller read from its own
        // player, so playback does not restart.
        player.seekTo(curPosition);
    }


    private void customFinish() {
        // On API 21 and up, finishAfterTransition runs the exit transition first; older versions
        // simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume hasPause is still false, so playback stays as readyPlay left it;
        // after a pause, playback restarts only if it was running before.
        if (hasPause) {
            player.changePlayStatus(true);
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finishing, or the caller never receives it.
        packageResult();
        customFinish();
    }

    private void packageResult() {
        Intent intent = new Intent();
        // The position is read at the moment of leaving, so it includes any seeking the user did
        // on this screen.
        intent.putExtra(POSITION_KEY, player.getCurPosition());
        setResult(REQUEST_CODE, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This has to be read before changePlayStatus(false); pausing first would always record
        // false.
        hasPause = player.isPlaying();
        player.changePlayStatus(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    private void fullScreen() {
        try {
            // These flags hide the status and navigation bars in immersive mode and let the layout
            // draw under them; an exception is only logged, so onCreate carries on.
            if (Build.VERSION.SDK_INT >= 19) {//全屏适配
                View decorView = getWindow().getDecorView();
                int options = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN// hide statusBar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(options);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            MyLog.i(TAG, "全屏适配错误" + e.getLocalizedMessage());
        }
    }
}
