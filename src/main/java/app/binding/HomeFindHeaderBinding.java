/*
 * Gives typed access to the item_home_find_header layout: a FrameLayout root containing another
 * FrameLayout, a LinearLayout container, two TextViews and a filter ImageView. Every instance is
 * created through bind, either from inflate after the tree is built or called directly on an
 * existing root. bind returns only when all five children resolve. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class HomeFindHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found by the id fl_ll_container_bg among the root's descendants, so it is a separate object
   * from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flLlContainerBg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView idSortType;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvMessageType;

  /**
   * The parameters run idSortType, ivFilter, llContainer, which differs from the field order.
   * idSortType and tvMessageType are both TextViews, so swapping those two arguments in bind would
   * compile and put text in the wrong view.
   */
  public HomeFindHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLlContainerBg, @NonNull TextView idSortType,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llContainer,
      @NonNull TextView tvMessageType) {
    this.rootView = rootView;
    this.flLlContainerBg = flLlContainerBg;
    this.llContainer = llContainer;
    this.idSortType = idSortType;
    this.ivFilter = ivFilter;
    this.tvMessageType = tvMessageType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFindHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach as false; the explicit addView that follows needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static HomeFindHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_find_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in the order fl_ll_container_bg, id_sort_type, iv_filter, ll_container,
   * tv_message_type. For example, with iv_filter and ll_container both absent, only iv_filter is
   * reported, because the block is left at the first failure.
   */
  @NonNull
  public static HomeFindHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_ll_container_bg;
      FrameLayout flLlContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (flLlContainerBg == null) {
        break missingId;
      }

      id = R.id.id_sort_type;
      TextView idSortType = ViewBindings.findChildViewById(rootView, id);
      if (idSortType == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws a ClassCastException here.
      return new HomeFindHeaderBinding((FrameLayout) rootView, flLlContainerBg, idSortType,
          ivFilter, llContainer, tvMessageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
