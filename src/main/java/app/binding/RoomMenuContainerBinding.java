/*
 * Connects a menu container layout to an image, a title text and its LinearLayout root, which also
 * serves as the content root. The inflate methods build the layout and call bind. bind looks up
 * iv_pic, casts the root, then looks up tv_title. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomMenuContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView picture;

  /**
   * contentRoot is not found by id. bind sets it to the root view, so it is the same object as
   * root.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final TextView title;

  public RoomMenuContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView picture,
      @NonNull LinearLayout contentRoot, @NonNull TextView title) {
    this.root = rootView;
    this.picture = picture;
    this.contentRoot = contentRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMenuContainerBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A layout that has iv_pic but a non-LinearLayout
      // root throws ClassCastException before tv_title is even checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast once more for the root field, giving root and contentRoot the same view.
      return new RoomMenuContainerBinding((LinearLayout) rootView, picture, contentRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
