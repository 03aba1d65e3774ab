package com.quaterio.ynyn.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.quaterio.ynyn.R;

/**
 * 奖励弹框: shows one reward message, its description and the points it brought. It shows as soon
 * as it is created, and its button closes it.
 */
public class PrizeDialog extends Dialog {

    public PrizeDialog(Activity context, String typeDesc, String points) {
        super(context);
        setContentView(R.layout.dialog_prize);
        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvPoints = findViewById(R.id.tv_points);
        tvDesc.setText(typeDesc);
        tvPoints.setText(String.format("+%s贡献度", points));
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
        show();
    }
}
