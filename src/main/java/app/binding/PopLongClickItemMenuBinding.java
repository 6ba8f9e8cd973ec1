/*
 * Binds the pop_long_click_item_menu layout, whose only required child is an
 * EasyRecyclerAndHolderView. inflate builds the tree and calls bind. bind finds the child by id or
 * throws with its resource name. The root must be a FrameLayout, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopLongClickItemMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Named recyclerView, but bind looks it up under the id easyrecyclerandholderview.
   */
  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  public PopLongClickItemMenuBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLongClickItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLongClickItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_long_click_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLongClickItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is easyrecyclerandholderview.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopLongClickItemMenuBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
