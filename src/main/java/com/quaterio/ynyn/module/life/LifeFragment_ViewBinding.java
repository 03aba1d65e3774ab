/*
 * Connects the fragment's two view fields to the inflated layout and clears them again on unbind.
 * Both lookups are required, so a layout without either id fails at bind time. unbind clears the
 * target too, so a second call throws IllegalStateException.
 */
package com.quaterio.ynyn.module.life;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class LifeFragment_ViewBinding implements Unbinder {
  private LifeFragment target;

  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    // Throws if life_web is missing or is not a WebView, naming the field in the message.
    target.lifeWeb = Utils.findRequiredViewAsType(source, R.id.life_web, "field 'lifeWeb'", WebView.class);
    target.llBg = Utils.findRequiredView(source, R.id.ns_bg, "field 'llBg'");
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lifeWeb = null;
    target.llBg = null;
  }
}
