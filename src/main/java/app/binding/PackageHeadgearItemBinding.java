/*
 * Binds the item_package_headgear layout. The inflate overloads create the tree and pass the root
 * to bind. bind finds the icon, the good-day text and the count text by id. Unlike the other
 * lookups, the content field is not searched for: it is the root itself cast to RelativeLayout, so
 * content and rootView refer to one object. A missing child makes bind throw with that child's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PackageHeadgearItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind fills it from the root cast at the content
   * assignment.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView headgearIcon;

  @NonNull
  public final FontTextView goodDay;

  @NonNull
  public final TextView headgearCount;

  /**
   * The parameter order puts headgearIcon before content, unlike the field order. Positional
   * callers must follow this signature, not the field layout.
   */
  public PackageHeadgearItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headgearIcon, @NonNull RelativeLayout content,
      @NonNull FontTextView goodDay, @NonNull TextView headgearCount) {
    this.rootView = rootView;
    this.content = content;
    this.headgearIcon = headgearIcon;
    this.goodDay = goodDay;
    this.headgearCount = headgearCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageHeadgearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageHeadgearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root, which bind needs. Manual attaching
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_package_headgear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageHeadgearItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_headgear_icon;
      ImageView headgearIcon = ViewBindings.findChildViewById(rootView, id);
      if (headgearIcon == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException here, after iv_headgear_icon has been checked but before tv_good_day
      // and tv_headgear_count are.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.tv_good_day;
      FontTextView goodDay = ViewBindings.findChildViewById(rootView, id);
      if (goodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView headgearCount = ViewBindings.findChildViewById(rootView, id);
      if (headgearCount == null) {
        break missingId;
      }

      // headgearIcon is passed before content to match the constructor signature. The root is cast
      // again, to the same type as content.
      return new PackageHeadgearItemBinding((RelativeLayout) rootView, headgearIcon, content,
          goodDay, headgearCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
