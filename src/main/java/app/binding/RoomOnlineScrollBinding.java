/*
 * Binds item_room_online_scroll: a ConstraintLayout root holding an OvalImageView and a TextView.
 * Either inflate overload inflates the layout detached, adds it to the parent only when asked, and
 * passes it to bind. bind checks img_user_head before text_scrool and throws naming the first
 * absent id, so a binding is only built when both children are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomOnlineScrollBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OvalImageView imgUserHead;

  @NonNull
  public final TextView textScrool;

  public RoomOnlineScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull OvalImageView imgUserHead, @NonNull TextView textScrool) {
    this.rootView = rootView;
    this.imgUserHead = imgUserHead;
    this.textScrool = textScrool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOnlineScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view stays unattached and has no parent-derived layout params, so the
    // caller must add it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOnlineScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so this method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_room_online_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOnlineScrollBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out to the error below.
    int id;
    missingId: {
      // If the lookup yields a view of another class, the assignment throws ClassCastException
      // instead of reaching the missing-id error.
      id = R.id.img_user_head;
      OvalImageView imgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.text_scrool;
      TextView textScrool = ViewBindings.findChildViewById(rootView, id);
      if (textScrool == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new RoomOnlineScrollBinding((ConstraintLayout) rootView, imgUserHead, textScrool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
