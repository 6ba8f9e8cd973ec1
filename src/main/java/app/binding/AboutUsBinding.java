/*
 * Gives typed, final references to the views of the activity_about_us layout, whose root is a
 * ConstraintLayout. An instance comes from inflate, which builds the view tree and hands its root
 * to bind, or from calling bind directly on a root that was inflated elsewhere. bind looks up each
 * required child by id and returns only when all of them resolve; otherwise it throws a
 * NullPointerException that names the first absent id. Because of this, every field of a returned
 * instance is non-null, and each field is set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

/**
 * Each instance belongs to one inflated tree: its fields are the views found under rootView, so
 * changes made through them act on that tree.
 */
public final class AboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llChildPayAgree;

  @NonNull
  public final LinearLayout llIpNum;

  @NonNull
  public final LinearLayout llPublicAccount;

  @NonNull
  public final LinearLayout llSafeGuide;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView newVersionText;

  @NonNull
  public final TextView privateAgreeText;

  @NonNull
  public final TextView redPointUpgrade;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView userAgreeText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewLine;

  /**
   * The parameters are not in field order (logo comes second), and bind must pass them in this
   * parameter order. Several share a type, six LinearLayouts, five TextViews and four plain Views,
   * so swapping two of the same type still compiles but binds the wrong view.
   */
  public AboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout llChildPayAgree, @NonNull LinearLayout llIpNum,
      @NonNull LinearLayout llPublicAccount, @NonNull LinearLayout llSafeGuide,
      @NonNull LinearLayout llUserAgree, @NonNull LinearLayout llVersionUpdate,
      @NonNull BaseToolBar toolbar, @NonNull TextView newVersionText,
      @NonNull TextView privateAgreeText, @NonNull TextView redPointUpgrade,
      @NonNull TextView userAgreeText, @NonNull TextView versionText, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llChildPayAgree = llChildPayAgree;
    this.llIpNum = llIpNum;
    this.llPublicAccount = llPublicAccount;
    this.llSafeGuide = llSafeGuide;
    this.llUserAgree = llUserAgree;
    this.llVersionUpdate = llVersionUpdate;
    this.logo = logo;
    this.newVersionText = newVersionText;
    this.privateAgreeText = privateAgreeText;
    this.redPointUpgrade = redPointUpgrade;
    this.toolbar = toolbar;
    this.userAgreeText = userAgreeText;
    this.versionText = versionText;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than the View
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have no parent to build
   * layout params from. Use the three-argument form when the container is known.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so it can build matching layout params, and attach is always
   * false there; the root is added afterwards with addView. With attachToParent true, parent must
   * be non-null, or the addView call throws a NullPointerException.
   */
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seventeen children in a fixed order and builds a binding only when all are found.
   * The order decides which id gets reported: if both ivLogo and toolbar are absent, the message
   * names ivLogo, because its lookup runs first.
   */
  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while the return inside
    // means a full match never reaches it.
    missingId: {
      id = R.id.ivLogo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_child_pay_agree;
      LinearLayout llChildPayAgree = ViewBindings.findChildViewById(rootView, id);
      if (llChildPayAgree == null) {
        break missingId;
      }

      id = R.id.llIpNum;
      LinearLayout llIpNum = ViewBindings.findChildViewById(rootView, id);
      if (llIpNum == null) {
        break missingId;
      }

      id = R.id.llPublicAccount;
      LinearLayout llPublicAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPublicAccount == null) {
        break missingId;
      }

      id = R.id.ll_safe_guide;
      LinearLayout llSafeGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSafeGuide == null) {
        break missingId;
      }

      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView newVersionText = ViewBindings.findChildViewById(rootView, id);
      if (newVersionText == null) {
        break missingId;
      }

      id = R.id.tv_private_agree;
      TextView privateAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (privateAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_red_point_upgrade;
      TextView redPointUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (redPointUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_user_agree;
      TextView userAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new AboutUsBinding((ConstraintLayout) rootView, logo, llChildPayAgree, llIpNum,
          llPublicAccount, llSafeGuide, llUserAgree, llVersionUpdate, toolbar, newVersionText,
          privateAgreeText, redPointUpgrade, userAgreeText, versionText,
          view1, view2, view3, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/tv_version rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
