/*
 * Binds the activity_prizehistory layout, a RelativeLayout root with three required descendants: a
 * recycler view, a FailedView and a toolbar. The inflate overloads inflate without attaching,
 * optionally add the root to the parent, and pass it to bind, which looks the three up in that
 * order and either builds the binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.FailedView;

public final class PrizeHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final BaseToolBar toolbar;

  public PrizeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @NonNull FailedView failedView, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.failedView = failedView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prizehistory, parent, false);
    // Requires a non-null parent whenever attachToParent is true; bind then runs on a root that is
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still holds the failing id after a break.
    int id;
    missingId: {
      // The first missing id wins: if both the recycler and failed_view were absent, only
      // easyrecyclerandholderview is reported.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
      if (easyrecyclerandholderview == null) {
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

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PrizeHistoryBinding((RelativeLayout) rootView, easyrecyclerandholderview,
          failedView, toolbar);
    }
    // Converts the failing id to its resource name for the message, then signals the missing view
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
