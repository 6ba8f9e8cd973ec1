/*
 * Binds the layout view_global_notify_lower, which has a FrameLayout root with a LinearLayout and
 * a MarqueeTextView found beneath it. The root is exposed twice, as rootView and as container.
 * bind looks up the two children in order and throws NullPointerException with the first missing
 * id's resource name. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.view.MarqueeTextView;

public final class ViewGlobalNotifyLowerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView whenever bind builds the binding, since the root is taken by cast and
   * not by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llGlobalNotify;

  @NonNull
  public final MarqueeTextView tvGlobalDesc;

  public ViewGlobalNotifyLowerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout llGlobalNotify,
      @NonNull MarqueeTextView tvGlobalDesc) {
    this.rootView = rootView;
    this.container = container;
    this.llGlobalNotify = llGlobalNotify;
    this.tvGlobalDesc = tvGlobalDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_notify_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException even when children are missing, and the missing-id exception is never
      // reached.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ll_global_notify;
      LinearLayout llGlobalNotify = ViewBindings.findChildViewById(rootView, id);
      if (llGlobalNotify == null) {
        break missingId;
      }

      id = R.id.tv_global_desc;
      // Looked up after ll_global_notify, so it is reported missing only when that view exists.
      // The search covers all of rootView, not just the children of llGlobalNotify.
      MarqueeTextView tvGlobalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalDesc == null) {
        break missingId;
      }

      return new ViewGlobalNotifyLowerBinding((FrameLayout) rootView, container, llGlobalNotify,
          tvGlobalDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
