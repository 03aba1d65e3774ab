/*
 * Binds SubjectFragment's view fields to the views of the given layout and sends clicks on the
 * login image to onViewClicked; unbind undoes both. Every lookup is required, so the constructor
 * throws if the layout lacks one of these ids or holds a view of another type. After one unbind
 * the binding cannot be used again.
 */
package com.quaterio.ynyn.module.home.subject;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  private View viewIvLogin;

  public SubjectFragment_ViewBinding(final SubjectFragment target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'constraintLayout'", ConstraintLayout.class);
    target.layoutNoLogin = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'layoutNoLogin'", ConstraintLayout.class);
    target.layoutFriend = Utils.findRequiredViewAsType(source, R.id.layout_friend, "field 'layoutFriend'", ConstraintLayout.class);
    target.refreshFans = Utils.findRequiredViewAsType(source, R.id.refresh_fans, "field 'refreshFans'", SmartRefreshLayout.class);
    target.listFansRecycler = Utils.findRequiredViewAsType(source, R.id.list_fans_recycler, "field 'listFansRecycler'", RecyclerView.class);
    target.lyTeenager = Utils.findRequiredViewAsType(source, R.id.ly_teenager, "field 'lyTeenager'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login, "method 'onViewClicked'");
    viewIvLogin = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so quick double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.refreshLayout = null;
    target.constraintLayout = null;
    target.layoutNoLogin = null;
    target.layoutFriend = null;
    target.refreshFans = null;
    target.listFansRecycler = null;
    target.lyTeenager = null;

    // Removing the listener also drops its captured reference to the fragment, so the login view
    // no longer keeps the fragment reachable.
    viewIvLogin.setOnClickListener(null);
    viewIvLogin = null;
  }
}
