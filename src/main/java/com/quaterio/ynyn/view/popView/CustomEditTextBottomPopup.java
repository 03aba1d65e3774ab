/*
 * Bottom-anchored popup with one text field for writing a comment, prefilled with the given
 * content. show opens it, focuses the field and asks for the soft keyboard. The keyboard's send
 * action passes non-empty text to onSend. Each later dismissal with non-empty text reports it
 * through onSave, so setCallback must run first.
 */
package com.quaterio.ynyn.view.popView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.utils.MineToast;

public class CustomEditTextBottomPopup extends PopupWindow {

    private EditText et;
    private Activity context;


    public interface Callback{
        void onSave(String content ,boolean isSave);

        void onSend(String info);
    }
    private Callback callback;
    /**
     * Cleared only by the send action, so the onSave call made from dismiss can tell a send apart
     * from a plain close.
     */
    private boolean isSave = true;
    /**
     * Set after the first keyboard request, so the layout listener asks for the keyboard at most
     * once per instance.
     */
    private boolean showKeyboard = false;
    /**
     * The context is cast to Activity, so any other Context throws ClassCastException here.
     */
    CustomEditTextBottomPopup(Context context , String content){
        super(context);
        this.context = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.custom_edittext_bottom_popup,null);
        et = view.findViewById(R.id.et_info);
        et.setText(content);
        et.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send IME action is handled; empty text shows a toast and leaves the popup
            // open.
            if(actionId == EditorInfo.IME_ACTION_SEND){
                String info = et.getText().toString();
                if (!info.isEmpty()){
                    // Must be cleared before dismiss below, which reads it when calling onSave.
                    isSave = false;
                    hideInput();
                    callback.onSend(info);
                    this.dismiss();
                }else {
                    MineToast.info("请输入评论内容");
                }
            }
            return false;
        });
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.custom_pop_window_ani);
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }



    private void showInput(){
        // The request waits for a layout pass, when the field is attached inside the shown window.
        et.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if ((inputManager != null) && !showKeyboard) {
                inputManager.showSoftInput(et, 0);
                showKeyboard = true;
            }
        });
    }

    private void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if ((inputManager != null) && inputManager.isActive()) {
            if (et == null) {
                return;
            }
            inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    public void show(View view){
        // Focusable is set before showing so the window can take keyboard input; ADJUST_RESIZE
        // keeps it above the soft keyboard.
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.showAtLocation(view , Gravity.BOTTOM , 0 ,0);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        showInput();
        et.requestFocus();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is gone, and empty text skips onSave. For example, sending "hi"
        // leaves the text in the field, so this then calls onSave("hi", false).
        String info = et.getText().toString();
        if (!info.isEmpty()){
            callback.onSave(info , isSave);
        }
    }
}
