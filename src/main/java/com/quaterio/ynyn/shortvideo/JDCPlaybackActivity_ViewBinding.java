/*
 * The constructor fills thirteen view fields by id, then attaches nine debouncing click listeners
 * that all forward to the single onViewClicked, which gets the clicked view as its argument. The
 * checkbox forwards only its new state. Every listener-bearing view is also kept in a view_ field
 * so unbind can detach it, and tv_add_goods is the one view that is both a field and a click
 * source.
 */
package com.quaterio.ynyn.shortvideo;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

/**
 * Binds the publish screen's views onto the activity fields, routes the clicks of the back, draft,
 * friend, tag, location and goods views to onViewClicked and the save-to-album box to onChecked.
 * unbind undoes all of it.
 */
public class JDCPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the flag that stops a second unbind.
   */
  private JDCPlaybackActivity target;
  /**
   * Listener holders; they exist only so unbind can remove what the constructor attached.
   */
  private View view_back;
  private View view_layoutDraft;
  private View view_layoutFriend;
  private View view_layoutTag;
  private View view_layoutLocation;
  private View view_tvAddGoods;
  private View view_ivClose;
  private View view_ivAddGoods;
  private View view_clGoods;
  private View view_checkbox;

  public JDCPlaybackActivity_ViewBinding(JDCPlaybackActivity target) {
    // Looks up ids across the whole window, so a required id missing from the layout fails here
    // rather than later as a null field.
    this(target, target.getWindow().getDecorView());
  }

  public JDCPlaybackActivity_ViewBinding(final JDCPlaybackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the id exists and that the view has the given class; the quoted
    // text only feeds the error message.
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tagRecycle = Utils.findRequiredViewAsType(source, R.id.tag_recycle, "field 'tagRecycle'", RecyclerView.class);
    target.locationRecycle = Utils.findRequiredViewAsType(source, R.id.location_recycle, "field 'locationRecycle'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    // Typed as plain View, so any widget kind at group_goods and group_add is accepted.
    target.groupGoods = Utils.findRequiredViewAsType(source, R.id.group_goods, "field 'groupGoods'", View.class);
    target.groupAdd = Utils.findRequiredViewAsType(source, R.id.group_add, "field 'groupAdd'", View.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been fully
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_draft, "method 'onViewClicked'");
    view_layoutDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friend, "method 'onViewClicked'");
    view_layoutFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tag, "method 'onViewClicked'");
    view_layoutTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onViewClicked'");
    view_layoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One lookup serves both the field and the click, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
    // castView throws if the view at tv_add_goods is not a TextView.
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    view_tvAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view_ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_goods, "method 'onViewClicked'");
    view_ivAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_goods, "method 'onViewClicked'");
    view_clGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View and cast to CompoundButton here and in unbind, so this id must point at
    // a CompoundButton or binding fails with ClassCastException.
    view = Utils.findRequiredView(source, R.id.checkbox, "method 'onChecked'");
    view_checkbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the listener also fires when code calls
        // setChecked with a different state.
        target.onChecked(p1);
      }
    });
  }

  @Override
  public void unbind() {
    JDCPlaybackActivity target = this.target;
    // One-shot: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the saved local, since this.target is already null.
    target.imgThumb = null;
    target.etTitle = null;
    target.tagRecycle = null;
    target.locationRecycle = null;
    target.tvLocation = null;
    target.tvTopic = null;
    target.ivGoods = null;
    target.groupGoods = null;
    target.groupAdd = null;
    target.tvAddGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.tvGoodsPrice = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    view_back.setOnClickListener(null);
    view_back = null;
    view_layoutDraft.setOnClickListener(null);
    view_layoutDraft = null;
    view_layoutFriend.setOnClickListener(null);
    view_layoutFriend = null;
    view_layoutTag.setOnClickListener(null);
    view_layoutTag = null;
    view_layoutLocation.setOnClickListener(null);
    view_layoutLocation = null;
    view_tvAddGoods.setOnClickListener(null);
    view_tvAddGoods = null;
    view_ivClose.setOnClickListener(null);
    view_ivClose = null;
    view_ivAddGoods.setOnClickListener(null);
    view_ivAddGoods = null;
    view_clGoods.setOnClickListener(null);
    view_clGoods = null;
    ((CompoundButton) view_checkbox).setOnCheckedChangeListener(null);
    view_checkbox = null;
  }
}
