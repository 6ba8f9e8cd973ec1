/*
 * Binds the slice_room_dress_wear layout, a RelativeLayout root that contains a PAG animation
 * view. inflate creates the tree and calls bind. bind requires only the pag_view child and builds
 * the binding from it and the root. The root is stored in both rootView and rootLayout, so both
 * fields always refer to the same view.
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

import org.libpag.PAGView;

public final class SliceRoomDressWearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RelativeLayout rootLayout;

  public SliceRoomDressWearBinding(@NonNull RelativeLayout rootView, @NonNull PAGView pagView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.pagView = pagView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomDressWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomDressWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. The attach step below runs
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.slice_room_dress_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomDressWearBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // pag_view is the only id checked, so it is the only id that can appear in the exception
      // message below.
      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The cast runs only after pag_view is found. The same RelativeLayout is then passed as both
      // rootView and rootLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new SliceRoomDressWearBinding(rootLayout, pagView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
