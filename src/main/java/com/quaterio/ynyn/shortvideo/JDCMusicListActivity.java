/*
 * Lists online music in pages with category tags and keyword search, and lets the user preview,
 * download or pick a track. MusicPresentImpl fetches each page and answers through
 * getMusicList(List) or onError. Refresh, search and tag choice all clear the rows and restart at
 * page 1 with the current key, while load-more appends. Each page is matched by file name against
 * tracks already in the download folder. One MediaPlayer serves all previews, and the pause,
 * prepared and userPaused flags tie it to onPause and onResume.
 */
package com.quaterio.ynyn.shortvideo;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.MusicTagBean;
import com.quaterio.ynyn.bean.NetMusicBean;
import com.quaterio.ynyn.event.MusicEvent;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.impl.MusicPresentImpl;
import com.quaterio.ynyn.http.iview.MusicView;
import com.quaterio.ynyn.listener.OnItemCheckListener;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.shortvideo.adapter.MusicTagAdapter;
import com.quaterio.ynyn.shortvideo.adapter.NetMusicListAdapter;
import com.quaterio.ynyn.utils.FileUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.download.DownloadHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxFileTool;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class JDCMusicListActivity extends BaseActivity implements MusicView, OnItemCheckListener, OnItemListener, NetMusicListAdapter.Callback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @Inject
    RetrofitHelper retrofitHelper;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tag_list)
    RecyclerView tagList;
    @BindView(R.id.music_list)
    RecyclerView musicList;
    @BindView(R.id.tv_down_notice)
    TextView tvDownNotice;

    private MusicPresentImpl present;
    private List<MusicTagBean> tags;
    private MusicTagAdapter tagAdapter;
    private NetMusicListAdapter musicListAdapter;
    /**
     * Rows shown by the music adapter; they are cleared on refresh or search and grow with each
     * page. initData replaces this list with a new one before handing it to the adapter.
     */
    private List<NetMusicBean> musicBeanList = new ArrayList<>();
    /**
     * Files in the download folder when the screen opened; files downloaded later are recorded on
     * their row instead.
     */
    private List<File> localMusic;
    private static final int PAGE_SIZE = 10;
    /**
     * page is the next page to request, starting at 1. It advances only when a page arrives, so
     * after an error load-more asks for the same page again.
     */
    private int page = 1, downPosition;
    private String key = "";
    private MediaPlayer player;
    /**
     * pause means the activity is in the background, prepared means the current player finished
     * preparing, and userPaused means the user paused the preview. The prepared listener in play
     * and onResume start the player only when these allow it.
     */
    private boolean pause = false, prepared = false, userPaused = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        initRefreshView(refresh);
        localMusic = RxFileTool.listFilesInDir(Constants.DOWNMUSIC);
        present = new MusicPresentImpl(this, retrofitHelper, this);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                key = etSearch.getText().toString();
                search();
            }
            return false;
        });
        onRefresh();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Cleared before the request so page 1 replaces the old rows instead of being appended
        // after them. The first refresh runs before initData creates the adapter.
        musicBeanList.clear();
        if (musicListAdapter != null) {
            musicListAdapter.notifyDataSetChanged();
        }
        page = 1;
        getMusicList();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        getMusicList();
    }

    private void getMusicList(){
        present.getMusicList(String.valueOf(page), String.valueOf(PAGE_SIZE), key);
    }

    private void search(){
        hideKeyboard(this);
        // The adapter is used without a null check, so this must only run after initData.
        musicBeanList.clear();
        musicListAdapter.notifyDataSetChanged();
        page = 1;
        getMusicList();
    }

    @Override
    protected void initData() {

        // The first tag starts checked; picking another one makes its name the search key.
        tags = new ArrayList<>();
        tags.add(new MusicTagBean("热门", true));
        tags.add(new MusicTagBean("流行", false));
        tags.add(new MusicTagBean("新歌", false));
        tags.add(new MusicTagBean("搞怪", false));
        tags.add(new MusicTagBean("摇滚", false));
        tags.add(new MusicTagBean("嘻哈", false));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagList.setLayoutManager(manager);
        tagAdapter = new MusicTagAdapter(this, tags);
        tagList.setAdapter(tagAdapter);
        tagAdapter.setOnItemCheckListener(this);

        musicBeanList = new ArrayList<>();
        musicListAdapter = new NetMusicListAdapter(this, musicBeanList);
        LinearLayoutManager musicManager = new LinearLayoutManager(this);
        musicList.setLayoutManager(musicManager);
        musicList.setAdapter(musicListAdapter);
        ((DefaultItemAnimator) musicList.getItemAnimator()).setSupportsChangeAnimations(false);
        musicListAdapter.setOnItemListener(this);
        musicListAdapter.setCallback(this);
    }

    @Override
    public void getMusicList(List<NetMusicBean> list) {
        // Appends the page, then rechecks every row, not only the new ones, comparing the part of
        // the URL after its last '/' with each local file name. A URL ending in /m/song.mp3
        // matches a local song.mp3, so that row is marked downloaded with the file's path.
        musicBeanList.addAll(list);
        for (int j = 0; j < musicBeanList.size(); j++) {
            if (localMusic != null) {
                for (int i = 0; i < localMusic.size(); i++) {
                    if (musicBeanList.get(j).getUrl().substring(musicBeanList.get(j).getUrl().lastIndexOf('/') + 1).equals(localMusic.get(i).getName())) {
                        musicBeanList.get(j).setDown(true);
                        musicBeanList.get(j).setLocalPath(localMusic.get(i).getPath());
                    }
                }
            }
        }
        // Advancing here, after a successful page, keeps the counter in step with the rows already
        // shown.
        page++;
        musicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        MineToast.info(msg);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemCheckedListener(int position, boolean isChecked) {
        // Tapping the tag that is already checked runs no new search; either way the loop leaves
        // the tapped tag as the only checked one.
        if (!tags.get(position).isChecked()) {
            key = tags.get(position).getName();
            search();
        }
        for (int i = 0; i < tags.size(); i++) {
            if (i == position)
                tags.get(i).setChecked(true);
            else
                tags.get(i).setChecked(false);
        }
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(View view, int position) {

    }

    /**
     * 播放音乐
     */
    private void play(NetMusicBean bean) {
        try {
            // The previous player is stopped and released first so only one preview plays; the
            // flags then reset for the new track.
            if (player != null){
                player.stop();
                player.release();
                player = null;
            }
            player = new MediaPlayer();
            prepared = false;
            userPaused = false;
            player.setDataSource(bean.getUrl());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            // Preparation finishes later, on the listener. If the activity went to the background
            // or the user paused in the meantime, it pauses instead of starting, and onResume can
            // start it later.
            player.prepareAsync();
            player.setOnPreparedListener(mp -> {
                Log.i("ynyn_video", "音乐准备");
                prepared = true;
                if (pause || userPaused){
                    mp.pause();
                }else{
                    mp.start();
                }
            });

        } catch (IOException ex) {
            MyLog.i("ynyn_video", "播放音乐异常信息：" + ex.toString());
            // On a failed data source the player is dropped and the row's play flag is cleared;
            // playMusic redraws the rows afterwards.
            if (player != null) {
                player.release();
                player = null;
            }
            bean.setPlay(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null){
            pause = false;
            // Only a prepared player the user did not pause is restarted; one still preparing
            // starts from its prepared listener now that pause is false.
            if (prepared && !userPaused) {
                player.start();
            }
        }
    }

    @Override
    public void downLoadMusic(int position) {
        tvDownNotice.setVisibility(View.VISIBLE);
        this.downPosition = position;
        NetMusicBean bean = musicBeanList.get(downPosition);
        File file = FileUtil.createMusicFile(bean.getUrl());
        if (file == null) {
            MineToast.info("开始下载音乐");
            return;
        }
        DownloadHelper.downLoad(this, bean.getUrl(), file.getPath(), new DownloadHelper.DownloadListener() {
            @Override
            public void onFailed() {
                if (tvDownNotice != null) {
                    tvDownNotice.setVisibility(View.GONE);
                }
                MineToast.info("音乐下载失败");
            }

            @Override
            public void onSuccess() {
                if (tvDownNotice != null) {
                    tvDownNotice.setVisibility(View.GONE);
                }
                bean.setDown(true);
                bean.setLocalPath(file.getPath());
                // The row is looked up again rather than taken from downPosition, since a refresh
                // or search may have replaced the list in the meantime; -1 means it is no longer
                // shown.
                int index = musicBeanList.indexOf(bean);
                if (index >= 0) {
                    musicListAdapter.notifyItemChanged(index);
                }
                MineToast.info("音乐下载成功");
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void useMusic(int position) {
        MusicEvent event = new MusicEvent();
        event.setMusicBean(musicBeanList.get(position));
        // Listeners for MusicEvent on the default EventBus receive the chosen row before this
        // screen closes.
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void playMusic(int position) {
        // Exactly one row is marked playing, and the whole list is redrawn because the previously
        // playing row may be anywhere.
        for (int i = 0; i < musicBeanList.size(); i++) {
            if (i == position)
                musicBeanList.get(i).setPlay(true);
            else
                musicBeanList.get(i).setPlay(false);
        }
        play(musicBeanList.get(position));
        musicListAdapter.notifyDataSetChanged();
    }

    @Override
    public void pauseMusic(int position) {
        // userPaused keeps onResume and a pending prepared callback from restarting the preview;
        // only the tapped row is redrawn.
        for (int i = 0; i < musicBeanList.size(); i++) {
            musicBeanList.get(i).setPlay(false);
        }
        if (player != null){
            userPaused = true;
            player.pause();
        }
        musicListAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            pause = true;
            player.pause();
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {

        // 当前获取焦点的view
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            // 隐藏软键盘，除非开始时以SHOW_FORCED显示
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_music_list;
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.setOnPreparedListener(null);
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
