/*
 * Binds the view_gif_panel layout, rooted in a LinearLayout, to an indicator LinearLayout and a
 * ViewPager. inflate creates the tree and bind finds both children by id, indicator first, then
 * builds the binding or throws naming the missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;

public final class ZenviVioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ViewPager viewPager;

  public ZenviVioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout indicator,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenviVioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned view is detached and carries no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenviVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gif_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenviVioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing ll_indicator ends the search at once, so view_pager is not looked up and only
    // ll_indicator is reported.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenviVioBinding((LinearLayout) rootView, indicator, viewPager);
    }
    // The resource name replaces the raw number in the message, so it ends in the id's name, such
    // as id/ll_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
