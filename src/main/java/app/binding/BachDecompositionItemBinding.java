/*
 * Holds direct references to the views of the item_bach_decomposition layout, so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be called
 * on a root that is already inflated. bind looks up each required child by ID in a fixed order and
 * throws on the first one that is absent. A returned binding therefore always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BachDecompositionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idRlSelected;

  @NonNull
  public final ImageView ivHeadgearIcon;

  @NonNull
  public final LinearLayout llHeadgearIcon;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvHeadgearCount;

  @NonNull
  public final TextView tvIconName;

  public BachDecompositionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idRlSelected, @NonNull ImageView ivHeadgearIcon,
      @NonNull LinearLayout llHeadgearIcon, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvHeadgearCount, @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.idRlSelected = idRlSelected;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.llHeadgearIcon = llHeadgearIcon;
    this.tvGoodDay = tvGoodDay;
    this.tvHeadgearCount = tvHeadgearCount;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BachDecompositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BachDecompositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // attaching is done below by hand. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_bach_decomposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BachDecompositionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout idRlSelected = ViewBindings.findChildViewById(rootView, id);
      if (idRlSelected == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      // This one is not looked up by ID: llHeadgearIcon is the root view cast, so it and rootView
      // are the same LinearLayout object, and a root of another type throws ClassCastException
      // here.
      LinearLayout llHeadgearIcon = (LinearLayout) rootView;

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      id = R.id.tv_icon_name;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      return new BachDecompositionItemBinding((LinearLayout) rootView, idRlSelected, ivHeadgearIcon,
          llHeadgearIcon, tvGoodDay, tvHeadgearCount, tvIconName);
    }
    // Reached only by a break; for example, if the layout lacks tv_good_day, the three lookups
    // before it pass and the message names tv_good_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
