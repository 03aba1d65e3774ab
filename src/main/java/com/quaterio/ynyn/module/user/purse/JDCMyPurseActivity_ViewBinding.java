/*
 * Butter Knife binding for the purse activity. The constructor finds every annotated view in the
 * given root, fills the six fields, and attaches click listeners that send back and invite taps to
 * onViewClicked. unbind reverses all of this.
 */
package com.quaterio.ynyn.module.user.purse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ad.CustomAdView;

public class JDCMyPurseActivity_ViewBinding implements Unbinder {
  private JDCMyPurseActivity target;

  private View view_back;

  private View view_tv_invite;

  public JDCMyPurseActivity_ViewBinding(JDCMyPurseActivity target) {
    // With no root given, the search runs over the window's decor view, so the layout must already
    // be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public JDCMyPurseActivity_ViewBinding(final JDCMyPurseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvPersonPoints = Utils.findRequiredViewAsType(source, R.id.tv_person_points, "field 'tvPersonPoints'", TextView.class);
    target.tvTeamPoints = Utils.findRequiredViewAsType(source, R.id.tv_team_points, "field 'tvTeamPoints'", TextView.class);
    target.bnPurseAdvert = Utils.findRequiredViewAsType(source, R.id.bn_purse_advert, "field 'bnPurseAdvert'", BGABanner.class);
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'customAdView'", CustomAdView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The view is kept in a field so unbind can detach its listener later.
    view_back = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    view_tv_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCMyPurseActivity target = this.target;
    // After the first unbind the target is null, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvTotalPoints = null;
    target.tvPersonPoints = null;
    target.tvTeamPoints = null;
    target.bnPurseAdvert = null;
    target.customAdView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view_back.setOnClickListener(null);
    view_back = null;
    view_tv_invite.setOnClickListener(null);
    view_tv_invite = null;
  }
}
