/*
 * Binds fragment_voice_room_list_kuoquan, whose FrameLayout root holds a FailedView, an ImageView,
 * two LinearLayouts, an OvalImageView, a RecyclerView and a MySmartRefreshLayout. Callers either
 * inflate the layout through one of the inflate overloads or hand an existing root to bind; both
 * paths end in bind. bind resolves seven child views in a fixed sequence and returns a binding
 * only when every one is found, so the fields of a bound instance are never null. The first id
 * that resolves to nothing is turned into its resource name and thrown inside a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.common.views.FailedView;
import com.branebex.kuoquan.common.views.OvalImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LantaRenListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final ImageView firstView;

  @NonNull
  public final LinearLayout ivMyRoom;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlSearch;

  /**
   * Stores the given views as they are, without checks; bind is the path that ensures none of them
   * is null.
   */
  public LantaRenListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
      @NonNull ImageView firstView, @NonNull LinearLayout ivMyRoom,
      @NonNull OvalImageView ivPic, @NonNull RecyclerView recyclerView,
      @NonNull MySmartRefreshLayout refreshLayout, @NonNull LinearLayout rlSearch) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.firstView = firstView;
    this.ivMyRoom = ivMyRoom;
    this.ivPic = ivPic;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LantaRenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LantaRenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw; false leaves the
    // caller to add getRoot() itself.
    View root = inflater.inflate(R.layout.fragment_voice_room_list_kuoquan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LantaRenListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in this fixed order. For example, with iv_pic missing, failed_view, first_view
    // and iv_my_room are found and the fourth check breaks out. recyclerView onward is never
    // searched.
    missingId: {
      id = R.id.failed_view;
      FailedView failedView = (FailedView) ViewBindings.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.first_view;
      ImageView firstView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.iv_my_room;
      LinearLayout ivMyRoom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivMyRoom == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view found under an id but of another class fails its cast with ClassCastException, not
      // the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      return new LantaRenListBinding((FrameLayout) rootView, failedView, firstView, ivMyRoom,
          ivPic, recyclerView, refreshLayout, rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
