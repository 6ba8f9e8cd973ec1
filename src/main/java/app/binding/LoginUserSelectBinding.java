/*
 * Wraps the activity_login_user_select layout: a LinearLayout root holding a BaseToolBar, a
 * RecyclerView and three TextViews for confirm, notify content and self number. Instances come
 * from bind, either called directly or reached after an inflate overload inflates the layout. bind
 * resolves all five children by ID before constructing, so every field it fills is non-null. The
 * first child not found stops binding with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

public final class LoginUserSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView notifyContent;

  @NonNull
  public final TextView selfNumber;

  public LoginUserSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar, @NonNull TextView confirm,
      @NonNull TextView notifyContent, @NonNull TextView selfNumber) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.confirm = confirm;
    this.notifyContent = notifyContent;
    this.selfNumber = selfNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root; the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUserSelectBinding bind(@NonNull View rootView) {
    int id;
    // If recycler_view and toolbar are found but tv_confirm is not, id equals R.id.tv_confirm at
    // the break and the message names tv_confirm; the later IDs are never checked.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_notify_content;
      TextView notifyContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.tv_select_self_number;
      TextView selfNumber = ViewBindings.findChildViewById(rootView, id);
      if (selfNumber == null) {
        break missingId;
      }

      return new LoginUserSelectBinding((LinearLayout) rootView, recyclerView, toolbar, confirm,
          notifyContent, selfNumber);
    }
    // getResourceName throws Resources.NotFoundException instead when the ID has no entry in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
