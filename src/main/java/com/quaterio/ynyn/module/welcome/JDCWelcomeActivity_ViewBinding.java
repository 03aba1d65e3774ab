/*
 * Attaches the welcome activity's views and click handlers from its layout. The constructor looks
 * up the ad container, the splash image and the countdown text by id and stores them in the
 * activity's fields. It routes clicks on the splash image and the countdown text to onViewClicked
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.quaterio.ynyn.module.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ad.CustomAdView;

public class JDCWelcomeActivity_ViewBinding implements Unbinder {
  private JDCWelcomeActivity target;

  private View splashHolderClickView;

  private View tvWelTimeClickView;

  public JDCWelcomeActivity_ViewBinding(JDCWelcomeActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JDCWelcomeActivity_ViewBinding(final JDCWelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'customAdView'", CustomAdView.class);
    view = Utils.findRequiredView(source, R.id.splash_holder, "field 'splashHolder' and method 'onViewClicked'");
    target.splashHolder = Utils.castView(view, R.id.splash_holder, "field 'splashHolder'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    splashHolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wel_time, "field 'tvWelTime' and method 'onViewClicked'");
    target.tvWelTime = Utils.castView(view, R.id.tv_wel_time, "field 'tvWelTime'", TextView.class);
    tvWelTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCWelcomeActivity target = this.target;
    // A second unbind finds target null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAdView = null;
    target.splashHolder = null;
    target.tvWelTime = null;

    splashHolderClickView.setOnClickListener(null);
    splashHolderClickView = null;
    tvWelTimeClickView.setOnClickListener(null);
    tvWelTimeClickView = null;
  }
}
