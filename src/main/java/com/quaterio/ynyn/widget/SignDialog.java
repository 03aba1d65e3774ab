/*
 * Shows a sign-in dialog built from a SignBean and sends sign-in and repair requests through
 * SignPresentImpl, which reports back through addSign, onError and disMissView. With state 1, the
 * user must tick all four check boxes to send a normal sign-in. With any other state, the dialog
 * shows either a message or the sign list, and closes itself after 3 seconds. show() must run
 * before any presenter callback, because it creates the dialog and finds the views that addSign
 * updates. release() drops the dialog, presenter, callback and context, so show() cannot be used
 * after it.
 */
package com.quaterio.ynyn.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.adapter.SignInAdapter;
import com.quaterio.ynyn.app.MyLog;
import com.quaterio.ynyn.bean.SignBean;
import com.quaterio.ynyn.http.impl.SignPresentImpl;
import com.quaterio.ynyn.http.iview.SignView;
import com.quaterio.ynyn.module.user.bindTmg.JDCBindTMGActivity;
import com.quaterio.ynyn.utils.MineToast;
import com.quaterio.ynyn.utils.ScheduledExecutorServiceHelper;
import com.quaterio.ynyn.view.LoadingStatusView;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxTool;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 签到弹框
 *
 */
public class SignDialog implements SignView, LoadingStatusView, SignInAdapter.OnRepairClickListener {

    /**
     * These views are found in show() and stay null until then.
     */
    private TextView tvNotice, tvInfo, tv_repair_num;

    private SignPresentImpl signPresent;

    private SignInAdapter adapter;

    private LinearLayout layoutSignList, layoutSignInfo, layout_sign;

    /**
     * This list is shared with the adapter, so it is cleared and refilled in place, never
     * replaced, and the adapter sees the new rows.
     */
    private List<SignBean.SignlistBean> list;

    private RecyclerView recyclerView;

    /**
     * Replaced by each successful addSign, so onDismiss decides on the callback from the latest
     * server state.
     */
    private SignBean sign;

    /**
     * Counts how many of the four check boxes are ticked, from 0 to 4.
     */
    private int times = 0;

    public SignDialog(Activity context, SignBean sign, Callback callback) {
        this.context = context;
        this.sign = sign;
        this.mCallback = callback;
        signPresent = new SignPresentImpl(this);
        list = new ArrayList<>();
    }

    private AlertDialog dialog;
    private Activity context;
    private Callback mCallback;

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        // Without a window, show() returns before any view lookup, so the view fields stay null.
        if (window == null) {
            return;
        }
        times = 0;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        // The layout is set after show(), once the dialog exists, and every view below is looked
        // up from it.
        dialog.setContentView(R.layout.dialog_sign_in);
        LinearLayout layoutClose = dialog.findViewById(R.id.layout_close);
        layoutSignInfo = dialog.findViewById(R.id.layout_sign_info);
        layoutSignList = dialog.findViewById(R.id.layout_sign_list);
        tvNotice = dialog.findViewById(R.id.tv_notice);
        tvInfo = dialog.findViewById(R.id.tv_info);
        TextView tvBindTmg = dialog.findViewById(R.id.tv_bind_tmg);
        CheckBox check1 = dialog.findViewById(R.id.check1);
        CheckBox check2 = dialog.findViewById(R.id.check2);
        CheckBox check3 = dialog.findViewById(R.id.check3);
        CheckBox check4 = dialog.findViewById(R.id.check4);
        layout_sign = dialog.findViewById(R.id.layout_sign);
        tv_repair_num = dialog.findViewById(R.id.tv_repair_num);
        if (sign.getState() == 1) {
            tvNotice.setText("连续签到有更多惊喜哦");
            layout_sign.setVisibility(View.VISIBLE);
            tv_repair_num.setVisibility(View.GONE);
        } else {
            // Type "1" shows only the message text; any other type shows the list and today's
            // contribution, for example 5 gives "您今日已领取5点贡献度".
            if ("1".equals(sign.getType())) {
                layoutSignList.setVisibility(View.GONE);
                layoutSignInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(sign.getMsg_info());
            } else {
                layoutSignList.setVisibility(View.VISIBLE);
                layoutSignInfo.setVisibility(View.GONE);
                tvNotice.setText(MessageFormat.format("您今日已领取{0}点贡献度", sign.getConnum()));
                layout_sign.setVisibility(View.GONE);
            }
        }

