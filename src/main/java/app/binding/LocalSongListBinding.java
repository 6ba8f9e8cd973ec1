package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.FailedView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binds activity_local_song_list. All four child views are required, and the root must be a
 * LinearLayout.
 */
public final class LocalSongListBinding implements c_2 {
  /**
   * The root view of this binding.
   */
  @o0_2
  public final LinearLayout root;

  /**
   * The failed view.
   */
  @o0_2
  public final FailedView failedView;

  /**
   * The recycler view list.
   */
  @o0_2
  public final RecyclerView recyclerView;

  /**
   * The page toolbar.
   */
  @o0_2
  public final BaseToolBar toolbar;

  /**
   * The add-all text view.
   */
  @o0_2
  public final TextView addAllText;

  public LocalSongListBinding(@o0_2 LinearLayout root, @o0_2 FailedView failedView,
      @o0_2 RecyclerView recyclerView, @o0_2 BaseToolBar toolbar,
      @o0_2 TextView addAllText) {
    this.root = root;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.addAllText = addAllText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static LocalSongListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LocalSongListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts. A
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_local_song_list, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LocalSongListBinding bind(@o0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null ends the block and its ID is reported. With failed_view and toolbar both
    // missing, only failed_view is named.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = (FailedView) d_2.a(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_all;
      TextView addAllText = (TextView) d_2.a(rootView, id);
      if (addAllText == null) {
        break missingId;
      }

      // The root cast happens here, after every lookup. A root of another type throws
      // ClassCastException rather than the missing-ID error.
      return new LocalSongListBinding((LinearLayout) rootView, failedView, recyclerView, toolbar,
          addAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
