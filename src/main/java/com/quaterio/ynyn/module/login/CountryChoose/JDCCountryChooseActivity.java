/*
 * Shows a sorted, scrollable list of countries and reports the tapped one on the default EventBus.
 * initData parses the JSON text from AssetsUtil into Country objects, sorts them with
 * CoutryComparator and gives that same list to CountryAdapter. Touching a letter on the side bar
 * asks the adapter for that letter's first row and scrolls there. Tapping a row posts a
 * CountryEvent holding that Country and closes the screen.
 */
package com.quaterio.ynyn.module.login.CountryChoose;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.CountryAdapter;
import com.quaterio.ynyn.base.BaseActivity;
import com.quaterio.ynyn.bean.Country;
import com.quaterio.ynyn.event.CountryEvent;
import com.quaterio.ynyn.listener.OnItemListener;
import com.quaterio.ynyn.utils.AssetsUtil;
import com.quaterio.ynyn.utils.CoutryComparator;
import com.quaterio.ynyn.utils.GsonUtil;
import com.quaterio.ynyn.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @类说明：国家地区选择
 */

public class JDCCountryChooseActivity extends BaseActivity implements OnItemListener {

    @BindView(R.id.country_list)
    RecyclerView countryList;
    @BindView(R.id.sideBar)
    SideBar sideBar;

    private List<Country> list;//获取国家列表
    /**
     * Kept as a field so the side-bar listener can scroll with an explicit offset; it is assigned
     * only in initData.
     */
    private LinearLayoutManager manager;
    private CountryAdapter adapter;
    private CoutryComparator coutryComparator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_choose;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {

        coutryComparator = new CoutryComparator();

        // The listener reads adapter and manager only when it fires, so it relies on initData
        // having created both; only the first character of the touched letter is used.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            int position = adapter.getPositionForSection(s.charAt(0));
            // A result of -1 means the adapter has no row for that letter, and the list is left
            // where it is.
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        list = new ArrayList<>();
        String country = AssetsUtil.readCountryAssetsSDcard(this);
        // The empty ArrayList created just above is replaced here, so list ends up as whatever
        // praseJsonToList returns.
        list = GsonUtil.praseJsonToList(country, Country.class);

        // Sorting before the adapter is built keeps row positions, side-bar sections and the
        // indices used in onItemClickListener all in the same sorted order.
        Collections.sort(list, coutryComparator);

        //设置RecyclerView管理器
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        countryList.setLayoutManager(manager);

        adapter = new CountryAdapter(this, list);
        countryList.setAdapter(adapter);

        adapter.setOnItemListener(this);
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 点击国家地区列表
     */
    @Override
    public void onItemClickListener(View view, int position) {
        // position indexes the same sorted list the adapter shows;
        // JDCForgetPwdActivity.onCountryEvent is one receiver of this event.
        EventBus.getDefault().post(new CountryEvent(list.get(position)));
        finish();
    }
}
