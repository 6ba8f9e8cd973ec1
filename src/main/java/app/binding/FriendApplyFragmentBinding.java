package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for fragment_friend_apply; the four child views and a LinearLayout root are all
 * required.
 */
public final class FriendApplyFragmentBinding implements c_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final FailedView failedView;

  @o0_2
  public final SwipeRecyclerView recyclerView;

  @o0_2
  public final MySmartRefreshLayout refreshLayout;

  @o0_2
  public final BaseToolBar toolbar;

  public FriendApplyFragmentBinding(@o0_2 LinearLayout root, @o0_2 FailedView failedView,
      @o0_2 SwipeRecyclerView recyclerView, @o0_2 MySmartRefreshLayout refreshLayout,
      @o0_2 BaseToolBar toolbar) {
    this.root = root;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static FriendApplyFragmentBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FriendApplyFragmentBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflate detached so bind() gets the layout root; with attach set, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_friend_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a view or
   * the root has an unexpected type.
   */
  @o0_2
  public static FriendApplyFragmentBinding bind(@o0_2 View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = (FailedView) d_2.a(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = (SwipeRecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others; renaming it in the layout means changing this
      // line too.
      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FriendApplyFragmentBinding((LinearLayout) rootView, failedView, recyclerView,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
