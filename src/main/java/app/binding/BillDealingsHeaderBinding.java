/*
 * Wraps the item_bill_dealings_header layout, whose root is a FrameLayout, and exposes its sort
 * icon and sort type text as typed fields. inflate builds the tree and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. If either child is absent, bind throws
 * a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class BillDealingsHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivSortIcon;

  @NonNull
  public final TextView tvSortType;

  /**
   * The parameter order matches the order used in bind's call; rootView is the same FrameLayout
   * that bind received.
   */
  public BillDealingsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSortIcon,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.ivSortIcon = ivSortIcon;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true, addView is called on
   * parent directly, so parent must then be non-null.
   */
  @NonNull
  public static BillDealingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill_dealings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups run, with the icon first, so if both are missing the message names
   * iv_sort_icon.
   */
  @NonNull
  public static BillDealingsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sort_icon;
      ImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIcon == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // The cast to FrameLayout throws a ClassCastException if the layout's root is some other
      // type.
      return new BillDealingsHeaderBinding((FrameLayout) rootView, ivSortIcon, tvSortType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
