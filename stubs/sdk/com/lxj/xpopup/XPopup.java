// Stand-in for the XPopup library's XPopup.Builder: shows a custom bottom popup in the activity's
// content view, or a centred list as an AlertDialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean moveUpToKeyboard = true;
        private int maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            this.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public BottomPopupView asCustom(BottomPopupView popupView) {
            return popupView;
        }

        /** A list dialog; picking an entry closes it and reports the entry. */
        public AlertDialog asCenterList(String title, String[] data, OnSelectListener listener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setItems(data, (dialog, which) -> listener.onSelect(which, data[which]));
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            return builder.create();
        }
    }
}
