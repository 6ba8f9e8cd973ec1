/*
 * Connects a popup layout to an icon and two text views, one for remaining time and one for a
 * state description, under a RelativeLayout root. The inflate methods build the layout and hand
 * its root to bind. bind resolves the three children in order and returns a binding only when all
 * of them exist. Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class PublicSelectPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView recordStateIcon;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView stateDesc;

  public PublicSelectPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recordStateIcon, @NonNull TextView remainTime,
      @NonNull TextView stateDesc) {
    this.root = rootView;
    this.recordStateIcon = recordStateIcon;
    this.remainTime = remainTime;
    this.stateDesc = stateDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PublicSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. It is added by hand below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pup_public_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSelectPopupBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so the error path always names the view being
      // searched when the search came up empty.
      id = R.id.iv_record_state_img;
      ImageView recordStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_record_remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.tv_record_state_desc;
      TextView stateDesc = ViewBindings.findChildViewById(rootView, id);
      if (stateDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException after all
      // three lookups succeed.
      return new PublicSelectPopupBinding((RelativeLayout) rootView, recordStateIcon, remainTime,
          stateDesc);
    }
    // This line is reached only when a lookup returns null. getResourceName builds a readable name
    // from the id, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
