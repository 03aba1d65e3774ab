/*
 * Connects the activity's annotated fields to views in its layout by id, failing at once if a
 * required view is missing or has the wrong type. Clicks on the back button and on ll_all are
 * routed to onViewClicked through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind clears every field and removes both listeners; it works once, and a second
 * call throws.
 */
package com.quaterio.ynyn.module.message.fansList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ad.CustomAdView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDCFansListActivity_ViewBinding implements Unbinder {
  private JDCFansListActivity target;

  private View viewLlAll;

  private View viewLayoutBack;

  public JDCFansListActivity_ViewBinding(JDCFansListActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JDCFansListActivity_ViewBinding(final JDCFansListActivity target, View source) {
    this.target = target;

    View view;
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.fansList = Utils.findRequiredViewAsType(source, R.id.fans_list, "field 'fansList'", RecyclerView.class);
    target.layoutFans = Utils.findRequiredViewAsType(source, R.id.layout_fans, "field 'layoutFans'", RelativeLayout.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tjfansList = Utils.findRequiredViewAsType(source, R.id.tjfans_list, "field 'tjfansList'", RecyclerView.class);
    target.layoutTjfans = Utils.findRequiredViewAsType(source, R.id.layout_tjfans, "field 'layoutTjfans'", RelativeLayout.class);
    // ll_all is looked up once, serving both as a field and a click target, and is kept in
    // viewLlAll so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    viewLlAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshTjfans = Utils.findRequiredViewAsType(source, R.id.refresh_tjfans, "field 'refreshTjfans'", SmartRefreshLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.layout, "field 'customAdView'", CustomAdView.class);
    // The back button has a click handler but no field, so viewLayoutBack is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCFansListActivity target = this.target;
    // A null target marks bindings already cleared, which is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.fansList = null;
    target.layoutFans = null;
    target.tvRecord = null;
    target.tjfansList = null;
    target.layoutTjfans = null;
    target.llAll = null;
    target.refreshTjfans = null;
    target.imgBanner = null;
    target.customAdView = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
  }
}
