/*
 * Binds the three TextViews of a daily-task row into its ViewHolder's fields and clears them again
 * on unbind.
 */
package com.quaterio.ynyn.module.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class EveryDayTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EveryDayTaskAdapter.ViewHolder target;

  /**
   * source is the row's view; each lookup throws when the id is missing or has another type, so a
   * wrong item layout fails at bind time.
   */
  public EveryDayTaskAdapter$ViewHolder_ViewBinding(EveryDayTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    EveryDayTaskAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvTaskDesc = null;
    target.tvFinish = null;
  }
}
