package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.FailedView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * ViewBinding for R.layout.activity_search_friend
 */
public final class SearchFriendBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final EditText etSearchContent;

  @o0_2
  public final FailedView failedView;

  @o0_2
  public final ImageView ivBack;

  @o0_2
  public final ImageView ivClear;

  @o0_2
  public final ImageView ivSearch;

  @o0_2
  public final RecyclerView recyclerView;

  public SearchFriendBinding(@o0_2 FrameLayout rootView,
      @o0_2 EditText etSearchContent, @o0_2 FailedView failedView,
      @o0_2 ImageView ivBack, @o0_2 ImageView ivClear, @o0_2 ImageView ivSearch,
      @o0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.failedView = failedView;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Six children are required. The first one missing, from etSearchContent through recyclerView,
   * is reported by id name and no binding is returned.
   */
  @o0_2
  public static SearchFriendBinding bind(@o0_2 View rootView) {
    // Updated before every lookup, so the failure path after the labeled block reports the exact
    // id that came back null.
    int id;
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = d_2.a(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = d_2.a(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = d_2.a(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = d_2.a(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Another root type throws ClassCastException here, and only
      // after all child lookups have succeeded.
      return new SearchFriendBinding((FrameLayout) rootView, etSearchContent, failedView,
          ivBack, ivClear, ivSearch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @o0_2
  public static SearchFriendBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the view stays detached and the inflater ignores the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static SearchFriendBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
