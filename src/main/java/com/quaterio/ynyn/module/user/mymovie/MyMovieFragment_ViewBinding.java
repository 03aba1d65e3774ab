/*
 * Only a constructor that takes the root view is offered, so the fragment must pass its own
 * inflated view. There is no window fallback as there is for activities. No click listeners are
 * set, so unbind() has only fields to clear.
 */
package com.quaterio.ynyn.module.user.mymovie;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the three views of MyMovieFragment from the inflated layout and clears them again on
 * unbind.
 */
public class MyMovieFragment_ViewBinding implements Unbinder {
  private MyMovieFragment target;

  public MyMovieFragment_ViewBinding(MyMovieFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted description if the id is missing
    // from the view passed in or has another class.
    target.fragment_mine_recycler = Utils.findRequiredViewAsType(source, R.id.fragment_mine_recycler, "field 'fragment_mine_recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llTeenager = Utils.findRequiredViewAsType(source, R.id.ll_teenager, "field 'llTeenager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMovieFragment target = this.target;
    // The field is copied to a local and then nulled, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these keeps the fragment from holding on to views after its view is destroyed.
    target.fragment_mine_recycler = null;
    target.refresh = null;
    target.llTeenager = null;
  }
}
