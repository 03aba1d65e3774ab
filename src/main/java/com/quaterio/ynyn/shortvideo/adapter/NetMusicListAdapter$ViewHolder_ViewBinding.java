/*
 * Fills a network music row holder's six views (cover, name, author, length, play button and use
 * button) from the row view, and sets all six back to null on unbind. Every id is required, so a
 * row view lacking any of them fails when the binding is built, not at the first setText.
 */
package com.quaterio.ynyn.shortvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class NetMusicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NetMusicListAdapter.ViewHolder target;

  public NetMusicListAdapter$ViewHolder_ViewBinding(NetMusicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
  }

  @Override
  public void unbind() {
    NetMusicListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the null check.
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvAuthor = null;
    target.tvDuration = null;
    target.tvPlay = null;
    target.tvUse = null;
  }
}
