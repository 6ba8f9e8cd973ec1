package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

import app.room.ui2.BackgroundVideoView;

/**
 * Binds slice_room_background. bind returns an instance only when all 3 child views are found,
 * so every field is non-null.
 */
public final class SliceRoomBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final BackgroundVideoView videoView;

  private SliceRoomBackgroundBinding(@NonNull LinearLayout rootView, @NonNull ImageView mask,
      @NonNull ImageView backgroundImage, @NonNull BackgroundVideoView videoView) {
    this.rootView = rootView;
    this.mask = mask;
    this.backgroundImage = backgroundImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      BackgroundVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new SliceRoomBackgroundBinding((LinearLayout) rootView, mask, backgroundImage,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
