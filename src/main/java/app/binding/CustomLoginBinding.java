package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the root and the single child view of view_custom_login_a. bind throws rather than leave
 * tvOtherLoginType null.
 */
public final class CustomLoginBinding implements c_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView tvOtherLoginType;

  public CustomLoginBinding(@o0_2 RelativeLayout rootView,
      @o0_2 TextView tvOtherLoginType) {
    this.rootView = rootView;
    this.tvOtherLoginType = tvOtherLoginType;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CustomLoginBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CustomLoginBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_custom_login_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CustomLoginBinding bind(@o0_2 View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_other_login_type;
      TextView tvOtherLoginType = d_2.a(rootView, id);
      if (tvOtherLoginType == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new CustomLoginBinding((RelativeLayout) rootView, tvOtherLoginType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
