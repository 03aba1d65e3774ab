/*
 * Shows the user-level cards in a horizontal RecyclerView. initView creates an empty list and an
 * adapter over it. initData creates LevelListPresentImpl with the user API and requests the
 * levels, and the presenter answers through getLevelList or onError. Data reaches the screen
 * because the activity and the adapter share the same list object, which is refilled in place
 * before notifyDataSetChanged is called. onDestroy releases the presenter before the base class
 * runs its own teardown.
 */
package com.quaterio.ynyn.module.user.level;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.UserLevel;
import com.quaterio.ynyn.http.impl.LevelListPresentImpl;
import com.quaterio.ynyn.http.iview.LevelListView;
import com.quaterio.ynyn.module.user.adapter.UserLevelAdapter;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级: one card per level from get_user_level_list, side by side, and a last card for the
 * levels still to come.
 */
public class JDCUserLevelActivity extends AbstractActivity implements LevelListView {

    public static void jumpTo(Context context) {
        RxActivityTool.skipActivity(context, JDCUserLevelActivity.class);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData and released in onDestroy. It is null before and after.
     */
    private LevelListPresentImpl present;
    private List<UserLevel> list;
    private UserLevelAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_level;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        title.setText(R.string.user_level_title);
        // The adapter keeps this exact list, so later updates must change its contents and never
        // assign a new list.
        list = new ArrayList<>();
        adapter = new UserLevelAdapter(this, list);
        // The layout is horizontal and not reversed, so the cards scroll sideways in the order
        // received.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        present = new LevelListPresentImpl(this, MyApplication.getAppComponent().userApi());
        present.getLevelList();
    }

    @Override
    public void getLevelList(List<UserLevel> levelBeanList) {
        // Clearing first makes a repeated response replace the cards instead of adding to them.
        // For example, 3 levels received twice still give 3 + 1 = 4 items, and an empty response
        // leaves only the extra card.
        list.clear();
        list.addAll(levelBeanList);
        // UserLevelAdapter shows its last item as the "coming soon" card.
        list.add(new UserLevel());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        // On error only a toast is shown, and the list keeps whatever it last held.
        MineToast.info(msg);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before initData has run.
        if (present != null) {
            present.release();
            present = null;
        }
        super.onDestroy();
    }
}
