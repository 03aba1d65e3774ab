/*
 * Shows a user's followed accounts and followers as two ViewPager tabs and keeps the tab counts in
 * step with EventBus events. initComponent builds the Dagger component to inject the presenter.
 * initView reads type, page and userBean from the intent, creates both fragments and fills the
 * parallel titles and mList lists. initTab, called from initData, builds the tabs from those
 * lists, so it needs initView to have run first. The FansEvent and RemoveFansEvent handlers change
 * the counts held in userBean and rewrite the matching tab text.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.event.FansEvent;
import com.quaterio.ynyn.event.RefreshInfoEvent;
import com.quaterio.ynyn.event.RemoveFansEvent;
import com.quaterio.ynyn.module.FansAttention.Concern.ConcernFragment;
import com.quaterio.ynyn.module.FansAttention.Fans.FansFragment;
import com.quaterio.ynyn.module.user.adapter.FragmentTabAdapter;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class JDCFansOrAttentionActivity extends AbstractMvpActivity<FansOrAttentionConstants.FansOrAttentionView, FansOrAttentionConstants.FansOrAttentionPresenter> implements FansOrAttentionConstants.FansOrAttentionView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab to open first, from the "page" extra (default 0, the first tab); used by setCurrentItem
     * at the end of initTab.
     */
    private int page;
    /**
     * Read from the "type" extra with default 0 and only passed on to both fragments through the
     * Bundle.
     */
    private int type;

    private FragmentTabAdapter mainAdapter;
    /**
     * titles and mList are parallel: index 0 is the ConcernFragment tab and index 1 the
     * FansFragment tab. The event handlers address tabs 0 and 1 directly, so this order must be
     * kept.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Holds the counts the event handlers change. It is null when the intent carried no userBean;
     * then both titles show 0 and both handlers do nothing.
     */
    private UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_or_attention;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    public void initComponent() {
        DaggerFansOrAttentionComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fansOrAttentionModule(new FansOrAttentionModule(this))
                .build().inject(this);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        page = getIntent().getIntExtra("page", 0);
        userBean = (UserBean) getIntent().getSerializableExtra("userBean");
        if (userBean != null) {
            tvTitle.setText(userBean.getNickName());
        }
        // One Bundle instance is shared by both fragments, so they get the same userBean and type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", userBean);
        bundle.putSerializable("type", type);
        ConcernFragment fragment = new ConcernFragment();
        fragment.setArguments(bundle);
        FansFragment fansFragment = new FansFragment();
        fansFragment.setArguments(bundle);
        mList.add(fragment);
        mList.add(fansFragment);
        // Each title is the label prefix followed by the count. For example, 12 follows gives the
        // prefix plus "12", and a null user gives the prefix plus "0".
        titles.add("关注" + (userBean == null ? 0 : userBean.getConcern_number()));
        titles.add("粉丝" + (userBean == null ? 0 : userBean.getFans_number()));
    }

    @Override
    public void initData() {
        initTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changTableNumber(FansEvent event) {
        // Posted for every FansEvent before the ownership check, so other listeners refresh even
        // when this screen's counts stay unchanged.
        EventBus.getDefault().post(new RefreshInfoEvent("loginRefresh"));
        // Counts change only when the profile shown is the logged-in user's own. On anyone else's
        // profile, the tabs ignore FansEvent.
        if (userBean != null && SharedPreferenceUtil.getLoginUser().getId().equals(userBean.getId())) {
            if (event.isConcern()) {
                // flag "0" means one concern fewer, anything else one more
                if (event.getFlag().equals("0")) {
                    // The count never drops below zero: 3 with flag "0" becomes 2, while 0 with
                    // flag "0" stays 0.
                    if (userBean.getConcern_number() == 0) {
                        userBean.setConcern_number(0);
                        tablayout.getTabAt(0).setText("关注" + userBean.getConcern_number());
                    } else {
                        userBean.setConcern_number(userBean.getConcern_number() - 1);
                        tablayout.getTabAt(0).setText("关注" + userBean.getConcern_number());
                    }
                } else {
                    userBean.setConcern_number(userBean.getConcern_number() + 1);
                    tablayout.getTabAt(0).setText("关注" + userBean.getConcern_number());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changFansTableNumber(RemoveFansEvent event) {
        // The fans count never goes negative: 1 becomes 0, and 0 is left alone. The titles entry
        // is rewritten too, so the list matches the visible tab text.
        if (userBean != null && userBean.getFans_number() >= 1) {
            userBean.setFans_number(userBean.getFans_number() - 1);
            titles.set(1, "粉丝" + userBean.getFans_number());
            tablayout.getTabAt(1).setText("粉丝" + userBean.getFans_number());
        }
    }

    private void initTab() {
        tablayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the loop below sets
        // each tab's text from titles again.
        for (int i = 0; i < titles.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(titles.get(i)));
        }
        mainAdapter = new FragmentTabAdapter(getSupportFragmentManager(), mList, titles);
        viewPager.setAdapter(mainAdapter);
        tablayout.setupWithViewPager(viewPager);
        tablayout.setTabsFromPagerAdapter(mainAdapter);
        for (int i = 0; i < titles.size(); i++) {
            tablayout.getTabAt(i).setText(titles.get(i));
        }
        // ViewPager keeps the index within its pages, so a page extra beyond 1 opens the last tab.
        viewPager.setCurrentItem(page);
    }

    @OnClick({R.id.layout_back, R.id.layout_right})
    public void onViewClicked(View view) {
        // layout_back closes the screen with finish(). Any other id, including layout_right,
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

}
