/*
 * Binds the pop_recent_photo_item_menu layout, a FrameLayout root with two text views exposed as
 * delete and top. inflate creates the layout and passes it to bind, and bind fails with a
 * NullPointerException if either view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentPhotoItemMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView top;

  public RecentPhotoItemMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView delete,
      @NonNull TextView top) {
    this.rootView = rootView;
    this.delete = delete;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentPhotoItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentPhotoItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_recent_photo_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentPhotoItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field delete is filled from R.id.tvDel and top from R.id.tvTop. The field names do not
      // follow the ids.
      id = R.id.tvDel;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. Casting the root to FrameLayout throws
      // ClassCastException for any other root type.
      return new RecentPhotoItemMenuBinding((FrameLayout) rootView, delete, top);
    }
    // The name of whichever of the two ids failed first is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
