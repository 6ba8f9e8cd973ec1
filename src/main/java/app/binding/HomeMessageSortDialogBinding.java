/*
 * Binds the dialog_home_message_sort layout, rooted in a FrameLayout, to two filter containers and
 * eight text views for filter and sort choices. inflate builds the view tree and bind resolves all
 * ten children by id, in a fixed order, into final fields. Each field is set once in the
 * constructor. A layout that lacks any of the ten ids cannot produce a binding at all, because
 * bind throws instead of returning a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class HomeMessageSortDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final LinearLayout filterContainerDialog;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterDepthFriend;

  @NonNull
  public final TextView filterFriend;

  @NonNull
  public final TextView sortActiveTime;

  @NonNull
  public final TextView sortActiveTimeDialog;

  @NonNull
  public final TextView sortCpNum;

  @NonNull
  public final TextView sortCpNumDialog;

  @NonNull
  public final TextView sortDefault;

  /**
   * The caller must pass the views in the order shown, since the constructor stores each argument
   * in the field of the same position without checking it.
   */
  public HomeMessageSortDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout filterContainer, @NonNull LinearLayout filterContainerDialog,
      @NonNull TextView filterAll, @NonNull TextView filterDepthFriend,
      @NonNull TextView filterFriend, @NonNull TextView sortActiveTime,
      @NonNull TextView sortActiveTimeDialog, @NonNull TextView sortCpNum,
      @NonNull TextView sortCpNumDialog, @NonNull TextView sortDefault) {
    this.root = rootView;
    this.filterContainer = filterContainer;
    this.filterContainerDialog = filterContainerDialog;
    this.filterAll = filterAll;
    this.filterDepthFriend = filterDepthFriend;
    this.filterFriend = filterFriend;
    this.sortActiveTime = sortActiveTime;
    this.sortActiveTimeDialog = sortActiveTimeDialog;
    this.sortCpNum = sortCpNum;
    this.sortCpNumDialog = sortCpNumDialog;
    this.sortDefault = sortDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeMessageSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attachment, so root-level layout parameters
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessageSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent.addView does it instead, which
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_home_message_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessageSortDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still holding that view's
    // id, so only one missing view is ever reported per call.
    missingId: {
      id = R.id.ll_filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // The plain container and its _dialog counterpart are separate ids, and both must be
      // present; finding one does not satisfy the other.
      id = R.id.ll_filter_container_dialog;
      LinearLayout filterContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerDialog == null) {
        break missingId;
      }

      id = R.id.tv_filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.tv_filter_depth_friend;
      TextView filterDepthFriend = ViewBindings.findChildViewById(rootView, id);
      if (filterDepthFriend == null) {
        break missingId;
      }

      id = R.id.tv_filter_friend;
      TextView filterFriend = ViewBindings.findChildViewById(rootView, id);
      if (filterFriend == null) {
        break missingId;
      }

      id = R.id.tv_sort_active_time;
      TextView sortActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (sortActiveTime == null) {
        break missingId;
      }

      // The same pairing applies to the sort views, where tv_sort_active_time and tv_sort_cp_num
      // each have a _dialog twin that is checked on its own.
      id = R.id.tv_sort_active_time_dialog;
      TextView sortActiveTimeDialog = ViewBindings.findChildViewById(rootView, id);
      if (sortActiveTimeDialog == null) {
        break missingId;
      }

      id = R.id.tv_sort_cp_num;
      TextView sortCpNum = ViewBindings.findChildViewById(rootView, id);
      if (sortCpNum == null) {
        break missingId;
      }

      id = R.id.tv_sort_cp_num_dialog;
      TextView sortCpNumDialog = ViewBindings.findChildViewById(rootView, id);
      if (sortCpNumDialog == null) {
        break missingId;
      }

      id = R.id.tv_sort_default;
      TextView sortDefault = ViewBindings.findChildViewById(rootView, id);
      if (sortDefault == null) {
        break missingId;
      }

      // All ten lookups succeeded when control reaches here; the cast demands a FrameLayout root
      // and throws ClassCastException otherwise.
      return new HomeMessageSortDialogBinding((FrameLayout) rootView, filterContainer,
          filterContainerDialog, filterAll, filterDepthFriend, filterFriend, sortActiveTime,
          sortActiveTimeDialog, sortCpNum, sortCpNumDialog, sortDefault);
    }
    // For example, if tv_filter_all is absent, id still holds its value, and the message ends in
    // id/tv_filter_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
