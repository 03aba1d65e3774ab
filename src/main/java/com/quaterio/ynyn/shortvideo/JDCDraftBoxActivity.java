/*
 * Draft box screen that lists saved short-video drafts and lets the user open or delete them.
 * onResume rebuilds the list whenever the screen comes forward. It keeps only the stored draft
 * records whose path matches a file in the current user's draft folder. DraftBoxAdapter calls
 * deleteVideo to remove a draft's file and record. Row taps open JDCPlaybackActivity and forward
 * the topic list from the "topic" extra when one was sent.
 */
package com.quaterio.ynyn.shortvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.Constants;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.DarfBoxVideo;
import com.quaterio.ynyn.bean.Topic;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.root.AbstractRxLifeAppCompatActivity;
import com.quaterio.ynyn.shortvideo.adapter.DraftBoxAdapter;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.utils.ToastUtils;
import com.vondear.rxtool.RxFileTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */
public class JDCDraftBoxActivity extends AbstractRxLifeAppCompatActivity implements DraftBoxAdapter.CallBack, OnItemListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.draft_list)
    RecyclerView mListView;
    @BindView(R.id.empty)
    TextView empty;
    /**
     * deleteVideo removes the entry from data and the file with the same path from mDrafts.
     */
    private List<File> mDrafts;
    private DraftBoxAdapter mAdapter;
    /**
     * All draft records read from shared preferences; only those with a matching file are copied
     * into data.
     */
    private List<DarfBoxVideo> darfBoxVideoList;
    /**
     * Null when the launching intent carries no "topic" extra.
     */
    private List<Topic> topics;
    /**
     * Rows shown by the adapter; positions from adapter callbacks index this list.
     */
    private List<DarfBoxVideo> data;
    @BindView(R.id.tv_draft_tishi)
    TextView tvDraftTishi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_box);
        ButterKnife.bind(this);
        title.setText(getResources().getString(R.string.draft));
        data = new ArrayList<>();
        topics = (List<Topic>) getIntent().getSerializableExtra("topic");
        if (topics != null) {
            MyLog.i("ynyn_video", "接收到传过来的话题数组：" + topics.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that coming back to the screen does not duplicate rows.
        data.clear();
        darfBoxVideoList = SharedPreferenceUtil.getDarftBoxVideo();
        // Requires a logged-in user, since that user's id completes the folder path after
        // DRAFTPATH.
        mDrafts = RxFileTool.listFilesInDir(Constants.DRAFTPATH + "/" + SharedPreferenceUtil.getLoginUser().getId());
        if (darfBoxVideoList != null && darfBoxVideoList.size() > 0) {
            if (mDrafts != null && mDrafts.size() > 0) {
                // Files drive the order: for each file, every record with the same path is added,
                // and a record whose file is gone is left out. For example, records for a.mp4 and
                // b.mp4 with only b.mp4 on disk give one row.
                for (int i = 0; i < mDrafts.size(); i++) {
                    for (int j = 0; j < darfBoxVideoList.size(); j++) {
                        if (mDrafts.get(i).getPath().equals(darfBoxVideoList.get(j).getPath())) {
                            data.add(darfBoxVideoList.get(j));
                        }
                    }
                }
                LinearLayoutManager manager = new LinearLayoutManager(this);
                mListView.setLayoutManager(manager);
                // A new adapter is built on every resume, over the rebuilt data list.
                mAdapter = new DraftBoxAdapter(this, data);
                mListView.setAdapter(mAdapter);
                mAdapter.setCallBack(this);
                mAdapter.setOnItemListener(this);
                empty.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                tvDraftTishi.setVisibility(View.VISIBLE);
            } else {
                // With no files, or no records, the empty view and no hint text are shown.
                empty.setVisibility(View.VISIBLE);
                tvDraftTishi.setVisibility(View.GONE);
            }
        } else {
            empty.setVisibility(View.VISIBLE);
            tvDraftTishi.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void deleteVideo(int position) {
        DarfBoxVideo video = data.get(position);
        for (int i = 0; i < mDrafts.size(); i++) {
            if (mDrafts.get(i).getPath().equals(video.getPath())) {
                // Only the first file with the record's path is deleted and dropped from mDrafts.
                RxFileTool.deleteFile(mDrafts.remove(i));
                break;
            }
        }
        data.remove(position);
        // Persists only the rows that remain, so records that had no file are dropped from storage
        // as well.
        SharedPreferenceUtil.setDarftVideoLists(data);
        mAdapter.notifyItemRemoved(position);
        // The empty state depends on how many files are left, not on the size of data.
        if (mDrafts.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            tvDraftTishi.setVisibility(View.GONE);
        }
        ToastUtils.l(this, "删除成功");
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // topics is forwarded only when the launching intent supplied it.
        if (topics != null) {
            JDCPlaybackActivity.start(this, data.get(position), topics);
        } else {
            JDCPlaybackActivity.start(this, data.get(position));
        }
    }
}
