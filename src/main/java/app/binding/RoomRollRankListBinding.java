/*
 * Binds item_room_roll_rank_list: a RelativeLayout root with a plain View, an ImageView, an
 * OvalImageView, a LinearLayout, a nested RelativeLayout, a FontTextView and two TextViews.
 * inflate creates the tree from the layout and calls bind; bind can also wrap a tree inflated
 * elsewhere, as long as it carries these ids. It resolves eight children in a fixed order and
 * returns a binding only if all are present, so every field is non-null afterwards. Otherwise the
 * first missing id is reported by resource name in a NullPointerException.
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
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomRollRankListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under id_border without a cast.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final OvalImageView headImage;

  @NonNull
  public final LinearLayout wealthLayout;

  @NonNull
  public final RelativeLayout headLayout;

  /**
   * Its lookup is cast to FontTextView, so a plain TextView under id_tv_name would throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView wealthText;

  /**
   * Parameters follow field order, with the three text views closing the list. rankText and
   * wealthText share a type, so swapping them would still compile; nameText, as a FontTextView, is
   * checked by type.
   */
  public RoomRollRankListBinding(@NonNull RelativeLayout rootView, @NonNull View borderView,
      @NonNull ImageView crownImage, @NonNull OvalImageView headImage,
      @NonNull LinearLayout wealthLayout, @NonNull RelativeLayout headLayout,
      @NonNull FontTextView nameText, @NonNull TextView rankText,
      @NonNull TextView wealthText) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.crownImage = crownImage;
    this.headImage = headImage;
    this.wealthLayout = wealthLayout;
    this.headLayout = headLayout;
    this.nameText = nameText;
    this.rankText = rankText;
    this.wealthText = wealthText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRollRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRollRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; false returns an unattached root for
    // the caller to place.
    View root = inflater.inflate(R.layout.item_room_roll_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRollRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // If, for example, id_rl_head is missing, the first four lookups succeed and the fifth breaks
    // out. id_tv_name, id_tv_rank and id_tv_wealth are never searched.
    missingId: {
      id = R.id.id_border;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView crownImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView headImage = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.id_ll_wealth;
      LinearLayout wealthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wealthLayout == null) {
        break missingId;
      }

      id = R.id.id_rl_head;
      RelativeLayout headLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView nameText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_tv_rank;
      TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.id_tv_wealth;
      TextView wealthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wealthText == null) {
        break missingId;
      }

      return new RoomRollRankListBinding((RelativeLayout) rootView, borderView, crownImage,
          headImage, wealthLayout, headLayout, nameText, rankText, wealthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
