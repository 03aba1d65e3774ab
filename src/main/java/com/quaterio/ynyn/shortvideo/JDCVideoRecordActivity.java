package com.quaterio.ynyn.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.event.MusicEvent;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.vondear.rxtool.RxActivityTool;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频录制。Recording is the device's: the record button opens the system camera's capture intent,
 * and the clip it returns is copied into a new video file, which goes to the publish screen with
 * the chosen music's name. The music button opens the music list; its choice arrives as a
 * MusicEvent.
 */
public class JDCVideoRecordActivity extends AbstractActivity {
    private static final int REQUEST_VIDEO_CAPTURE = 2001;

    @BindView(R.id.tv_music)
    TextView tvMusic;

    private NetMusicBean musicBean;//选择的音乐

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @OnClick({R.id.layout_back, R.id.tv_music, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_music:
                RxActivityTool.skipActivity(this, JDCMusicListActivity.class);
                break;
            case R.id.tv_record:
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
                break;
        }
    }

    /**
     * 音乐列表选中的音乐
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MusicEvent event) {
        musicBean = event.getMusicBean();
        tvMusic.setText(musicBean.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that returns no clip, leaves the screen as it is.
        if (requestCode != REQUEST_VIDEO_CAPTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = FileUtil.createVideoPath();
        try {
            copy(data.getData(), path);
        } catch (IOException e) {
            MineToast.error("视频保存失败");
            return;
        }
        JDCPlaybackActivity.start(this, path, musicBean == null ? "" : musicBean.getName());
        finish();
    }

    /**
     * Copies the clip behind uri (content: or file:) into path.
     */
    private void copy(Uri uri, String path) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
