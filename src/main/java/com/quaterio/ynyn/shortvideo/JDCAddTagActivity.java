/*
 * Tag picker for a short video. Tag groups fetched through VideoTagPresentImpl fill a vertical
 * list of checkable labels, and the labels already chosen appear in a three-column grid. The
 * chosen list arrives in the DATA extra and changes through label check changes and grid taps.
 * Checking a label adds it only while fewer than five are chosen. The list goes back as the DATA
 * result when the user leaves. Labels are matched by name throughout, and the checked flags in the
 * group list are rebuilt from chooseData after changes. The list and adapter from initView must
 * exist before getTagList delivers groups.
 */
package com.quaterio.ynyn.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.LabelBean;
import com.quaterio.ynyn.bean.VideoTagBean;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.impl.VideoTagPresentImpl;
import com.quaterio.ynyn.http.iview.VideoTagView;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.shortvideo.adapter.TagChooseAdapter;
import com.quaterio.ynyn.shortvideo.adapter.TagListAdapter;
import com.quaterio.ynyn.utils.MineToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加标签
 */
public class JDCAddTagActivity extends BaseActivity implements VideoTagView, OnItemListener, TagListAdapter.OnItemChildCheckListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.choose_list)
    RecyclerView chooseList;
    private VideoTagPresentImpl present;
    /**
     * Tag groups from the server. Each group's getLabel_list() holds the labels whose checked
     * flags drive the group list.
     */
    private List<VideoTagBean> list;
    private TagListAdapter adapter;

    /**
     * Labels the user has picked. initData replaces this list with the contents of the incoming
     * extra.
     */
    private List<LabelBean> chooseData;
    /**
     * Key used both for the incoming chosen labels and for the returned result.
     */
    public static String DATA = "data";
    private TagChooseAdapter tagChooseAdapter;

    @Inject
    RetrofitHelper retrofitHelper;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        chooseData = new ArrayList<>();
        adapter = new TagListAdapter(list, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildCheckListener(this);

    }

    @Override
    protected void initData() {
        chooseData = new ArrayList<>();
        // The extra must be present, because ArrayList.addAll on a null collection throws
        // NullPointerException.
        chooseData.addAll((List<LabelBean>) getIntent().getSerializableExtra(DATA));
        if (chooseData.size() > 0) {
            chooseList.setVisibility(View.VISIBLE);
        } else {
            chooseList.setVisibility(View.GONE);
        }
        tagChooseAdapter = new TagChooseAdapter(chooseData, this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        chooseList.setLayoutManager(manager);
        chooseList.setAdapter(tagChooseAdapter);
        tagChooseAdapter.setOnItemListener(this);


        present = new VideoTagPresentImpl(this, retrofitHelper, this);
        // This activity is passed as the VideoTagView, whose getTagList and onError receive the
        // outcome.
        present.getVideoTagList();
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tag;
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // setResult runs before super.onBackPressed finishes the activity. The caller therefore
        // gets RESULT_OK with the current choices, even when the list is empty.
        Intent intent = new Intent();
        intent.putExtra(DATA, (Serializable) chooseData);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void getTagList(List<VideoTagBean> list) {
        Log.i("ynyn_video", "video tag is :" + list.toString());
        // Groups are appended to the list the adapter was built with.
        this.list.addAll(list);
        if (chooseData.size() > 0) {
            // Checks every label in any group whose name equals a chosen label's name. For
            // example, chosen ["A"] and a group with labels A and B leaves only A checked.
            for (int i = 0; i < chooseData.size(); i++) {
                for (int j = 0; j < this.list.size(); j++) {
                    for (int k = 0; k < this.list.get(j).getLabel_list().size(); k++) {
                        if (chooseData.get(i).getName().equals(this.list.get(j).getLabel_list().get(k).getName())) {
                            this.list.get(j).getLabel_list().get(k).setChecked(true);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String msg) {
        MineToast.info(msg);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Unchecks the matching labels before removing the entry, because the loop reads
        // chooseData.get(position). In the other order it would compare against the next chip or
        // run past the end.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getLabel_list().size(); j++) {
                if (chooseData.get(position).getName().equals(list.get(i).getLabel_list().get(j).getName())) {
                    list.get(i).getLabel_list().get(j).setChecked(false);
                }
            }
        }
        chooseData.remove(position);
        tagChooseAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // Hides the grid once the last chip is removed.
        if (chooseData.size() > 0) {
            chooseList.setVisibility(View.VISIBLE);
        } else {
            chooseList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemChildCheckedListener(LabelBean bean, boolean isChecked) {
        if (isChecked) {
            // With five already chosen, checking a sixth label only shows a toast. refreshAdapter
            // below then clears that label's checked flag, because its name is not in chooseData.
            if (chooseData.size() < 5) {
                chooseData.add(bean);
            } else {
                MineToast.info(getResources().getString(R.string.tag_number_error));
            }
        } else {
            // Removes the chosen entries whose name matches the unchecked label.
            for (int i = 0; i < chooseData.size(); i++) {
                if (bean.getName().equals(chooseData.get(i).getName())) {
                    chooseData.remove(chooseData.get(i));
                }
            }
        }
        refreshAdapter();
        if (chooseData.size() > 0) {
            chooseList.setVisibility(View.VISIBLE);
            // The grid adapter is notified only when something remains; when nothing does, the
            // grid is just hidden.
            tagChooseAdapter.notifyDataSetChanged();
        } else {
            chooseList.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds all checked flags from chooseData. It first clears every label, then checks those
     * whose name matches a chosen one, so the list mirrors chooseData even after a rejected check.
     */
    private void refreshAdapter() {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getLabel_list().size(); j++) {
                list.get(i).getLabel_list().get(j).setChecked(false);
            }
        }
        if (chooseData.size() > 0) {
            for (int i = 0; i < chooseData.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    for (int k = 0; k < list.get(j).getLabel_list().size(); k++) {
                        if (chooseData.get(i).getName().equals(list.get(j).getLabel_list().get(k).getName())) {
                            list.get(j).getLabel_list().get(k).setChecked(true);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
