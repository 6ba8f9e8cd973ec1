/*
 * Binds the view_room_floating layout, rooted in a RelativeLayout, to an OvalImageView avatar and
 * a WaveView. inflate builds the tree, and bind looks up the two children by id, avatar first,
 * then builds the binding or throws naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.lantaren.view.WaveView;

public final class RoomFloatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final OvalImageView avatar;

  @NonNull
  public final WaveView waveView;

  public RoomFloatingBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView avatar,
      @NonNull WaveView waveView) {
    this.root = rootView;
    this.avatar = avatar;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached, without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater; attachToParent true with a
    // null parent cannot be used.
    View root = inflater.inflate(R.layout.view_room_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFloatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If id_iv_head is missing, id_wave_view is never looked up, and the error names id_iv_head.
    missingId: {
      id = R.id.id_iv_head;
      OvalImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new RoomFloatingBinding((RelativeLayout) rootView, avatar, waveView);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
