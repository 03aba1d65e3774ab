/*
 * Looks up the menu rows, the version text, the version layout and the tag image in the given root
 * view, and stores each one in a field of the fragment. unbind then sets those fields back to null
 * so the fragment stops holding the views. Every lookup is required, so the constructor must run
 * on a view whose layout has already been inflated. A missing id, or a view of the wrong class,
 * makes the lookup throw. unbind may run once; a second call throws IllegalStateException.
 */
package com.quaterio.ynyn.module.user.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.ynyn.R;

public class RightMenuFragmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private RightMenuFragmentFragment target;

  /**
   * The quoted strings name the field in the exception thrown when an id is missing from source or
   * the view has a different class.
   */
  public RightMenuFragmentFragment_ViewBinding(RightMenuFragmentFragment target, View source) {
    this.target = target;

    // This row uses the id add_friend, while the other rows use slide_ ids, so a layout edit must
    // keep that exact id.
    target.slideAddFriend = Utils.findRequiredViewAsType(source, R.id.add_friend, "field 'slideAddFriend'", LinearLayout.class);
    target.slideUserCard = Utils.findRequiredViewAsType(source, R.id.slide_user_card, "field 'slideUserCard'", LinearLayout.class);
    target.slideUseCheck = Utils.findRequiredViewAsType(source, R.id.slide_user_check, "field 'slideUseCheck'", LinearLayout.class);
    target.slideUserBindTaimuguAccount = Utils.findRequiredViewAsType(source, R.id.slide_user_bind_taimugu_account, "field 'slideUserBindTaimuguAccount'", LinearLayout.class);
    target.slideUserWallet = Utils.findRequiredViewAsType(source, R.id.slide_user_wallet, "field 'slideUserWallet'", LinearLayout.class);
    target.slideUserSecurety = Utils.findRequiredViewAsType(source, R.id.slide_user_securety, "field 'slideUserSecurety'", LinearLayout.class);
    target.slideUserProtecdChild = Utils.findRequiredViewAsType(source, R.id.slide_user_protecd_child, "field 'slideUserProtecdChild'", LinearLayout.class);
    target.slideUserHelp = Utils.findRequiredViewAsType(source, R.id.slide_user_help, "field 'slideUserHelp'", LinearLayout.class);
    target.slideUserConvention = Utils.findRequiredViewAsType(source, R.id.slide_user_convention, "field 'slideUserConvention'", LinearLayout.class);
    target.slideUserAgreement = Utils.findRequiredViewAsType(source, R.id.slide_user_agreement, "field 'slideUserAgreement'", LinearLayout.class);
    target.slideUserSecret = Utils.findRequiredViewAsType(source, R.id.slide_user_secret, "field 'slideUserSecret'", LinearLayout.class);
    target.slideUserDuty = Utils.findRequiredViewAsType(source, R.id.slide_user_duty, "field 'slideUserDuty'", LinearLayout.class);
    target.slideUserAboutus = Utils.findRequiredViewAsType(source, R.id.slide_user_aboutus, "field 'slideUserAboutus'", LinearLayout.class);
    target.slideUserClear = Utils.findRequiredViewAsType(source, R.id.slide_user_clear, "field 'slideUserClear'", LinearLayout.class);
    target.slideUserLogout = Utils.findRequiredViewAsType(source, R.id.slide_user_logout, "field 'slideUserLogout'", LinearLayout.class);
    target.slideVideoSetting = Utils.findRequiredViewAsType(source, R.id.slide_video_setting, "field 'slideVideoSetting'", LinearLayout.class);
    // The class argument must match the view's class in the layout: TextView here, RelativeLayout
    // and ImageView on the next two lines.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.layoutVersion = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layoutVersion'", RelativeLayout.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the fragment's fields are nulled, so a
    // second call reaches the null check and throws.
    RightMenuFragmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views that belong to the detached
    // layout.
    target.slideAddFriend = null;
    target.slideUserCard = null;
    target.slideUseCheck = null;
    target.slideUserBindTaimuguAccount = null;
    target.slideUserWallet = null;
    target.slideUserSecurety = null;
    target.slideUserProtecdChild = null;
    target.slideUserHelp = null;
    target.slideUserConvention = null;
    target.slideUserAgreement = null;
    target.slideUserSecret = null;
    target.slideUserDuty = null;
    target.slideUserAboutus = null;
    target.slideUserClear = null;
    target.slideUserLogout = null;
    target.slideVideoSetting = null;
    target.tvAppVersion = null;
    target.layoutVersion = null;
    target.imgTag = null;
  }
}
