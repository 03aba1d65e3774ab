/*
 * Connects a HeadViewHolder to the views in its header row and later releases them. The
 * constructor looks up seven views by id in the source view, casts each one to its widget type and
 * stores it in the holder's fields. unbind clears those fields and the stored target.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class UserTodayScoreAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private UserTodayScoreAdapter.HeadViewHolder target;

  public UserTodayScoreAdapter$HeadViewHolder_ViewBinding(
      UserTodayScoreAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so it throws if the id is missing or the view has another type. The
    // header layout must therefore contain all seven views.
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tvTeamNumber'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnTeam = Utils.findRequiredViewAsType(source, R.id.btn_team, "field 'btnTeam'", RadioButton.class);
    target.btnPerson = Utils.findRequiredViewAsType(source, R.id.btn_person, "field 'btnPerson'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTodayScoreAdapter.HeadViewHolder target = this.target;
    // The first call sets this.target to null, so any later call throws; unbind can succeed only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalNumber = null;
    target.tvInviteFriend = null;
    target.tvPersonNumber = null;
    target.tvTeamNumber = null;
    target.radioGroup = null;
    target.btnTeam = null;
    target.btnPerson = null;
  }
}
