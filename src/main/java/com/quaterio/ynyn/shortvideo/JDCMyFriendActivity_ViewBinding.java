/*
 * Binds JDCMyFriendActivity's title, search box, friend list and side bar to the views with
 * matching ids under a source view, the window's decor view by default. Taps on the back layout go
 * to onViewClicked through a debouncing listener. Missing or wrong-typed views fail at bind time;
 * unbind clears the fields and the listener once, and a second call throws.
 */
package com.quaterio.ynyn.shortvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.widget.SideBar;

public class JDCMyFriendActivity_ViewBinding implements Unbinder {
  private JDCMyFriendActivity target;

  /**
   * Kept so unbind can remove the click listener from the back layout.
   */
  private View view7f090292;

  public JDCMyFriendActivity_ViewBinding(JDCMyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCMyFriendActivity_ViewBinding(final JDCMyFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.friendList = Utils.findRequiredViewAsType(source, R.id.friend_list, "field 'friendList'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JDCMyFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are released.
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.friendList = null;
    target.sideBar = null;

    view7f090292.setOnClickListener(null);
    view7f090292 = null;
  }
}
