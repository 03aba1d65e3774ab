/*
 * Connects a ShoppingFragment to a root view supplied by the caller. It fills the back, title,
 * btShop and linearLayout fields and sends clicks on bt_shop to onViewClicked. There is no
 * one-argument constructor, so the root view must always be passed in. unbind clears every field
 * and the listener.
 */
package com.quaterio.ynyn.module.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  private View view7f0900d9;

  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // bt_shop is looked up once and used both for the btShop field and for the click listener;
    // that view is kept in a field so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_shop, "field 'btShop' and method 'onViewClicked'");
    target.btShop = Utils.castView(view, R.id.bt_shop, "field 'btShop'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_global, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of detaching the listener again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.btShop = null;
    target.linearLayout = null;

    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
