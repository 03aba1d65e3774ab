/*
 * Centered popup that lists text items, one row each, through an adapter built once in the
 * constructor. show swaps in a new list and displays the window over the given parent. The cancel
 * view closes it.
 */
package com.quaterio.ynyn.view.popView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.utils.RxHelper;

import java.util.List;

public class RewardReasonPopupWindow extends PopupWindow implements RxHelper {

    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    public RewardReasonPopupWindow(final Activity activity) {
        super(activity);
        ViewGroup menuView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating against the decor view with attachToRoot false gives the root layout params
        // without adding it to the window.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_reward_reason, menuView, false);
        setContentView(view);

        RecyclerView rcvMain = view.findViewById(R.id.rcv_main);

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_reward_reason) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        rcvMain.setAdapter(adapter);
        rcvMain.setLayoutManager(new LinearLayoutManager(activity));

        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            RewardReasonPopupWindow.this.dismiss();
        });

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets taps outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.custom_pop_window_ani);
        setOutsideTouchable(true);
    }

    public void show(View parent, List<String> dataList) {
        // setList replaces the adapter's whole data set, so an empty list shows no rows.
        adapter.setList(dataList);
        adapter.notifyDataSetChanged();

        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
