/*
 * Binds the friends main screen: it looks up the title text and five clickable views in a root
 * view, and sends every tap on those five to the activity's single onViewClicked handler with the
 * tapped view. The view fields keep each clickable view so that unbind can detach its listener
 * later. unbind clears the title field and all five listeners. It can succeed only once per
 * binding.
 */
package com.quaterio.ynyn.module.friends.friendsmain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class JDCFriendsMainActivity_ViewBinding implements Unbinder {
  private JDCFriendsMainActivity target;

  private View view_back;

  private View view_layout_scan;

  private View view_layout_card;

  private View view_layout_invite;

  private View view_layout_friends;

  /**
   * With no root given, the lookups search the activity window's decor view. The activity's layout
   * must already be set before this runs, or the required lookups fail.
   */
  public JDCFriendsMainActivity_ViewBinding(JDCFriendsMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCFriendsMainActivity_ViewBinding(final JDCFriendsMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.title is absent or is not a TextView, and the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same handler, so onViewClicked has to tell them apart by the
        // view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onViewClicked'");
    view_layout_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_card, "method 'onViewClicked'");
    view_layout_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'onViewClicked'");
    view_layout_invite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friends, "method 'onViewClicked'");
    view_layout_friends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCFriendsMainActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives this binding no longer holds the activity.
    view_back.setOnClickListener(null);
    view_back = null;
    view_layout_scan.setOnClickListener(null);
    view_layout_scan = null;
    view_layout_card.setOnClickListener(null);
    view_layout_card = null;
    view_layout_invite.setOnClickListener(null);
    view_layout_invite = null;
    view_layout_friends.setOnClickListener(null);
    view_layout_friends = null;
  }
}
