/*
 * Wires the profile activity's view fields and click handler to its layout. The constructor looks
 * up each required view by id under the given root, which by default is the window's decor view,
 * and assigns it to the matching field. It routes clicks on five views to onClickedView through
 * debouncing listeners. unbind reverses this once by clearing the fields and detaching the
 * listeners; a second call throws.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.R;

public class JDCAuthorInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind also uses it to detect that the bindings were already cleared.
   */
  private JDCAuthorInfoActivity target;

  /**
   * Views that got click listeners are kept so that unbind can detach those listeners later.
   */
  private View viewBtnNotice;

  private View viewLayoutAttention;

  private View viewLayoutFans;

  private View viewLayoutTopBack;

  private View viewTvTeam;

  public JDCAuthorInfoActivity_ViewBinding(JDCAuthorInfoActivity target) {
    // Without an explicit root, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JDCAuthorInfoActivity_ViewBinding(final JDCAuthorInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has a different type.
    target.fragmentMinePersionInfo = Utils.findRequiredViewAsType(source, R.id.fragment_mine_persion_info, "field 'fragmentMinePersionInfo'", TextView.class);
    target.authViewpager = Utils.findRequiredViewAsType(source, R.id.auth_viewpager, "field 'authViewpager'", ViewPager.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.auth_layout, "field 'authLayout'", TabLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_nick_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.fragment_mine_focus_num, "field 'tvFocus'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.fragment_mine_fans_num, "field 'tvFans'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_sex, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_colleage, "field 'tvAddress'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head, "field 'imgHead'", ImageView.class);
    target.plusLevel = Utils.findRequiredViewAsType(source, R.id.plus_level, "field 'plusLevel'", ImageView.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'imgVipType'", ImageView.class);
    // The follow button is both a field and a click target, so it is looked up once, cast into the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.activity_btn_notice, "field 'btnNotice' and method 'onClickedView'");
    target.btnNotice = Utils.castView(view, R.id.activity_btn_notice, "field 'btnNotice'", TextView.class);
    viewBtnNotice = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClickedView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // The remaining four views only have click bindings, and no field receives them.
    view = Utils.findRequiredView(source, R.id.layout_attention, "method 'onClickedView'");
    viewLayoutAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onClickedView'");
    viewLayoutFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_top_back, "method 'onClickedView'");
    viewLayoutTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onClickedView'");
    viewTvTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDCAuthorInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMinePersionInfo = null;
    target.authViewpager = null;
    target.authLayout = null;
    target.tvName = null;
    target.tvId = null;
    target.tvLikeNum = null;
    target.tvFocus = null;
    target.tvFans = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.imgHead = null;
    target.plusLevel = null;
    target.imgVipType = null;
    target.btnNotice = null;

    // Detaching the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    viewBtnNotice.setOnClickListener(null);
    viewBtnNotice = null;
    viewLayoutAttention.setOnClickListener(null);
    viewLayoutAttention = null;
    viewLayoutFans.setOnClickListener(null);
    viewLayoutFans = null;
    viewLayoutTopBack.setOnClickListener(null);
    viewLayoutTopBack = null;
    viewTvTeam.setOnClickListener(null);
    viewTvTeam = null;
  }
}
