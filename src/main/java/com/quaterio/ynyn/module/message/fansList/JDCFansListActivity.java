/*
 * Shows the logged-in user's fans in one list and a paged second list with an ad banner.
 * initComponent injects the presenter, initView builds both lists with their adapters, and
 * onResume resets paging, empties both lists and asks the presenter for the fans list and the
 * first page of the second list. The presenter answers through onDataLoad, noData, getRecordList
 * and reLogin. Load-more requests the page held in tpage, which getRecordList advances only after
 * a non-empty page arrives. Row click callbacks pass the row together with the backing list and
 * its adapter to the presenter.
 */
package com.quaterio.ynyn.module.message.fansList;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.bean.ConcernOrFansBean;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.module.friends.adapter.FansListAdapter;
import com.quaterio.ynyn.module.login.loginaty.JDCLoginActivity;
import com.quaterio.ynyn.module.user.adapter.FansAdapter;
import com.quaterio.ynyn.module.user.fans.fansList.JDCFansActivity;
import com.quaterio.ynyn.root.AbstractMvpActivity;
import com.quaterio.ynyn.utils.RxHelper;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxActivityTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 粉丝
 */
public class JDCFansListActivity extends AbstractMvpActivity<FansListActivityConstants.MvpView, FansListActivityConstants.MvpPresenter> implements FansListActivityConstants.MvpView, FansListAdapter.OnFansListClickListener, FansAdapter.OnFansClickListener, RxHelper {

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.fans_list)
    RecyclerView fansList;
    @BindView(R.id.layout_fans)
    RelativeLayout layoutFans;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tjfans_list)
    RecyclerView tjfansList;
    @BindView(R.id.layout_tjfans)
    RelativeLayout layoutTjfans;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.refresh_tjfans)
    SmartRefreshLayout refreshTjfans;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.layout)
    CustomAdView customAdView;
    /**
     * tpage is the next page to request, starting at 1; tsize is the page size, and a page shorter
     * than tsize is taken as the last one.
     */
    private int tpage=1,tsize=10;

    /**
     * The adapters hold these same list objects, so they are cleared and refilled in place rather
     * than reassigned.
     */
    private List<ConcernOrFansBean> list;
    private LinearLayoutManager fansManager;
    private FansAdapter  adapter;

    private List<FansBean> tjList;
    private LinearLayoutManager recordManager;
    private FansListAdapter  tjAdapter;

    public static void jumpTo(Context mContext) {
        Intent intent = new Intent(mContext, JDCFansListActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick({R.id.layout_back, R.id.ll_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.ll_all:
                JDCFansActivity.jumpTo(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponent() {
        // Must run before mPresenter is used; build() throws if either the app component or the
        // module is missing.
        DaggerFansListActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .fansListActivityModule(new FansListActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy while the view field is still set.
        customAdView.onRelease();
        super.onDestroy();
    }

    @Override
    public void onDataLoad(List<ConcernOrFansBean> list, boolean isReLogin) {
        // On null or empty input the empty layout is shown; old entries are not removed here, but
        // onResume already empties the list before each request.
        if(list!=null&&list.size()>0){
            layoutEmpty.setVisibility(View.GONE);
            layoutFans.setVisibility(View.VISIBLE);
           // clear plus addAll keeps the instance FansAdapter was built with, so
           // notifyDataSetChanged sees the new rows.
           this.list.clear();
           this.list.addAll(list);
            adapter.notifyDataSetChanged();
        }else{
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutFans.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRecordList(List<FansBean> list) {
        // A non-empty page is appended. Example with tsize 10: a page of 7 items calls
        // setNoMoreData(true) and ends paging, while a page of 10 keeps load-more enabled and
        // moves tpage from 1 to 2.
        if(fansList!=null&&list.size()>0){
            if(refreshTjfans!=null){
                refreshTjfans.finishLoadMore();
                if(list.size()<tsize){
                    refreshTjfans.setNoMoreData(true);
                }
            }
            layoutTjfans.setVisibility(View.VISIBLE);
            tjList.addAll(list);
            tpage++;
            tjAdapter.notifyDataSetChanged();
        }else if(layoutTjfans!=null){
            refreshTjfans.finishLoadMore();
        }
    }

    @Override
    public void reLogin() {
        RxActivityTool.skipActivity(this,JDCLoginActivity.class);
    }

    @Override
    public void noData() {
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutFans.setVisibility(View.GONE);

    }

    @Override
    public void initView() {
        super.initView();
        list=new ArrayList<>();
        fansManager=new LinearLayoutManager(JDCFansListActivity.this);
        fansList.setLayoutManager(fansManager);
        adapter=new FansAdapter(list ,JDCFansListActivity.this);
        adapter.setOnFansClickListener(this);
        fansList.setAdapter(adapter);

        tjList=new ArrayList<>();
        recordManager=new LinearLayoutManager(JDCFansListActivity.this);
        tjfansList.setLayoutManager(recordManager);
        tjAdapter=new FansListAdapter(JDCFansListActivity.this,tjList);
        tjAdapter.setOnFansListClickListener(this);
        tjfansList.setAdapter(tjAdapter);

        // Pull-down refresh is disabled; the lists are reloaded from onResume, and this layout
        // only pages forward.
        refreshTjfans.setEnableRefresh(false);
        initRefreshView(refreshTjfans);
        //异步加载广告
        customAdView.setOnAdLoadResult(loaded -> {
            if (imgBanner != null) {
                int status = imgBanner.getVisibility();
                int target = loaded ? View.GONE : View.VISIBLE;
                if (status != target) {
                    imgBanner.startAnimation(AnimationUtils.loadAnimation(this, loaded ? R.anim.alpha_out : R.anim.alpha_in));
                    imgBanner.setVisibility(target);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything is reset on each resume, so returning from another screen reloads from page 1
        // instead of appending duplicates; setNoMoreData(false) re-enables load-more after an
        // earlier last page.
        tpage=1;
        list.clear();
        tjList.clear();
        adapter.notifyDataSetChanged();
        tjAdapter.notifyDataSetChanged();
        refreshTjfans.setNoMoreData(false);
        mPresenter.getFansList(SharedPreferenceUtil.getLoginUser().getId(),"1","2");
        mPresenter.getRecordList(String.valueOf(tpage),String.valueOf(tsize));
        customAdView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        customAdView.onPause();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // Requests the page getRecordList advanced to after the previous successful load.
        mPresenter.getRecordList(String.valueOf(tpage),String.valueOf(tsize));
    }

    @Override
    public void addFriend(FansListAdapter.ViewHolder viewHolder, int position) {
        // The presenter receives the backing list and adapter so that it can update the tapped row
        // itself.
        mPresenter.setAddFriend(viewHolder,position,tjList,tjAdapter);
    }

    @Override
    public void addAttFriend(FansAdapter.ViewHolder viewHolder, int position) {
        mPresenter.setAddAttFriend(viewHolder,position,list,adapter);
    }
}
