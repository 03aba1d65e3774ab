/*
 * Connects the twelve view fields of JDCGoodsActivity to their layout views by id and clears them
 * again in unbind, following ButterKnife's Unbinder contract. Each lookup throws with a message
 * naming the field if the id is absent, so the layout must contain every id.
 */
package com.quaterio.ynyn.module.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.CustomPlayerView;

public class JDCGoodsActivity_ViewBinding implements Unbinder {
  private JDCGoodsActivity target;

  @UiThread
  public JDCGoodsActivity_ViewBinding(JDCGoodsActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDCGoodsActivity_ViewBinding(JDCGoodsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.tvSearch = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.clGoods = Utils.findRequiredView(source, R.id.cl_goods, "field 'clGoods'");
    // The AsType variant also checks the view's class, so a change of widget type in the layout
    // fails here rather than at first use.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvAddGoods = Utils.findRequiredView(source, R.id.tv_goods_add, "field 'tvAddGoods'");
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomPlayerView.class);
    target.ivFullScreen = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen'");
    target.edtGoodsUrl = Utils.findRequiredViewAsType(source, R.id.edt_goods_url, "field 'edtGoodsUrl'", EditText.class);
    target.tvJumpMall = Utils.findRequiredView(source, R.id.tv_jump_mall, "field 'tvJumpMall'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JDCGoodsActivity target = this.target;
    // A second unbind throws; target is nulled first so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected, and any later access through the activity
    // finds null.
    target.ivBack = null;
    target.tvSearch = null;
    target.clGoods = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;
    target.tvAddGoods = null;
    target.videoView = null;
    target.ivFullScreen = null;
    target.edtGoodsUrl = null;
    target.tvJumpMall = null;
  }
}