        recyclerView = dialog.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        list.clear();
        list.addAll(sign.getSignlist());
        adapter = new SignInAdapter(context, list);
        adapter.setOnRepairClickListener(this);
        recyclerView.setAdapter(adapter);
        // Any state other than 1 has nothing left to tick, so the dialog closes by itself after
        // 3000 ms.
        if (sign.getState() != 1) {
            cancel();
        }

        // The close button goes through onDismiss, so the callback rule applies there too.
        layoutClose.setOnClickListener(v -> onDismiss());

        // 四个选框全部勾选后发起签到
        check1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each box adds or removes one from the shared counter, and sign-in fires on reaching
            // 4: ticking boxes 1, 2 and 3 gives 3, then box 4 gives 4 and goSign runs. Unticking
            // one box and ticking it again goes 4, 3, 4 and fires goSign again.
            if (isChecked) {
                times++;
                if (times == 4) {
                    goSign();
                }
            } else {
                times--;
            }
        });

        check2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                times++;
                if (times == 4) {
                    goSign();
                }
            } else {
                times--;
            }
        });

        check3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                times++;
                if (times == 4) {
                    goSign();
                }
            } else {
                times--;
            }
        });

        check4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                times++;
                if (times == 4) {
                    goSign();
                }
            } else {
                times--;
            }
        });

        tvBindTmg.setOnClickListener(v -> {
            RxActivityTool.skipActivity(context, JDCBindTMGActivity.class);
        });

    }

    /**
     * Reached only from the four check boxes.
     */
    private void goSign() {
        // 当做正常签到
        signPresent.addSign(0);
    }

    @Override
    public void onRepairClick(int position) {
        MyLog.i("sign", "本次为补签");
        signPresent.addSign(position);
    }

    @Override
    public void addSign(SignBean s, int position) {
        // The server result replaces the bean, so the checks below and later in onDismiss use the
        // new type and state.
        sign = s;
        MineToast.info("签到成功");
        list.clear();
        list.addAll(sign.getSignlist());
        MyLog.i("sign", "还剩{0}张补签卡" + sign.getRepair_card_num());
        // Type "1" keeps the dialog open with the message; any other type refreshes the list and
        // schedules an automatic close.
        if ("1".equals(sign.getType())) {
            layoutSignList.setVisibility(View.GONE);
            layoutSignInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(sign.getMsg_info());
        } else {
            layoutSignList.setVisibility(View.VISIBLE);
            layoutSignInfo.setVisibility(View.GONE);
            layout_sign.setVisibility(View.GONE);
            tvNotice.setText(MessageFormat.format("您今日已领取{0}点贡献度", sign.getConnum()));
            adapter.notifyDataSetChanged();
            // 3秒自动关闭
            dismissDelay();
        }

    }

    /**
     * Waits on the shared scheduled executor, then closes on the main thread; 3 * 1000 ms is 3 seconds.
     */
    private void dismissDelay() {
        // This timer is never cancelled, so it can fire after the dialog has already closed; the
        // isShowing check in onDismiss makes that late call do nothing.
        ScheduledExecutorServiceHelper.getScheduledExecutorService().schedule(() -> new Handler(Looper.getMainLooper()).post(this::onDismiss), 3 * 1000, TimeUnit.MILLISECONDS);
    }

    public void onDismiss() {
        // Only a showing dialog is closed, so the close button, both timers and disMissView
        // together dismiss it once, and nothing happens after release sets the dialog to null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The callback fires only for state 0 with type "0": such a bean notifies the
            // callback, while type "1" or state 1 closes silently.
            if (mCallback != null && sign.getState() == 0 && "0".equals(sign.getType())) {
                mCallback.signDialogDismiss();
            }
        }
    }

    @Override
    public void onError(String msg) {
        // The server message is not shown; the user always sees the same fixed failure toast.
        MineToast.error("签到失败");
    }

    private void cancel() {
        RxTool.delayToDo(3000, this::onDismiss);
    }

    @Override
    public void disMissView() {
        // A close requested by the presenter follows the same rules as the close button.
        onDismiss();
    }

    public interface Callback {
        void signDialogDismiss();
    }

    public void release() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Setting the field to null makes any pending delayed close do nothing.
            dialog = null;
        }
        if (signPresent != null) {
            signPresent.release();
        }
        mCallback = null;
        context = null;
    }

}
