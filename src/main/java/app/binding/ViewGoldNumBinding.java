/*
 * Binds the view_gold_num layout, a LinearLayout root holding one FontTextView. bind performs a
 * single lookup and either returns a binding or throws with the tv_number resource name. Both
 * inflate overloads go through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * ViewBinding for R.layout.view_gold_num
 */
public final class ViewGoldNumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FontTextView numberText;

  public ViewGoldNumBinding(@NonNull LinearLayout root, @NonNull FontTextView numberText) {
    this.root = root;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGoldNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_number;
      // The generic lookup result is cast to FontTextView on this assignment, so a different view
      // class under tv_number throws ClassCastException here rather than the missing-view
      // exception.
      FontTextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new ViewGoldNumBinding((LinearLayout) rootView, numberText);
    }
    // Reached only when tv_number is absent, since that is the only ID this method sets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGoldNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation but before bind. If bind then throws, the root
    // is already attached when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gold_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
