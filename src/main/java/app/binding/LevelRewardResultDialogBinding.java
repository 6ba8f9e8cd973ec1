/*
 * Binds the dialog_level_reward_result layout, whose root is a RelativeLayout, to six typed child
 * fields. Callers either inflate through one of the two inflate overloads or pass an existing tree
 * to bind; both paths end in bind. bind checks the six ids in a fixed order and either returns a
 * binding with every child filled or throws NullPointerException naming the first id it could not
 * resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

public final class LevelRewardResultDialogBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHaloSpecial;

  @NonNull
  public final LinearLayout pointDetail;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCloseNotify;

  @NonNull
  public final TextView tvContinueClaim;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views as they are, with no lookup or null check; bind is the path that
   * verifies each id before calling this.
   */
  public LevelRewardResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHaloSpecial, @NonNull LinearLayout pointDetail,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvCloseNotify,
      @NonNull TextView tvContinueClaim, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivHaloSpecial = ivHaloSpecial;
    this.pointDetail = pointDetail;
    this.rlContainer = rlContainer;
    this.tvCloseNotify = tvCloseNotify;
    this.tvContinueClaim = tvContinueClaim;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelRewardResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelRewardResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added by addView
    // instead, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_level_reward_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelRewardResultDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order the fields are declared, and only the first missing id is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.iv_halo_special;
      ImageView ivHaloSpecial = ViewBindings.findChildViewById(rootView, R.id.iv_halo_special);
      if (ivHaloSpecial == null) {
        break missingId;
      }

      id = R.id.point_detail;
      LinearLayout pointDetail = ViewBindings.findChildViewById(rootView, R.id.point_detail);
      if (pointDetail == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_close_notify;
      TextView tvCloseNotify = ViewBindings.findChildViewById(rootView, R.id.tv_close_notify);
      if (tvCloseNotify == null) {
        break missingId;
      }

      id = R.id.tv_continue_claim;
      TextView tvContinueClaim = ViewBindings.findChildViewById(rootView, R.id.tv_continue_claim);
      if (tvContinueClaim == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child was found.
      return new LevelRewardResultDialogBinding((RelativeLayout) rootView, ivHaloSpecial,
          pointDetail, rlContainer, tvCloseNotify, tvContinueClaim, viewPager);
    }
    // Example: if iv_halo_special and point_detail are found but rl_container is missing, the
    // block exits right after that lookup with id equal to R.id.rl_container, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
