/*
 * Binds JDCMusicListActivity's view fields to the views with matching ids under a source view,
 * which is the window's decor view unless one is passed. It also routes taps on the back layout to
 * onViewClicked. Each lookup is required, so a missing view or one of the wrong type fails at bind
 * time. unbind clears the fields and the click listener and may run once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JDCMusicListActivity_ViewBinding implements Unbinder {
  private JDCMusicListActivity target;

  /**
   * Held only so unbind can detach the back click listener.
   */
  private View view7f090292;

  public JDCMusicListActivity_ViewBinding(JDCMusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDCMusicListActivity_ViewBinding(final JDCMusicListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tagList = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tagList'", RecyclerView.class);
    target.musicList = Utils.findRequiredViewAsType(source, R.id.music_list, "field 'musicList'", RecyclerView.class);
    target.tvDownNotice = Utils.findRequiredViewAsType(source, R.id.tv_down_notice, "field 'tvDownNotice'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    view7f090292 = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not requested twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JDCMusicListActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.tagList = null;
    target.musicList = null;
    target.tvDownNotice = null;
    target.refresh = null;

    view7f090292.setOnClickListener(null);
    view7f090292 = null;
  }
}
