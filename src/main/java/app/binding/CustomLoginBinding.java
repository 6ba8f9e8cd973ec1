/*
 * Inflates the view_custom_login_a layout, or wraps a view already inflated, and exposes its
 * RelativeLayout root and the tv_other_login_type text view as final fields. Both inflate
 * overloads end in bind, the one place the child is looked up and checked, so a binding returned
 * from bind or inflate holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvOtherLoginType;

  public CustomLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvOtherLoginType) {
    this.rootView = rootView;
    this.tvOtherLoginType = tvOtherLoginType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The parent only supplies layout parameters here, and the
    // addView below does the attaching. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_custom_login_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_other_login_type;
      TextView tvOtherLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginType == null) {
        break missingId;
      }

      return new CustomLoginBinding((RelativeLayout) rootView, tvOtherLoginType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
