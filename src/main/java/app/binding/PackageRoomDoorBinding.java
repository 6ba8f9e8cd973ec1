/*
 * Binds the item_package_room_door layout, whose RelativeLayout root also serves as the
 * rlDoorLayout field. inflate builds the tree and calls bind. bind looks up five children by id,
 * takes the root itself as rlDoorLayout, and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class PackageRoomDoorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDoorPic;

  @NonNull
  public final NiceImageView ivUserPic;

  /**
   * This is the same object as rootView, not a separate child, so a change made through one is a
   * change to the other.
   */
  @NonNull
  public final RelativeLayout rlDoorLayout;

  @NonNull
  public final FontTextView tvDoorName;

  @NonNull
  public final FontTextView tvGoodDay;

  @NonNull
  public final TextView tvHeadgearCount;

  /**
   * tvDoorName and tvGoodDay share the FontTextView type, and rootView and rlDoorLayout share
   * RelativeLayout, so bind must keep each of those pairs in this order.
   */
  public PackageRoomDoorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDoorPic,
      @NonNull NiceImageView ivUserPic, @NonNull RelativeLayout rlDoorLayout,
      @NonNull FontTextView tvDoorName, @NonNull FontTextView tvGoodDay,
      @NonNull TextView tvHeadgearCount) {
    this.rootView = rootView;
    this.ivDoorPic = ivDoorPic;
    this.ivUserPic = ivUserPic;
    this.rlDoorLayout = rlDoorLayout;
    this.tvDoorName = tvDoorName;
    this.tvGoodDay = tvGoodDay;
    this.tvHeadgearCount = tvHeadgearCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and must be non-null when attachToParent is
   * true, since addView is called on it.
   */
  @NonNull
  public static PackageRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_room_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_door_pic, iv_user_pic, tv_door_name, tv_good_day,
   * tv_headgear_count. The root is never looked up by id.
   */
  @NonNull
  public static PackageRoomDoorBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_door_pic;
      ImageView ivDoorPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorPic == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      NiceImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so it can never reach the missing-view
      // path and does not change id. A root that is not a RelativeLayout throws a
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlDoorLayout = (RelativeLayout) rootView;

      id = R.id.tv_door_name;
      FontTextView tvDoorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorName == null) {
        break missingId;
      }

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

      // This second cast repeats the first on the same object, so rootView and rlDoorLayout end up
      // identical.
      return new PackageRoomDoorBinding((RelativeLayout) rootView, ivDoorPic, ivUserPic,
          rlDoorLayout, tvDoorName, tvGoodDay, tvHeadgearCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
