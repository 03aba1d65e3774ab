/*
 * Renders the same fan row layout as HomeConcernFansAdapter through BaseQuickAdapter. It reads the
 * logged-in user's id once, at construction, to hide the follow button on the user's own row.
 * Clicks on the row and on the button are registered as child clicks, so the adapter's child-click
 * listener receives them and this class sets no handlers.
 */
package com.quaterio.ynyn.module.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.FansBean;
import com.quaterio.ynyn.bean.UserBean;
import com.quaterio.ynyn.utils.GlideUtil;
import com.quaterio.ynyn.utils.SharedPreferenceUtil;
import com.quaterio.ynyn.view.ClickCheckBox;

public class SubjectFansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    private String mineId;

    public SubjectFansAdapter() {
        super(R.layout.item_concern);
        // Read once; a login change after construction has no effect until a new adapter is made.
        UserBean loginUser = SharedPreferenceUtil.getLoginUser();
        if (loginUser != null) {
            this.mineId = loginUser.getId();
        } else {
            // An empty id means the equals check below needs no null guard when nobody is logged
            // in.
            this.mineId = "";
        }
        addChildClickViewIds(R.id.concat_item, R.id.btn_concern);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull FansBean fansBean) {
        String userAvatar = fansBean.getUserAvatar();
        ImageView imageView = helper.getView(R.id.img);
        GlideUtil.addImage(getContext(), userAvatar, imageView, R.mipmap.user_default);

        helper.setText(R.id.tv_name, fansBean.getNick_name());
        helper.setText(R.id.tv_fans_id, "ID:" + fansBean.getId_number());
        helper.setText(R.id.tv_fans_number, "粉丝:" + fansBean.getFans_number());

        if (mineId.equals("" + fansBean.getId())) {
            helper.setVisible(R.id.btn_concern, false);
        } else {
            helper.setVisible(R.id.btn_concern, true);

            ClickCheckBox btnConcern = helper.getView(R.id.btn_concern);
            // Same flag mapping as HomeConcernFansAdapter: 0 checked with the notice text, 1 and 2
            // unchecked with the followed or other-notice text.
            switch (fansBean.getFlag()) {
                case "0":// 待通知
                    btnConcern.setChecked(true);
                    btnConcern.setText(R.string.fans_btn_notice);
                    break;
                case "1":// 已关注
                    btnConcern.setChecked(false);
                    btnConcern.setText(R.string.fans_btn_followed);
                    break;
                case "2":// 其它人的
                    btnConcern.setChecked(false);
                    btnConcern.setText(R.string.fans_btn_other_notice);
                    break;
            }
        }


    }
}
