/*
 * Binds the dialog_lock_room layout: a RelativeLayout root holding an input field of the app's
 * StrokeEditText class, an ImageView and a TextView. inflate builds the tree and calls bind, which
 * looks up these three views by id and throws if one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;

public final class LockRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StrokeEditText etInputContent;

  /**
   * Found under the id tv_cancel and typed ImageView. The view with that id in this layout must be
   * an ImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView tvCheckPassword;

  public LockRoomBinding(@NonNull RelativeLayout rootView, @NonNull StrokeEditText etInputContent,
      @NonNull ImageView cancel, @NonNull TextView tvCheckPassword) {
    this.rootView = rootView;
    this.etInputContent = etInputContent;
    this.cancel = cancel;
    this.tvCheckPassword = tvCheckPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dialog_lock_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input_content;
      StrokeEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Each lookup is cast on assignment, so the id and the class must both match the layout.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_check_password;
      TextView tvCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPassword == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, the type getRoot returns.
      return new LockRoomBinding((RelativeLayout) rootView, etInputContent, cancel,
          tvCheckPassword);
    }
    // A missing view is reported by full resource name, such as one ending in
    // "id/tv_check_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
