/*
 * Binds the headgear fragment layout, exposing a RecyclerView, a LinearLayout with id
 * tv_failedView and a text view beneath a FrameLayout root. inflate creates the tree from the
 * layout resource and passes it to bind. bind checks the three required children in order and
 * builds the binding only when all of them exist; otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class PackageHeadgearBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a LinearLayout, so the view under this id is a container and not a text view.
   */
  @NonNull
  public final LinearLayout tvFailedView;

  @NonNull
  public final TextView tvGiveDress;

  public PackageHeadgearBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout tvFailedView,
      @NonNull TextView tvGiveDress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFailedView = tvFailedView;
    this.tvGiveDress = tvGiveDress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageHeadgearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; attaching is done by addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_package_headgear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageHeadgearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order recycler_view, tv_failedView, tv_give_dress. If only
    // tv_give_dress is missing, both earlier lookups succeed, the third breaks, and the message
    // names tv_give_dress.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_failedView;
      LinearLayout tvFailedView = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedView == null) {
        break missingId;
      }

      id = R.id.tv_give_dress;
      TextView tvGiveDress = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveDress == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new PackageHeadgearBinding((FrameLayout) rootView, recyclerView, tvFailedView,
          tvGiveDress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
