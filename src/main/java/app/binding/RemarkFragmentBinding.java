/*
 * Binds the fragment_remark layout, a LinearLayout root with three required views: an EditText, an
 * ImageView and a BaseToolBar. inflate builds the hierarchy and passes its root to bind. bind
 * finds each view by id in the order et_remark, iv_clear, toolbar, and it either returns a binding
 * with every view set or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemarkFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClear;

  /**
   * Typed as the app's BaseToolBar, so the view under toolbar in the layout must be that class or
   * a subclass, or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final BaseToolBar toolbar;

  public RemarkFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull ImageView ivClear, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivClear = ivClear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the fragment's own root; a caller that
    // requests attaching must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either by returning after all three lookups succeed or by breaking on
    // the first null.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child view has been found.
      return new RemarkFragmentBinding((LinearLayout) rootView, etRemark, ivClear, toolbar);
    }
    // id still holds the failing lookup's id, which getResourceName turns into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
