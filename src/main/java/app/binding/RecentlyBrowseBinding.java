/*
 * Gives typed access to the recently-browsed screen: a list view, a failure view and a toolbar
 * inside a FrameLayout root. inflate builds the tree from the layout and passes the root to bind,
 * and callers holding an existing root can call bind directly. bind checks the three children in a
 * fixed order and stops at the first one it cannot find, reporting it by resource name; the holder
 * is created only when all three are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.FailedView;

public final class RecentlyBrowseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final BaseToolBar toolbar;

  public RecentlyBrowseBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull FailedView failedView,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.failedView = failedView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_recently_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recyclerView field is filled from the view whose id is easyrecyclerandholderview.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RecentlyBrowseBinding((FrameLayout) rootView, recyclerView, failedView, toolbar);
    }
    // Example: with the list and failure views present but no toolbar, id is R.id.toolbar here and
    // the message ends in that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
