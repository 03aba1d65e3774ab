package com.quaterio.ynyn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.quaterio.ynyn.R;

/**
 * Bottom dialog that lets the user take a photo or pick one from the gallery. It shows as soon as
 * it is created; the chosen source goes to the CallBack and the dialog closes.
 */
public class ChoosePicDialog extends Dialog {

    public ChoosePicDialog(Context context, CallBack callBack) {
        super(context);
        setContentView(R.layout.dialog_choose_pic);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_camera).setOnClickListener(v -> {
            dismiss();
            callBack.openCamera();
        });
        findViewById(R.id.tv_album).setOnClickListener(v -> {
            dismiss();
            callBack.openPic();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        show();
    }

    public interface CallBack {
        /**
         * 打开相册
         */
        void openPic();

        /**
         * 打开相机
         */
        void openCamera();
    }
}
