/*
 * Wires the record screen's views to JDCVideoRecordActivity as soon as the binding is built,
 * looking up each id under one root view. It keeps the three clicked views in fields so that
 * unbind can later take their listeners off again. One binding serves one bind and unbind cycle.
 */
package com.quaterio.ynyn.shortvideo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

/**
 * Binds the music label and routes the back, music and record clicks to onViewClicked. unbind
 * undoes both.
 */
public class JDCVideoRecordActivity_ViewBinding implements Unbinder {
  private JDCVideoRecordActivity target;

  private View viewLayoutBack;

  private View viewTvMusic;

  private View viewTvRecord;

  /**
   * With no root given, ids are searched in the window's decor view, so the activity's content
   * view must already be set when this runs.
   */
  public JDCVideoRecordActivity_ViewBinding(JDCVideoRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCVideoRecordActivity_ViewBinding(final JDCVideoRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent under source, and the description string names
    // the field and method in that failure. tv_music is both a bound field and a click target, so
    // the one view is cast into tvMusic and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_music, "field 'tvMusic' and method 'onViewClicked'");
    target.tvMusic = Utils.castView(view, R.id.tv_music, "field 'tvMusic'", TextView.class);
    viewTvMusic = view;
    // A DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    viewTvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCVideoRecordActivity target = this.target;
    // A null target means unbind has already run, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMusic = null;

    // Each listener is detached before its view reference is dropped, so the views stop reaching
    // the activity through the anonymous listeners.
    viewTvMusic.setOnClickListener(null);
    viewTvMusic = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewTvRecord.setOnClickListener(null);
    viewTvRecord = null;
  }
}
