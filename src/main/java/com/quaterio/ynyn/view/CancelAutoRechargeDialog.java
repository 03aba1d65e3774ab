/*
 * Shows a dialog about cancelling automatic renewal, filled from the logged-in user's saved
 * profile: nickname, ID number, avatar and a level badge. Building the dialog lays out the views,
 * wires throttled click handlers and shows it. dismiss first ends those click subscriptions
 * through RxLifeCycleManager, then closes the dialog.
 */
package com.quaterio.ynyn.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.RxLifeCycleManager;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;

import java.util.concurrent.TimeUnit;

/**
 * @description :
 * 取消自动续费
 */
public class CancelAutoRechargeDialog extends Dialog implements RxLifeCycleManager {
    private Context context;
    private ImageView imgUser, imgVipType, imgLevelType, imgType;
    private TextView tvName, tvIdNumber, tvTypeName, tvTypeMoney, tvTypeTime, tvCancel, tvCancelRecharge;

    /**
     * The context should be an Activity so the dialog can be shown. Creating the dialog sets its own
     * window background to transparent, builds the views and shows the dialog at once.
     */
    public CancelAutoRechargeDialog(Context context) {
        super(context);
        this.context = context;
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }


    private void initView() {
        setContentView(R.layout.dialog_cancel_recharge);
        imgUser = findViewById(R.id.img_user);
        imgVipType = findViewById(R.id.img_vip_type);
        imgLevelType = findViewById(R.id.img_level_type);
        imgType = findViewById(R.id.img_type);
        tvName = findViewById(R.id.tv_name);
        tvIdNumber = findViewById(R.id.tv_id_number);
        tvTypeName = findViewById(R.id.tv_type_name);
        tvTypeMoney = findViewById(R.id.tv_type_money);
        tvTypeTime = findViewById(R.id.tv_type_time);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancelRecharge = findViewById(R.id.tv_cancel_recharge);
        initListener();

        // The saved login user is used without a null check, so a user must be logged in before
        // this dialog is created.
        UserBean user = SharedPreferenceUtil.getLoginUser();
        tvName.setText(user.getNickName());
        tvIdNumber.setText("ID:" + user.getId_number());
        GlideUtil.addImage(context, user.getImage(), imgUser, R.mipmap.user_default);
        // Level type 0 shows the BB badge and 1 shows the YX badge. Any other value leaves the
        // image the layout defines.
        switch (user.getLevel_type()) {
            case 0://标签:BB
                imgLevelType.setImageResource(R.mipmap.icon_bb);
                break;
            case 1://标签:YX
                imgLevelType.setImageResource(R.mipmap.icon_yx);
                break;
        }
        show();
    }

    /**
     * 点击事件
     */
    private void initListener() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap acts
        // once. Each subscription goes through bindRxLifeCycle so that dismiss can end it.
        bindRxLifeCycle(RxView.clicks(tvCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    this.dismiss();
                }));

        bindRxLifeCycle(RxView.clicks(tvCancelRecharge)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    this.dismiss();
                }));

    }


    @Override
    public void show() {
        super.show();
    }


    @Override
    public void dismiss() {
        // Ending the subscriptions before closing means the click streams no longer hold on to
        // this dialog.
        finishAllRxLifeCycle();
        super.dismiss();
    }
}
