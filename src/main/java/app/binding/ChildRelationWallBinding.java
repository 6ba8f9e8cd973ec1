/*
 * Wraps the view tree of layout fragment_child_realtion_wall and exposes its required children as
 * final fields. A caller either inflates the layout, which ends in bind, or hands an already built
 * root straight to bind. bind looks each child up by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The search area is held as a nested
 * SearchFriendItemBinding rather than a raw view, so that item's own children are bound in the
 * same pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChildRelationWallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SearchFriendItemBinding searchFriend;

  @NonNull
  public final SwipeRecyclerView recyclerViewRelationWall;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final TextView tvFriendNum;

  /**
   * Stores the references as given without checking them; only an instance made by bind is known
   * to hold non-null views from one tree.
   */
  public ChildRelationWallBinding(@NonNull FrameLayout root,
      @NonNull SearchFriendItemBinding searchFriend,
      @NonNull SwipeRecyclerView recyclerViewRelationWall, @NonNull WaveSideBar sideBar,
      @NonNull TextView tvFriendNum) {
    this.root = root;
    this.searchFriend = searchFriend;
    this.recyclerViewRelationWall = recyclerViewRelationWall;
    this.sideBar = sideBar;
    this.tvFriendNum = tvFriendNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChildRelationWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildRelationWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the view unattached.
    View root = inflater.inflate(R.layout.fragment_child_realtion_wall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildRelationWallBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_search_friend;
      View llSearchFriend = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFriend == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the search item is missing any of its required
      // children.
      SearchFriendItemBinding binding_llSearchFriend = SearchFriendItemBinding.bind(llSearchFriend);

      id = R.id.recycler_view_relation_wall;
      SwipeRecyclerView recyclerViewRelationWall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelationWall == null) {
        break missingId;
      }

      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_friend_num;
      TextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ChildRelationWallBinding((FrameLayout) rootView, binding_llSearchFriend,
          recyclerViewRelationWall, sideBar, tvFriendNum);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
