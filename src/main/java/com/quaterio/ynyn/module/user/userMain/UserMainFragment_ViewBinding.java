/*
 * Butter Knife binding for the user main fragment: the constructor looks up every required view in
 * the inflated layout, stores typed references in the fragment's fields and attaches click
 * listeners that all forward to the fragment's single onClickView handler. Views that take clicks
 * are also kept in this object so unbind can detach their listeners later. unbind reverses this
 * work once, clearing the fragment's fields and the listeners, so it has to follow the constructor
 * and can't be repeated.
 */
package com.quaterio.ynyn.module.user.userMain;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.view.ad.CustomAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
   * spent.
   */
  private UserMainFragment target;

  /**
   * This and the next twelve fields hold each view that got a click listener: five are also
   * fragment fields and eight are bound only for clicks. unbind needs them to remove the
   * listeners.
   */
  private View view7f0901b6;

  private View view7f090201;

  private View view7f09057b;

  private View view7f090332;

  private View view7f090333;

  private View view7f0901b4;

  private View view7f090255;

  private View view7f0901ae;

  private View view7f090242;

  private View view7f09024e;

  private View view7f09057c;

  private View view7f090383;

  private View view7f09029e;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails with an exception
   * during binding instead of leaving a null field.
   */
  public UserMainFragment_ViewBinding(final UserMainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is fetched untyped first so the same reference can be
    // cast into a fragment field and also kept for unbind.
    View view;
    // findRequiredViewAsType looks up the id and casts the view to the given class, so a view of
    // the wrong type also fails at this point.
    target.fragmentMineHead = Utils.findRequiredViewAsType(source, R.id.fragment_mine_head, "field 'fragmentMineHead'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_nick_name, "field 'nickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // The description names both the field and the handler, so a lookup failure reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.fragment_mine_persion_info, "field 'tvInfo' and method 'onClickView'");
    target.tvInfo = Utils.castView(view, R.id.fragment_mine_persion_info, "field 'tvInfo'", TextView.class);
    view7f0901b6 = view;
    // DebouncingOnClickListener drops a click on any of these views that comes right after
    // another, before its re-enable posted to the main thread has run, so a fast double tap calls
    // onClickView once. Every listener calls the same handler, which gets the tapped View to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The display-only views from here to the drawer get a typed field and no listener.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_sex, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_age, "field 'tvAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_city, "field 'tvCity'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.fragment_mine_tips_colleage, "field 'tvSchool'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_fans_num, "field 'tvFanNum'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.img_lv, "field 'imgLV' and method 'onClickView'");
    target.imgLV = Utils.castView(view, R.id.img_lv, "field 'imgLV'", ImageView.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task, "field 'tvTask' and method 'onClickView'");
    target.tvTask = Utils.castView(view, R.id.tv_task, "field 'tvTask'", TextView.class);
    view7f09057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivMineBanner = Utils.findRequiredViewAsType(source, R.id.iv_mine_banner, "field 'ivMineBanner'", ImageView.class);
    target.customAdView = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'customAdView'", CustomAdView.class);
    target.bnMineAdvert = Utils.findRequiredViewAsType(source, R.id.bn_mine_advert, "field 'bnMineAdvert'", BGABanner.class);
    target.plusLevel = Utils.findRequiredViewAsType(source, R.id.plus_level, "field 'plusLevel'", ImageView.class);
    target.tvplusLevel = Utils.findRequiredViewAsType(source, R.id.tv_plus_level, "field 'tvplusLevel'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    // The renew and upgrade buttons are both fields and click sources, like the info text, level
    // icon and task text above.
    view = Utils.findRequiredView(source, R.id.plus_renew, "field 'plusRenew' and method 'onClickView'");
    target.plusRenew = Utils.castView(view, R.id.plus_renew, "field 'plusRenew'", Button.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_upgrade, "field 'plusUpgrade' and method 'onClickView'");
    target.plusUpgrade = Utils.castView(view, R.id.plus_upgrade, "field 'plusUpgrade'", Button.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // From here on the views are bound only for clicks: the fragment keeps no field for them, so
    // this object holds the only reference that is used to detach the listener.
    view = Utils.findRequiredView(source, R.id.fragment_mine_more, "method 'onClickView'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "method 'onClickView'");
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_edit_data, "method 'onClickView'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_attention, "method 'onClickView'");
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onClickView'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "method 'onClickView'");
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_user_head, "method 'onClickView'");
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plus_level, "method 'onClickView'");
    view7f09029e = view;
    // The plus-level row is the last click source; like the rest, its listener passes the tapped
    // view on to onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Throws if called a second time, because target is cleared first and checked on entry; the
   * fragment must not use these view fields after this returns.
   */
  @Override
  public void unbind() {
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view hierarchy be collected if the fragment
    // outlives its view.
    target.fragmentMineHead = null;
    target.nickName = null;
    target.tvId = null;
    target.tvInfo = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvSchool = null;
    target.tvNotice = null;
    target.tvLikeNum = null;
    target.tvFanNum = null;
    target.tvFocusNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.imgLV = null;
    target.tvTask = null;
    target.ivMineBanner = null;
    target.customAdView = null;
    target.bnMineAdvert = null;
    target.plusLevel = null;
    target.tvplusLevel = null;
    target.tvExpireTime = null;
    target.plusRenew = null;
    target.plusUpgrade = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer reference it; the stored views are then released as well.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
  }
}
