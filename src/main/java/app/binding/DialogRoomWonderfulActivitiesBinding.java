/*
 * Binds the dialog_room_wonderful_activities layout, exposing an EasyRecyclerAndHolderView and a
 * FontTextView under a LinearLayout root. Both inflate overloads build the tree and delegate to
 * bind, which looks up the two IDs in order and throws a NullPointerException naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class DialogRoomWonderfulActivitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView inviteesTextDown;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  /**
   * The recycler comes first and the text view second, matching the call in bind; the field
   * declaration order differs.
   */
  public DialogRoomWonderfulActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull FontTextView inviteesTextDown) {
    this.rootView = rootView;
    this.inviteesTextDown = inviteesTextDown;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; addView below attaches the root and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_wonderful_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWonderfulActivitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_activities;
      // The tv_wonderful_activities ID populates the field named inviteesTextDown; the assignment
      // casts to FontTextView, so a plain view of another class there fails with a
      // ClassCastException.
      FontTextView inviteesTextDown = ViewBindings.findChildViewById(rootView, id);
      if (inviteesTextDown == null) {
        break missingId;
      }

      // Both children were found at this point; the root must be a LinearLayout.
      return new DialogRoomWonderfulActivitiesBinding((LinearLayout) rootView, recyclerView,
          inviteesTextDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
