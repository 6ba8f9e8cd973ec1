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

/**
 * Holds the views of the voice room list layout. Instances come from bind, which throws rather
 * than return a binding with a null field.
 */
public final class LantaRenListBinding implements m3.c_2 {
  @g.o0_2
  public final FrameLayout rootView;

  @g.o0_2
  public final FailedView failedView;

  @g.o0_2
  public final ImageView firstView;

  @g.o0_2
  public final LinearLayout ivMyRoom;

  @g.o0_2
  public final OvalImageView ivPic;

  @g.o0_2
  public final RecyclerView recyclerView;

  @g.o0_2
  public final MySmartRefreshLayout refreshLayout;

  @g.o0_2
  public final LinearLayout rlSearch;

  public LantaRenListBinding(@g.o0_2 FrameLayout rootView, @g.o0_2 FailedView failedView,
      @g.o0_2 ImageView firstView, @g.o0_2 LinearLayout ivMyRoom,
      @g.o0_2 OvalImageView ivPic, @g.o0_2 RecyclerView recyclerView,
      @g.o0_2 MySmartRefreshLayout refreshLayout, @g.o0_2 LinearLayout rlSearch) {
    this.rootView = rootView;
    this.failedView = failedView;
    this.firstView = firstView;
    this.ivMyRoom = ivMyRoom;
    this.ivPic = ivPic;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlSearch = rlSearch;
  }

  @g.o0_2
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @g.o0_2
  public static LantaRenListBinding inflate(@g.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @g.o0_2
  public static LantaRenListBinding inflate(@g.o0_2 LayoutInflater inflater,
      @g.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it supplies layout params, while adding the
    // view stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_voice_room_list_kuoquan, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @g.o0_2
  public static LantaRenListBinding bind(@g.o0_2 View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order, so when several views are absent the first one checked is the
    // one named in the exception.
    missingId: {
      id = R.Id.failed_view;
      FailedView failedView = (FailedView) m3.d_2.a(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.Id.first_view;
      ImageView firstView = (ImageView) m3.d_2.a(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.Id.iv_my_room;
      LinearLayout ivMyRoom = (LinearLayout) m3.d_2.a(rootView, id);
      if (ivMyRoom == null) {
        break missingId;
      }

      id = R.Id.iv_pic;
      OvalImageView ivPic = (OvalImageView) m3.d_2.a(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.Id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) m3.d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.Id.refreshLayout;
      MySmartRefreshLayout refreshLayout = (MySmartRefreshLayout) m3.d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.Id.rl_search;
      LinearLayout rlSearch = (LinearLayout) m3.d_2.a(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new LantaRenListBinding((FrameLayout) rootView, failedView, firstView, ivMyRoom,
          ivPic, recyclerView, refreshLayout, rlSearch);
    }
    // Reached only through a break. The id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
