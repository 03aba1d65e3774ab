/*
 * Shows friends sorted by pinyin, with a letter side bar for jumping between sections. initData
 * fills the list from JSON text read by AssetsUtil and parsed into CityBean rows, sorts it and
 * binds SortAdapter, then asks FriendPresentImpl for friends. getFriendList merges them into the
 * same list. The side bar scrolls to the first row of a touched letter, and the presenter is
 * released in onDestroy.
 */
package com.quaterio.ynyn.shortvideo;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.SortAdapter;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.CityBean;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.impl.FriendPresentImpl;
import com.quaterio.ynyn.http.iview.FriendView;
import com.quaterio.ynyn.utils.AssetsUtil;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.PinyinComparator;
import com.quaterio.ynyn.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 类名: JDCMyFriendActivity
 * 描述: 好友列表
 * 传参: 无
 */

public class JDCMyFriendActivity extends BaseActivity implements FriendView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.friend_list)
    RecyclerView friendList;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @Inject
    RetrofitHelper retrofitHelper;

    private FriendPresentImpl present;

    private List<CityBean> list;
    private SortAdapter adapter;
    private PinyinComparator pinyinComparator;
    private LinearLayoutManager manager;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("@" + getResources().getString(R.string.friends_title));
        pinyinComparator = new PinyinComparator();
        // The listener reads adapter and manager, which initData creates, so it relies on initData
        // having run before the first touch; a letter with no rows gives -1 and is ignored.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                // Offset 0 puts the section's first row at the top instead of merely bringing it
                // into view.
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // The parsed JSON rows replace the empty list made just above.
        list = GsonUtil.praseJsonToList(AssetsUtil.readTextFromSDcard(this), CityBean.class);
        Collections.sort(list, pinyinComparator);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        friendList.setLayoutManager(manager);
        adapter = new SortAdapter(this, list);
        friendList.setAdapter(adapter);
        present = new FriendPresentImpl(this, retrofitHelper, this);
        present.getFriendList();
    }

    @Override
    public void getFriendList(List<?> attentionBeanList) {
        // The friends join the list and it is sorted again, as getPositionForSection needs.
        list.addAll((List<CityBean>) attentionBeanList);
        Collections.sort(list, pinyinComparator);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        MineToast.info(msg);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        // Back behaves like the system back button, unlike the music screen, which calls finish.
        onBackPressed();
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before initData created the presenter; clearing it drops
        // the last reference held here.
        if (present != null) {
            present.release();
            present = null;
        }
        super.onDestroy();
    }
}
