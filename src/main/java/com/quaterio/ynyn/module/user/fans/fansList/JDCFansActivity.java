/*
 * Opens the logged-in user's follower list. initView puts the user from SharedPreferenceUtil and
 * type 0 into the arguments of a new FansFragment and places the fragment in fl_container. The
 * back layout finishes the activity.
 */
package com.quaterio.ynyn.module.user.fans.fansList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.FansAttention.Fans.FansFragment;
import com.quaterio.ynyn.root.AbstractActivity;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

/**
 * 全部粉丝：登录用户的粉丝列表（FansFragment，可回关、移除粉丝）
 */
public class JDCFansActivity extends AbstractActivity {

    public static void jumpTo(Context mContext) {
        Intent intent = new Intent(mContext, JDCFansActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_all;
    }

    @Override
    protected boolean isShowTitle() {
        return false;
    }

    @Override
    protected void initView() {
        // The arguments are attached before the transaction is committed, so the fragment already
        // has them when it is created.
        Bundle bundle = new Bundle();
        bundle.putSerializable("userBean", SharedPreferenceUtil.getLoginUser());
        bundle.putInt("type", 0);
        FansFragment fansFragment = new FansFragment();
        fansFragment.setArguments(bundle);
        // replace removes whatever fragment fl_container already holds. commit() runs the change
        // asynchronously, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fansFragment).commit();
    }

    @OnClick(R.id.layout_back)
    public void onViewClicked() {
        finish();
    }
}
