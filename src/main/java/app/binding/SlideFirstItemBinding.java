/*
 * Binds the item_slide_first layout to typed references for six child views under a LinearLayout
 * root. inflate builds the tree unattached, optionally adds it to a parent, and hands the root to
 * bind. bind resolves id_rl_content, the headgear icon and four text views in a fixed order. It
 * throws with the resource name of the first one that is missing. Three of these ids are the ones
 * PackageHeadgearItemBinding also uses, but here each of the six is a real lookup.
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

public final class SlideFirstItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RelativeLayout found inside the LinearLayout root, not the root itself as content is in
   * PackageHeadgearItemBinding.
   */
  @NonNull
  public final RelativeLayout idRlContent;

  @NonNull
  public final ImageView ivHeadgearIcon;

  /**
   * A FontTextView, so the view under tv_good_day in this layout must have that class or the
   * generic lookup's cast fails.
   */
  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvHeadgearCount;

  public SlideFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idRlContent, @NonNull ImageView ivHeadgearIcon,
      @NonNull FontTextView tvGoodDay, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsType, @NonNull TextView tvHeadgearCount) {
    this.rootView = rootView;
    this.idRlContent = idRlContent;
    this.ivHeadgearIcon = ivHeadgearIcon;
    this.tvGoodDay = tvGoodDay;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvHeadgearCount = tvHeadgearCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root, which bind needs. Adding it to parent is done by hand
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_slide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideFirstItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the step being checked. If id_rl_content and iv_headgear_icon are
    // present but tv_good_day is not, id ends as R.id.tv_good_day. The remaining three lookups are
    // skipped.
    missingId: {
      id = R.id.id_rl_content;
      RelativeLayout idRlContent = ViewBindings.findChildViewById(rootView, id);
      if (idRlContent == null) {
        break missingId;
      }

      id = R.id.iv_headgear_icon;
      ImageView ivHeadgearIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadgearIcon == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDay == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_headgear_count;
      TextView tvHeadgearCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadgearCount == null) {
        break missingId;
      }

      // Runs once all six children are found. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new SlideFirstItemBinding((LinearLayout) rootView, idRlContent, ivHeadgearIcon,
          tvGoodDay, tvGoodsName, tvGoodsType, tvHeadgearCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
