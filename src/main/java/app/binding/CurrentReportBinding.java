/*
 * Holds typed references to the views of activity_current_report: a RecyclerView, a TabLayout, a
 * BaseToolBar and a VerticalViewPager under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order. It either returns a
 * binding with all four fields set or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class CurrentReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserView;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final VerticalViewPager verticalViewpager;

  public CurrentReportBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvUserView,
      @NonNull TabLayout tabTitle, @NonNull BaseToolBar toolbar,
      @NonNull VerticalViewPager verticalViewpager) {
    this.rootView = rootView;
    this.rvUserView = rvUserView;
    this.tabTitle = tabTitle;
    this.toolbar = toolbar;
    this.verticalViewpager = verticalViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the inflated root as the value handed to bind.
    // If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_current_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentReportBinding bind(@NonNull View rootView) {
    // id keeps the first child id that was not found, for the error message.
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id at
    // the first missing child, and later children are never searched. For example, if rv_user_view
    // is found but tab_title is not, the block exits with id equal to R.id.tab_title.
    missingId: {
      id = R.id.rv_user_view;
      RecyclerView rvUserView = ViewBindings.findChildViewById(rootView, id);
      if (rvUserView == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vertical_viewpager;
      VerticalViewPager verticalViewpager = ViewBindings.findChildViewById(rootView, id);
      if (verticalViewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view. The cast requires the root to be a
      // LinearLayout.
      return new CurrentReportBinding((LinearLayout) rootView, rvUserView, tabTitle, toolbar,
          verticalViewpager);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reports a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
