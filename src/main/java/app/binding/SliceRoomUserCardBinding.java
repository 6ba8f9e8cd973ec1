/*
 * Wraps the slice_room_user_card layout, whose root view is itself a UserCardViewSuper. Unlike a
 * lookup-based binding, bind finds no children: it casts the root and stores it in both root and
 * userCard, so the two fields are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.UserCardViewSuper;

public final class SliceRoomUserCardBinding implements ViewBinding {
  @NonNull
  public final UserCardViewSuper root;

  @NonNull
  public final UserCardViewSuper userCard;

  public SliceRoomUserCardBinding(@NonNull UserCardViewSuper rootView,
      @NonNull UserCardViewSuper userCard) {
    this.root = rootView;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public UserCardViewSuper getRoot() {
    return root;
  }

  @NonNull
  public static SliceRoomUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomUserCardBinding bind(@NonNull View rootView) {
    // This is the only check in bind, since there are no children to look up and nothing else can
    // be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, not the missing-view
    // NullPointerException.
    UserCardViewSuper userCard = (UserCardViewSuper) rootView;

    return new SliceRoomUserCardBinding((UserCardViewSuper) rootView, userCard);
  }
}
