/*
 * Binds the item_room_bg_content layout: a FrameLayout root that also serves as the flContent
 * field, plus two images, two texts and a selection-state view. inflate builds the tree and hands
 * the root to bind. bind resolves the five children by id in a fixed order and constructs the
 * instance, or throws a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RoomBgContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the root itself; bind fills it by a cast rather than by a lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSelectState;

  /**
   * ivPic and ivSelect share ImageView, and tvActive and tvTitle share TextView, so bind must keep
   * each pair in parameter order. A swap compiles but binds the wrong view.
   */
  public RoomBgContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivPic, @NonNull ImageView ivSelect, @NonNull TextView tvActive,
      @NonNull TextView tvTitle, @NonNull View viewSelectState) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvActive = tvActive;
    this.tvTitle = tvTitle;
    this.viewSelectState = viewSelectState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached with addView only when attachToParent is true, which then requires a
   * non-null parent.
   */
  @NonNull
  public static RoomBgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_bg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBgContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // This runs before any id is set. A root that is not a FrameLayout fails here with a
      // ClassCastException before any lookup runs, and the missing-view message is never built.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewSelectState is typed only as View, so a view of any type carrying this id satisfies
      // the lookup.
      id = R.id.view_select_state;
      View viewSelectState = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectState == null) {
        break missingId;
      }

      // rootView and flContent receive the same object.
      return new RoomBgContentBinding((FrameLayout) rootView, flContent, ivPic, ivSelect, tvActive,
          tvTitle, viewSelectState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
