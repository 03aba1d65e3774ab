/*
 * Connects the message list activity's four views and its back button. The constructor looks each
 * view up by id, failing through findRequiredViewAsType when one is missing or of another type,
 * and routes layout_back clicks to onViewClicked. unbind clears those fields and the click
 * listener, and throws IllegalStateException if called twice.
 */
package com.quaterio.ynyn.module.message.msgList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDCMsgListActivity_ViewBinding implements Unbinder {
  private JDCMsgListActivity target;

  private View layoutBackClickView;

  public JDCMsgListActivity_ViewBinding(JDCMsgListActivity target) {
    // Activity form: the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public JDCMsgListActivity_ViewBinding(final JDCMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackClickView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCMsgListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refresh = null;
    target.rvMsgList = null;
    target.layoutEmpty = null;

    // The anonymous listener holds target, so detaching it stops the back view from keeping the
    // activity reachable.
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
  }
}
