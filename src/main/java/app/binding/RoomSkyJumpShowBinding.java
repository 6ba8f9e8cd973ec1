/*
 * Gives typed access to the slice_room_sky_jump_show layout: a mask view, a background image, a
 * picture and a name label in a FrameLayout root. bind looks them up in the order id_v_mask,
 * iv_bg_background, iv_pic, tv_name and stops at the first one missing, throwing with its resource
 * name. The root is kept both as rootView and as contentContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class RoomSkyJumpShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View idVMask;

  @NonNull
  public final ImageView ivBgBackground;

  @NonNull
  public final NiceImageView ivPic;

  @NonNull
  public final FontTextView tvName;

  public RoomSkyJumpShowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View idVMask,
      @NonNull ImageView ivBgBackground, @NonNull NiceImageView ivPic,
      @NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.idVMask = idVMask;
    this.ivBgBackground = ivBgBackground;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSkyJumpShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSkyJumpShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the root is added afterwards and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.slice_room_sky_jump_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSkyJumpShowBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than with the missing-id message.
    FrameLayout contentContainer = (FrameLayout) rootView;

    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.id_v_mask;
      View idVMask = ViewBindings.findChildViewById(rootView, id);
      if (idVMask == null) {
        break missingId;
      }

      id = R.id.iv_bg_background;
      ImageView ivBgBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBackground == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new RoomSkyJumpShowBinding((FrameLayout) rootView, contentContainer, idVMask,
          ivBgBackground, ivPic, tvName);
    }
    // id holds the lookup that failed. For example, it holds iv_pic when the mask and background
    // were found but the picture was not, and tv_name is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
