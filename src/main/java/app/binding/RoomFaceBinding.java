/*
 * Binds the room face panel layout, exposing a view pager and a custom tab layout found by id.
 * bind needs only those two ids. The container field is not looked up but taken from the root
 * itself, so it cannot cause the missing-view error.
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
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

/** Binding for include_room_face.xml */
public final class RoomFaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ViewPager facePager;

  /**
   * Holds the same LinearLayout object as root, since bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTabLayout tabLayout;

  public RoomFaceBinding(@NonNull LinearLayout root, @NonNull ViewPager facePager,
      @NonNull LinearLayout container, @NonNull CustomTabLayout tabLayout) {
    this.root = root;
    this.facePager = facePager;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; bind runs on the new root whether or not it is then added to parent.
    View root = inflater.inflate(R.layout.include_room_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.face_view_pager;
      ViewPager facePager = ViewBindings.findChildViewById(rootView, id);
      if (facePager == null) {
        break missingId;
      }

      // This is a cast of rootView, not a lookup; if the root is not a LinearLayout, it throws
      // ClassCastException before the tab layout is searched.
      LinearLayout container = (LinearLayout) rootView;

      // If this lookup fails, the message names tabLayout_face, because face_view_pager was
      // already found.
      id = R.id.tabLayout_face;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new RoomFaceBinding((LinearLayout) rootView, facePager, container, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
