/*
 * Draws each PlusPriceBean as a price card in the item_more_price layout through
 * BaseQuickAdapter's convert callback. A checked card gets the focus and yellow backgrounds, and a
 * hot card shows its tag image. Each card shows the discounted price and the struck-through
 * original price, both prefixed with ¥, plus a contribution line. A discount line appears only
 * when the discount is positive.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.bean.PlusPriceBean;

public class MoreComboPriceAdapter  extends BaseQuickAdapter<PlusPriceBean, BaseViewHolder> {

    public MoreComboPriceAdapter() {
        super(R.layout.item_more_price);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlusPriceBean item) {
        // Both branches set every background because recycled views keep the look of the item they
        // showed before.
        if(item.isChecked()) {
            helper.getView(R.id.layout).setBackgroundResource(R.drawable.more_price_focus_shape);
            helper.getView(R.id.btn).setBackgroundResource(R.drawable.plus_price_bg_yellow_shape);

        } else {
            helper.getView(R.id.layout).setBackgroundResource(R.drawable.more_price_shape);
            helper.getView(R.id.btn).setBackgroundResource(R.drawable.plus_price_bg_gray_shape);
        }

        if(item.isHot()) {
            helper.getView(R.id.img_tag).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space in the layout, so cards with and without the tag
            // line up the same way.
            helper.getView(R.id.img_tag).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tv_type,item.getCardName());
        helper.setText(R.id.tv_price,"¥" + item.getDiscountPrice());
        helper.setText(R.id.tv_old_price,"¥" + item.getPrice());
        ((TextView)helper.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.contribution,String.format("贡献度:%s",item.getHandselReward()));
        // A discount of 0 or less hides the line with GONE, so it takes no space; a value of 8,
        // for example, shows "折扣:8".
        if(item.getHandsetDiscount()>0){
            helper.getView(R.id.discount).setVisibility(View.VISIBLE);
            helper.setText(R.id.discount,String.format("折扣:%s",item.getHandsetDiscount()));
        }else{
            helper.getView(R.id.discount).setVisibility(View.GONE);
        }


    }
}
