/*
 * Binds the view_user_name layout, a LinearLayout root with twelve typed children. These are three
 * nameplate FrameLayouts with their three ImageViews, a VIP icon, a PAGView from the libpag
 * library, two FontTextView level names, and a nickname shown both as a plain TextView and as a
 * ShineTextView. inflate creates the layout and hands it to bind. bind searches for every child in
 * a fixed order and throws on the first one it cannot find. Callers therefore get either a binding
 * with all twelve children set or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.ShineTextView;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCharmNameplate;

  @NonNull
  public final FrameLayout flNobleNameplate;

  @NonNull
  public final FrameLayout flWealthNameplate;

  @NonNull
  public final ImageView ivCharmNameplate;

  @NonNull
  public final ImageView ivNobleNameplate;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivWealthNameplate;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final FontTextView tvCharmLevelName;

  @NonNull
  public final TextView tvNickNameCustom;

  @NonNull
  public final ShineTextView tvNickNameCustomSt;

  @NonNull
  public final FontTextView tvWealthLevelName;

  public UserNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCharmNameplate,
      @NonNull FrameLayout flNobleNameplate, @NonNull FrameLayout flWealthNameplate,
      @NonNull ImageView ivCharmNameplate, @NonNull ImageView ivNobleNameplate,
      @NonNull ImageView ivVipIcon, @NonNull ImageView ivWealthNameplate,
      @NonNull PAGView pagView, @NonNull FontTextView tvCharmLevelName,
      @NonNull TextView tvNickNameCustom, @NonNull ShineTextView tvNickNameCustomSt,
      @NonNull FontTextView tvWealthLevelName) {
    this.rootView = rootView;
    this.flCharmNameplate = flCharmNameplate;
    this.flNobleNameplate = flNobleNameplate;
    this.flWealthNameplate = flWealthNameplate;
    this.ivCharmNameplate = ivCharmNameplate;
    this.ivNobleNameplate = ivNobleNameplate;
    this.ivVipIcon = ivVipIcon;
    this.ivWealthNameplate = ivWealthNameplate;
    this.pagView = pagView;
    this.tvCharmLevelName = tvCharmLevelName;
    this.tvNickNameCustom = tvNickNameCustom;
    this.tvNickNameCustomSt = tvNickNameCustomSt;
    this.tvWealthLevelName = tvWealthLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, and the parent, if any, only supplies layout
    // parameters. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twelve lookups a single exit. Every lookup sets id first, so a
    // break leaves id naming the view that returned null.
    missingId: {
      // The order here sets which id is reported. For example, if iv_vip_icon and
      // tv_wealth_level_name were both absent, the error would name iv_vip_icon, the sixth lookup,
      // and the last lookup would never run.
      id = R.id.fl_charm_nameplate;
      FrameLayout flCharmNameplate = ViewBindings.findChildViewById(rootView, id);
      if (flCharmNameplate == null) {
        break missingId;
      }

      id = R.id.fl_noble_nameplate;
      FrameLayout flNobleNameplate = ViewBindings.findChildViewById(rootView, id);
      if (flNobleNameplate == null) {
        break missingId;
      }

      id = R.id.fl_wealth_nameplate;
      FrameLayout flWealthNameplate = ViewBindings.findChildViewById(rootView, id);
      if (flWealthNameplate == null) {
        break missingId;
      }

      id = R.id.iv_charm_nameplate;
      ImageView ivCharmNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmNameplate == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView ivNobleNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleNameplate == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_nameplate;
      ImageView ivWealthNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthNameplate == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // The lookup is typed as PAGView, so the view found under pag_view must be of that type for
      // the assignment to hold.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_charm_level_name;
      FontTextView tvCharmLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLevelName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_custom;
      TextView tvNickNameCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameCustom == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_custom_st;
      // The custom nickname has two separate children, a plain TextView and a ShineTextView, and
      // both must exist for binding to succeed.
      ShineTextView tvNickNameCustomSt = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameCustomSt == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level_name;
      FontTextView tvWealthLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevelName == null) {
        break missingId;
      }

      // All twelve children were found. Casting the root to LinearLayout throws ClassCastException
      // if the layout's root is of another type.
      return new UserNameBinding((LinearLayout) rootView, flCharmNameplate, flNobleNameplate,
          flWealthNameplate, ivCharmNameplate, ivNobleNameplate, ivVipIcon, ivWealthNameplate,
          pagView, tvCharmLevelName, tvNickNameCustom, tvNickNameCustomSt, tvWealthLevelName);
    }
    // This line runs only after a break. getResourceName turns the failing numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
