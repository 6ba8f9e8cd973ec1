/*
 * Wraps the view_home_ranking layout, whose FrameLayout root holds an EasyRecyclerAndHolderView,
 * three FrameLayouts and a RelativeLayout. inflate builds the layout and delegates to bind, which
 * checks all five children by id in a fixed order before it constructs the binding. If a child
 * cannot be found, bind throws instead of returning a binding with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeRankingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView easyrecyclerandholderview;

  @NonNull
  public final FrameLayout flGlobalContainer;

  @NonNull
  public final FrameLayout flGlobalTag;

  @NonNull
  public final FrameLayout idFlRank;

  @NonNull
  public final RelativeLayout idIvGotoRank;

  public HomeRankingBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
      @NonNull FrameLayout flGlobalContainer, @NonNull FrameLayout flGlobalTag,
      @NonNull FrameLayout idFlRank, @NonNull RelativeLayout idIvGotoRank) {
    this.rootView = rootView;
    this.easyrecyclerandholderview = easyrecyclerandholderview;
    this.flGlobalContainer = flGlobalContainer;
    this.flGlobalTag = flGlobalTag;
    this.idFlRank = idFlRank;
    this.idIvGotoRank = idIvGotoRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent exists, so the parent only supplies
    // layout parameters. Attachment happens explicitly after this, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_home_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and then tests for null. A null result breaks to the error path with id
    // still holding that child's id, so later children are never searched.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
      if (easyrecyclerandholderview == null) {
        break missingId;
      }

      id = R.id.fl_global_container;
      FrameLayout flGlobalContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGlobalContainer == null) {
        break missingId;
      }

      id = R.id.fl_global_tag;
      FrameLayout flGlobalTag = ViewBindings.findChildViewById(rootView, id);
      if (flGlobalTag == null) {
        break missingId;
      }

      id = R.id.id_fl_rank;
      FrameLayout idFlRank = ViewBindings.findChildViewById(rootView, id);
      if (idFlRank == null) {
        break missingId;
      }

      id = R.id.id_iv_goto_rank;
      RelativeLayout idIvGotoRank = ViewBindings.findChildViewById(rootView, id);
      if (idIvGotoRank == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not looked up. A layout with a different root type throws
      // ClassCastException here instead of the missing-view error.
      return new HomeRankingBinding((FrameLayout) rootView, easyrecyclerandholderview,
          flGlobalContainer, flGlobalTag, idFlRank, idIvGotoRank);
    }
    // This line runs only when a lookup failed. The id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
