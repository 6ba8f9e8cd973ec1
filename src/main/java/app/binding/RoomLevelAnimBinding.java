/*
 * Gives typed access to the view_room_level_anim layout: a FrameLayout root holding upgrade,
 * protected-nameplate and wealth-charm views, including two PAGView animation views and five
 * FontTextView labels. The inflate overloads feed their result into bind. bind casts the root,
 * resolves fourteen children one by one, and passes them to the constructor with the root supplied
 * twice. Either every field is filled with a found view or an exception names the first ID that
 * could not be found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomLevelAnimBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The root layout, bound a second time.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Frame layout of the upgrade.
   */
  @NonNull
  public final FrameLayout upgradeContainer;

  /**
   * ImageView showing the protected nameplate.
   */
  @NonNull
  public final ImageView protectedNameplate;

  /**
   * Picture of the protected layout.
   */
  @NonNull
  public final OvalImageView protectedPic;

  /**
   * Wealth charm icon.
   */
  @NonNull
  public final ImageView wealthCharmIcon;

  /**
   * Picture of the wealth charm upgrade.
   */
  @NonNull
  public final OvalImageView wealthCharmUpgradePic;

  /**
   * Container of the wealth charm upgrade.
   */
  @NonNull
  public final LinearLayout wealthCharmUpgrade;

  /**
   * PAG view of the protected nameplate.
   */
  @NonNull
  public final PAGView protectedNameplatePag;

  /**
   * The main PAG view.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * Relative layout of the noble protected banner.
   */
  @NonNull
  public final RelativeLayout nobleProtected;

  /**
   * Protected description text.
   */
  @NonNull
  public final FontTextView protectedDesc;

  /**
   * Protected name text.
   */
  @NonNull
  public final FontTextView protectedName;

  /**
   * Upgrade description text.
   */
  @NonNull
  public final FontTextView upgradeDesc;

  /**
   * Wealth charm description text.
   */
  @NonNull
  public final FontTextView wealthCharmDesc;

  /**
   * Text view showing the upgraded wealth charm name.
   */
  @NonNull
  public final FontTextView wealthCharmUpgradeName;

  /**
   * Stores the given views as they are. bind is the caller shown and passes the same FrameLayout
   * as both root and rootLayout, though nothing here checks that the two match.
   */
  public RoomLevelAnimBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout,
      @NonNull FrameLayout upgradeContainer, @NonNull ImageView protectedNameplate,
      @NonNull OvalImageView protectedPic, @NonNull ImageView wealthCharmIcon,
      @NonNull OvalImageView wealthCharmUpgradePic, @NonNull LinearLayout wealthCharmUpgrade,
      @NonNull PAGView protectedNameplatePag, @NonNull PAGView pagView,
      @NonNull RelativeLayout nobleProtected, @NonNull FontTextView protectedDesc,
      @NonNull FontTextView protectedName, @NonNull FontTextView upgradeDesc,
      @NonNull FontTextView wealthCharmDesc, @NonNull FontTextView wealthCharmUpgradeName) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.upgradeContainer = upgradeContainer;
    this.protectedNameplate = protectedNameplate;
    this.protectedPic = protectedPic;
    this.wealthCharmIcon = wealthCharmIcon;
    this.wealthCharmUpgradePic = wealthCharmUpgradePic;
    this.wealthCharmUpgrade = wealthCharmUpgrade;
    this.protectedNameplatePag = protectedNameplatePag;
    this.pagView = pagView;
    this.nobleProtected = nobleProtected;
    this.protectedDesc = protectedDesc;
    this.protectedName = protectedName;
    this.upgradeDesc = upgradeDesc;
    this.wealthCharmDesc = wealthCharmDesc;
    this.wealthCharmUpgradeName = wealthCharmUpgradeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Single-argument form: it inflates with no parent, so the root's XML layout params are not
   * applied and the view is returned detached.
   */
  @NonNull
  public static RoomLevelAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLevelAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params without adding the view; attachToParent
    // true then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_room_level_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLevelAnimBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order written. The first null breaks out of this block with id naming
    // that view, and the lookups after it are skipped.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if every child exists.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // findChildViewById searches the views beneath the root by ID and returns null when none
      // matches, which is what each null check below relies on.
      id = R.id.fl_upgrade;
      FrameLayout upgradeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (upgradeContainer == null) {
        break missingId;
      }

      id = R.id.iv_protected_nameplate;
      ImageView protectedNameplate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (protectedNameplate == null) {
        break missingId;
      }

      id = R.id.iv_protected_pic;
      OvalImageView protectedPic = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
      if (protectedPic == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_icon;
      ImageView wealthCharmIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wealthCharmIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_charm_upgrade_pic;
      OvalImageView wealthCharmUpgradePic = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
      if (wealthCharmUpgradePic == null) {
        break missingId;
      }

      id = R.id.ll_wealth_charm_upgrade;
      LinearLayout wealthCharmUpgrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wealthCharmUpgrade == null) {
        break missingId;
      }

      id = R.id.pag_protected_nameplate;
      PAGView protectedNameplatePag = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (protectedNameplatePag == null) {
        break missingId;
      }

      // Worked case: if pag_view is absent, the seven earlier lookups have succeeded and id is
      // left as R.id.pag_view. The thrown message names that resource, and the remaining six views
      // are never looked up.
      id = R.id.pag_view;
      PAGView pagView = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.rl_noble_protected;
      RelativeLayout nobleProtected = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nobleProtected == null) {
        break missingId;
      }

      // The five FontTextView labels are cast directly; a view with a matching ID but another
      // class would throw ClassCastException here instead of reaching the missing-ID path.
      id = R.id.tv_protected_desc;
      FontTextView protectedDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (protectedDesc == null) {
        break missingId;
      }

      id = R.id.tv_protected_name;
      FontTextView protectedName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (protectedName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      FontTextView upgradeDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (upgradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_desc;
      FontTextView wealthCharmDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (wealthCharmDesc == null) {
        break missingId;
      }

      id = R.id.tv_wealth_charm_upgrade_name;
      FontTextView wealthCharmUpgradeName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (wealthCharmUpgradeName == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both root and rootLayout with the same FrameLayout, so
      // getRoot and the rootLayout field return one object.
      return new RoomLevelAnimBinding(rootLayout, rootLayout, upgradeContainer,
          protectedNameplate, protectedPic, wealthCharmIcon, wealthCharmUpgradePic,
          wealthCharmUpgrade, protectedNameplatePag, pagView, nobleProtected, protectedDesc,
          protectedName, upgradeDesc, wealthCharmDesc, wealthCharmUpgradeName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and NullPointerException is thrown so every missing view produces the same
    // failure type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
