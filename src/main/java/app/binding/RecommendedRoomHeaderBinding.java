/*
 * Wraps the item_recommended_room_header layout, a RelativeLayout root around one
 * RecommendedRoomView, so code holding the binding reaches that view directly. inflate optionally
 * attaches the tree and hands it to bind, which looks up the single child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.view.RecommendedRoomView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendedRoomHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The only child this binding exposes; bind refuses to build an instance without it.
   */
  @NonNull
  public final RecommendedRoomView idRecommendedRoomview;

  public RecommendedRoomHeaderBinding(@NonNull RelativeLayout root,
      @NonNull RecommendedRoomView idRecommendedRoomview) {
    this.root = root;
    this.idRecommendedRoomview = idRecommendedRoomview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendedRoomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedRoomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the returned view is the RelativeLayout
    // itself, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.item_recommended_room_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedRoomHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With one lookup, the exception can only name id_recommended_roomview. A root of a different
    // type fails at the cast below instead.
    missingId: {
      id = R.id.id_recommended_roomview;
      RecommendedRoomView idRecommendedRoomview = ViewBindings.findChildViewById(rootView, id);
      if (idRecommendedRoomview == null) {
        break missingId;
      }

      return new RecommendedRoomHeaderBinding((RelativeLayout) rootView, idRecommendedRoomview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
