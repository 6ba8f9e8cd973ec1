/*
 * Gives typed access to the slice_room_user_join layout: a RelativeLayout root with a car play
 * view, a text container, a track PAGView with its container, and a user name view. Both inflate
 * overloads end in bind. bind finds the five children by ID, casts the root, and builds the
 * binding with the root in two fields, throwing on the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.shop.view.CarPlayView;
import com.branebex.kuoquan.userCenter.view.UserNameView;

import org.libpag.PAGView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomUserJoinBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The car play view.
   */
  @NonNull
  public final CarPlayView carPlayView;

  /**
   * The text container layout.
   */
  @NonNull
  public final LinearLayout textContainer;

  /**
   * PAG view of the track.
   */
  @NonNull
  public final PAGView trackPagView;

  /**
   * The track container layout.
   */
  @NonNull
  public final RelativeLayout trackContainer;

  /**
   * The root layout, bound a second time (mirrors `root`).
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Component that renders the user's name.
   */
  @NonNull
  public final UserNameView userNameView;

  /**
   * Assigns the arguments as given; bind passes one RelativeLayout for both root and
   * rootContainer.
   */
  public RoomUserJoinBinding(@NonNull RelativeLayout root, @NonNull CarPlayView carPlayView,
      @NonNull LinearLayout textContainer, @NonNull PAGView trackPagView,
      @NonNull RelativeLayout trackContainer, @NonNull RelativeLayout rootContainer,
      @NonNull UserNameView userNameView) {
    this.root = root;
    this.carPlayView = carPlayView;
    this.textContainer = textContainer;
    this.trackPagView = trackPagView;
    this.trackContainer = trackContainer;
    this.rootContainer = rootContainer;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomUserJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent contributes layout params only; attachToParent true then adds
    // the root by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.slice_room_user_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserJoinBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id still holding its ID. For example, if pag_view_track is
    // absent, car_play_view and ll_text_container were found, id is R.id.pag_view_track, and the
    // exception names it.
    missingId: {
      id = R.id.car_play_view;
      CarPlayView carPlayView = (CarPlayView) ViewBindings.findChildViewById(rootView, id);
      if (carPlayView == null) {
        break missingId;
      }

      id = R.id.ll_text_container;
      LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.pag_view_track;
      PAGView trackPagView = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (trackPagView == null) {
        break missingId;
      }

      id = R.id.rl_track_container;
      RelativeLayout trackContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (trackContainer == null) {
        break missingId;
      }

      // The root cast runs after four lookups and before the last, so a root that is not a
      // RelativeLayout throws ClassCastException only once those four succeed.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_user_name;
      UserNameView userNameView = (UserNameView) ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // rootContainer fills both root and rootContainer, so getRoot and the rootContainer field
      // refer to one object.
      return new RoomUserJoinBinding(rootContainer, carPlayView, textContainer,
          trackPagView, trackContainer, rootContainer, userNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
