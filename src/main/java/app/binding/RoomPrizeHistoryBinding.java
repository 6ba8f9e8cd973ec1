/*
 * Binds the activity_roomprizehistory layout: a RelativeLayout root holding the app's
 * EasyRecyclerAndHolderView and a BaseToolBar, both required. inflate creates the tree and ends in
 * bind. bind looks up the two views in order and throws on the first one that is missing, so a
 * returned binding holds both.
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

public final class RoomPrizeHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Its id in the layout is easyrecyclerandholderview. The view there must be of this class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

  @NonNull
  public final BaseToolBar toolbar;

  public RoomPrizeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters. Attaching happens below, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_roomprizehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPrizeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the list view is missing, the toolbar lookup never runs and the error names
    // easyrecyclerandholderview.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyRecyclerAndHolderView =
          ViewBindings.findChildViewById(rootView, id);
      if (easyRecyclerAndHolderView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both views were found. The root must still be a RelativeLayout for the cast.
      return new RoomPrizeHistoryBinding((RelativeLayout) rootView, easyRecyclerAndHolderView,
          toolbar);
    }
    // The error text uses the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
