/*
 * Binds the share activity's title text and share image to their fields. Clicks on the back,
 * WeChat and circle views all go to the activity's one onViewClicked handler, which tells them
 * apart by the clicked view. The one-argument constructor looks views up in the window's decor
 * view. unbind clears the fields and listeners and throws on a second call.
 */
package com.quaterio.ynyn.module.user.singShare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCSingShareActivity_ViewBinding implements Unbinder {
  private JDCSingShareActivity target;

  private View backView;

  private View tvWechatView;

  private View tvCircleView;

  public JDCSingShareActivity_ViewBinding(JDCSingShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCSingShareActivity_ViewBinding(final JDCSingShareActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "method 'onViewClicked'");
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCSingShareActivity target = this.target;
    // Clearing target first makes a second unbind throw, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgShare = null;

    // The three views are kept in fields only so their listeners can be removed here.
    backView.setOnClickListener(null);
    backView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;
  }
}
