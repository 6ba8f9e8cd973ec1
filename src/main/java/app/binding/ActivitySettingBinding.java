/*
 * Binds the activity_setting layout, which has twenty child views: rows as linear and frame
 * layouts, a relative layout, text views, a switch and a toolbar. inflate builds the tree and
 * hands the root to bind, which looks up every child by id in a fixed order and passes them all to
 * the constructor at once. If one is absent, no binding is made and the exception names that id.
 * Callers then read and change the rows through the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final FrameLayout publicityLayout;

  @NonNull
  public final LinearLayout accountSecurityLayout;

  @NonNull
  public final LinearLayout bindPhoneLayout;

  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final LinearLayout changeAccountLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final RMSwitch giftEffectsSwitch;

  @NonNull
  public final TextView healthModelText;

  @NonNull
  public final LinearLayout healthyModelLayout;

  @NonNull
  public final TextView loginOutText;

  @NonNull
  public final LinearLayout notifySettingLayout;

  @NonNull
  public final TextView phoneBindStateText;

  @NonNull
  public final LinearLayout privateSettingLayout;

  @NonNull
  public final LinearLayout publicityOfViolationsLayout;

  @NonNull
  public final TextView redPointUpgradeText;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout versionLayout;

  /**
   * The parameters run grouped by view class and then by id name, not in field order. Ten
   * LinearLayouts and six TextViews share types, so two swapped arguments of the same class still
   * compile and silently bind the wrong view to a field.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout publicityLayout,
      @NonNull LinearLayout accountSecurityLayout, @NonNull LinearLayout bindPhoneLayout,
      @NonNull LinearLayout blackListLayout, @NonNull LinearLayout changeAccountLayout,
      @NonNull LinearLayout clearCacheLayout, @NonNull LinearLayout healthyModelLayout,
      @NonNull LinearLayout notifySettingLayout, @NonNull LinearLayout privateSettingLayout,
      @NonNull LinearLayout publicityOfViolationsLayout, @NonNull RelativeLayout versionLayout,
      @NonNull RMSwitch giftEffectsSwitch, @NonNull BaseToolBar toolbar,
      @NonNull TextView cacheSizeText, @NonNull TextView healthModelText,
      @NonNull TextView loginOutText, @NonNull TextView phoneBindStateText,
      @NonNull TextView redPointUpgradeText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.cacheSizeText = cacheSizeText;
    this.publicityLayout = publicityLayout;
    this.accountSecurityLayout = accountSecurityLayout;
    this.bindPhoneLayout = bindPhoneLayout;
    this.blackListLayout = blackListLayout;
    this.changeAccountLayout = changeAccountLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.giftEffectsSwitch = giftEffectsSwitch;
    this.healthModelText = healthModelText;
    this.healthyModelLayout = healthyModelLayout;
    this.loginOutText = loginOutText;
    this.notifySettingLayout = notifySettingLayout;
    this.phoneBindStateText = phoneBindStateText;
    this.privateSettingLayout = privateSettingLayout;
    this.publicityOfViolationsLayout = publicityOfViolationsLayout;
    this.redPointUpgradeText = redPointUpgradeText;
    this.toolbar = toolbar;
    this.versionText = versionText;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent layout params and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root; parent, if given,
    // only builds its layout params. With attachToParent true, parent must not be null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups follow id names in alphabetical order, fl_ before ll_, rl_, switch_, toolbar and
      // tv_. The first null breaks the block with id left on that view, so if tv_cache_size and
      // tv_version are both absent, tv_cache_size is reported.
      id = R.id.fl_publicity_of_violations;
      FrameLayout publicityLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicityLayout == null) {
        break missingId;
      }

      id = R.id.ll_account_number_and_security;
      LinearLayout accountSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout bindPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      LinearLayout blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_change_account;
      LinearLayout changeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.ll_healthy_model;
      LinearLayout healthyModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthyModelLayout == null) {
        break missingId;
      }

      id = R.id.ll_notify_setting;
      LinearLayout notifySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifySettingLayout == null) {
        break missingId;
      }

      id = R.id.ll_private_setting;
      LinearLayout privateSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateSettingLayout == null) {
        break missingId;
      }

      id = R.id.ll_publicity_of_violations;
      // The switch to an unrelated layout class, FrameLayout before and LinearLayout here,
      // matters: each local's type tells findChildViewById what to cast to, so a view of the wrong
      // class throws ClassCastException at this assignment rather than breaking to the missing-id
      // report.
      LinearLayout publicityOfViolationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicityOfViolationsLayout == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.switch_gift_and_effects;
      // The generic lookup casts to RMSwitch, so the layout must place that class under this id.
      RMSwitch giftEffectsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectsSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.tv_health_model;
      TextView healthModelText = ViewBindings.findChildViewById(rootView, id);
      if (healthModelText == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView loginOutText = ViewBindings.findChildViewById(rootView, id);
      if (loginOutText == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind_state;
      TextView phoneBindStateText = ViewBindings.findChildViewById(rootView, id);
      if (phoneBindStateText == null) {
        break missingId;
      }

      id = R.id.tv_red_point_upgrade;
      TextView redPointUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (redPointUpgradeText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; for example publicityLayout is the
      // FrameLayout and publicityOfViolationsLayout the LinearLayout, and cacheSizeText is the
      // first TextView, not versionText. The root cast needs a LinearLayout root.
      return new ActivitySettingBinding((LinearLayout) rootView, publicityLayout,
          accountSecurityLayout, bindPhoneLayout, blackListLayout, changeAccountLayout,
          clearCacheLayout, healthyModelLayout, notifySettingLayout, privateSettingLayout,
          publicityOfViolationsLayout, versionLayout, giftEffectsSwitch, toolbar, cacheSizeText,
          healthModelText, loginOutText, phoneBindStateText, redPointUpgradeText, versionText);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
