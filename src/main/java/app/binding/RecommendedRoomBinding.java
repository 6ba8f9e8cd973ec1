/*
 * Binds the recommended-room view: a LinearLayout root holding a list, an online-state row and a
 * single-room row. Both inflate overloads end in bind, which resolves each child by id in
 * declaration order and returns a holder only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class RecommendedRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final LinearLayout llOnlineState;

  @NonNull
  public final RelativeLayout rlCommendSingleRoom;

  public RecommendedRoomBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull LinearLayout llOnlineState,
      @NonNull RelativeLayout rlCommendSingleRoom) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.llOnlineState = llOnlineState;
    this.rlCommendSingleRoom = rlCommendSingleRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false keeps the inflater from attaching;
    // attaching, when asked, happens via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_recommended_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The recyclerView field comes from the view with id easyrecyclerandholderview.
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ll_online_state;
      LinearLayout llOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineState == null) {
        break missingId;
      }

      // rlCommendSingleRoom is taken from the view with id rl_commmend_single_room; the lookup
      // result is cast on assignment, so that view must be a RelativeLayout.
      id = R.id.rl_commmend_single_room;
      RelativeLayout rlCommendSingleRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlCommendSingleRoom == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RecommendedRoomBinding((LinearLayout) rootView, recyclerView, llOnlineState,
          rlCommendSingleRoom);
    }
    // Example: if the list and online-state row are found but the single-room row is not, id holds
    // R.id.rl_commmend_single_room and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
