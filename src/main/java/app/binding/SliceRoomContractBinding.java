package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds slice_room_contract. bind returns an instance only when all 6 child views are found,
 * so every field is non-null.
 */
public final class SliceRoomContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView svgaView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UserPicView ivHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivToHead;

  @NonNull
  public final TextView tvToNickName;

  private SliceRoomContractBinding(@NonNull LinearLayout rootView, @NonNull SVGAImageView svgaView,
      @NonNull FrameLayout container, @NonNull UserPicView ivHead, @NonNull TextView tvNickName,
      @NonNull ImageView ivToHead, @NonNull TextView tvToNickName) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.container = container;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.ivToHead = ivToHead;
    this.tvToNickName = tvToNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_view;
      SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_head;
      UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.iv_to_head;
      ImageView ivToHead = ViewBindings.findChildViewById(rootView, id);
      if (ivToHead == null) {
        break missingId;
      }

      id = R.id.tv_to_nick_name;
      TextView tvToNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvToNickName == null) {
        break missingId;
      }

      return new SliceRoomContractBinding((LinearLayout) rootView, svgaView, container, ivHead,
          tvNickName, ivToHead, tvToNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
