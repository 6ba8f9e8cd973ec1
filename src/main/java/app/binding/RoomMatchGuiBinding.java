/*
 * Binds the activity_room_match_gui layout, whose FrameLayout root holds an ImageView, two
 * SVGAImageViews and three TextViews, all required. inflate produces the root and passes it to
 * bind. bind takes the root itself as frameLayout and then finds the six child views by id. The
 * binding therefore exposes the same root twice, as rootView and as frameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomMatchGuiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not found by id: bind fills it with the root view itself, so it and rootView always refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBlackImg;

  @NonNull
  public final SVGAImageView ivPic;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public RoomMatchGuiBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBlackImg, @NonNull SVGAImageView ivPic, @NonNull SVGAImageView ivSvga,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBlackImg = ivBlackImg;
    this.ivPic = ivPic;
    this.ivSvga = ivSvga;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMatchGuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMatchGuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs in order to cast it and
    // search under it; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_room_match_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMatchGuiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException at once, even when all child views exist. No break can happen before id
      // is first assigned.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.iv_black_img;
      ImageView ivBlackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackImg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // ivPic and ivSvga share the SVGAImageView type, so only their ids, iv_pic and iv_svga, tell
      // them apart.
      SVGAImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two arguments are the same object.
      return new RoomMatchGuiBinding((FrameLayout) rootView, frameLayout, ivBlackImg, ivPic, ivSvga,
          tvCancel, tvDesc, tvTitle);
    }
    // Only a break reaches this line, so id names the view that was missing, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
