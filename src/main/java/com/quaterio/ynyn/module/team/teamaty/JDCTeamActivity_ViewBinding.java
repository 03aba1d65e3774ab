/*
 * Binds the team screen's six views into the activity's fields and sets the back layout's click to
 * call onClickedView, and unbind undoes both. The one-argument constructor searches the whole
 * window, while the two-argument one searches any view it is given.
 */
package com.quaterio.ynyn.module.team.teamaty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

/**
 * Butter Knife binding for the team screen: the six shown views and the back click.
 */
public class JDCTeamActivity_ViewBinding implements Unbinder {
  private JDCTeamActivity target;

  private View viewLayoutTopBack;

  public JDCTeamActivity_ViewBinding(JDCTeamActivity target) {
    // The window's decor view is the root of the whole screen, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public JDCTeamActivity_ViewBinding(final JDCTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so a layout mismatch
    // fails at bind time rather than later on a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRecommenderHead = Utils.findRequiredViewAsType(source, R.id.img_recommender_head, "field 'imgRecommenderHead'", ImageView.class);
    target.tvRecommenderName = Utils.findRequiredViewAsType(source, R.id.tv_recommender_name, "field 'tvRecommenderName'", TextView.class);
    target.tvRecommenderId = Utils.findRequiredViewAsType(source, R.id.tv_recommender_id, "field 'tvRecommenderId'", TextView.class);
    target.tvTeamMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_member_number, "field 'tvTeamMemberNumber'", TextView.class);
    target.tvDirectNumber = Utils.findRequiredViewAsType(source, R.id.tv_direct_number, "field 'tvDirectNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_top_back, "method 'onClickedView'");
    // Kept so unbind can remove the listener from the same view.
    viewLayoutTopBack = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so one burst of taps
    // on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCTeamActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgRecommenderHead = null;
    target.tvRecommenderName = null;
    target.tvRecommenderId = null;
    target.tvTeamMemberNumber = null;
    target.tvDirectNumber = null;

    // The anonymous listener captured target, so removing it drops the view's last hold on the
    // activity.
    viewLayoutTopBack.setOnClickListener(null);
    viewLayoutTopBack = null;
  }
}
