/*
 * Shop tab fragment whose header shows the title 商城 without a back control, plus a button that
 * opens the shop web page activity.
 */
package com.quaterio.ynyn.module.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.base.BaseFragment;

public class ShoppingFragment extends BaseFragment {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bt_shop)
    Button btShop;
    @BindView(R.id.ll_global)
    LinearLayout linearLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }


    @Override
    protected void initEventAndData() {
        // Hides the back control in the header, so the header shows only the title.
        back.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
        title.setText("商城");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @OnClick(R.id.bt_shop)
    public void onViewClicked() {
        // If the fragment is detached, getActivity() returns null and jumpTo does nothing.
        JDCShopWepViewActivity.jumpTo(getActivity());
    }
}
