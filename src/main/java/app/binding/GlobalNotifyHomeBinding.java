/*
 * Gives typed access to the activity_global_notify_home layout, a LinearLayout root with eight
 * required children, among them a toolbar, a refresh layout around a list, a failure view and a
 * notify item view. inflate builds the tree from that layout, and bind resolves each child by id
 * in the order the fields are declared. The first id that resolves to null stops the lookup and is
 * named in a NullPointerException, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;
import com.branebex.kuoquan.userCenter.view.GlobalNotifyItemView;

public final class GlobalNotifyHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final ImageView ivHighLine;

  @NonNull
  public final LinearLayout llGoHighList;

  @NonNull
  public final GlobalNotifyItemView notifyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHighNotifyContainer;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Assigns the views without any checks; bind is the path that verifies each child exists before
   * calling here.
   */
  public GlobalNotifyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FailedView failedView, @NonNull ImageView ivHighLine,
      @NonNull LinearLayout llGoHighList, @NonNull GlobalNotifyItemView notifyView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHighNotifyContainer, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.ivHighLine = ivHighLine;
    this.llGoHighList = llGoHighList;
    this.notifyView = notifyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlHighNotifyContainer = rlHighNotifyContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalNotifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout params from
    // the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalNotifyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned view equal to
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_global_notify_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalNotifyHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error path with id still set to the missing view.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.iv_high_line;
      ImageView ivHighLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLine == null) {
        break missingId;
      }

      id = R.id.ll_go_high_list;
      LinearLayout llGoHighList = ViewBindings.findChildViewById(rootView, id);
      if (llGoHighList == null) {
        break missingId;
      }

      id = R.id.notify_view;
      GlobalNotifyItemView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_high_notify_container;
      RelativeLayout rlHighNotifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHighNotifyContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children are found, so a root of
      // another type fails here with ClassCastException rather than with the missing-id message.
      return new GlobalNotifyHomeBinding((LinearLayout) rootView, failedView, ivHighLine,
          llGoHighList, notifyView, recyclerView, refreshLayout, rlHighNotifyContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
