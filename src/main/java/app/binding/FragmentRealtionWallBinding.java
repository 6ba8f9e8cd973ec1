/*
 * Binds the friend wall fragment layout under a FrameLayout root. Besides four child views, one
 * child is wrapped by SearchFriendItemBinding, so binding nests. This bind finds the container
 * view, hands it to that class's bind, and stores the resulting binding. As in the other lookups,
 * the first missing ID ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

/**
 * <p>
 * 好友墙
 * </p >
 */
public final class FragmentRealtionWallBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * A nested binding built from the view found under ll_search_friend, not a view itself.
     */
    @NonNull
    public final SearchFriendItemBinding searchFriend;

    @NonNull
    public final SwipeRecyclerView recyclerViewRelationWall;

    @NonNull
    public final WaveSideBar sideBar;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvFriendNum;

    public FragmentRealtionWallBinding(@NonNull FrameLayout rootView,
                                       @NonNull SearchFriendItemBinding searchFriend,
                                       @NonNull SwipeRecyclerView recyclerViewRelationWall,
                                       @NonNull WaveSideBar sideBar,
                                       @NonNull BaseToolBar toolbar,
                                       @NonNull TextView tvFriendNum) {
        this.root = rootView;
        this.searchFriend = searchFriend;
        this.recyclerViewRelationWall = recyclerViewRelationWall;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
        this.tvFriendNum = tvFriendNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRealtionWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRealtionWallBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Same inflate pattern: the parent only supplies layout params, and attachment is a
        // separate addView step.
        View root = inflater.inflate(R.layout.fragment_realtion_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRealtionWallBinding bind(@NonNull View rootView) {

        int id;

        missingId:
        {
            // The container is looked up under ll_search_friend, a different name from the
            // searchFriend field it ends up in.
            id = R.id.ll_search_friend;
            View llSearchFriend = ViewBindings.findChildViewById(rootView, id);
            if (llSearchFriend == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Anything thrown inside the nested bind propagates
            // from here before later IDs are checked, and it does not pass through this method's
            // missingId path.
            SearchFriendItemBinding searchFriend = SearchFriendItemBinding.bind(llSearchFriend);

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

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_friend_num;
            TextView tvFriendNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendNum == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed, with the root cast to FrameLayout.
            return new FragmentRealtionWallBinding((FrameLayout) rootView,
                    searchFriend, recyclerViewRelationWall, sideBar, toolbar, tvFriendNum);
        }
        // The message comes from the last ID assigned before the break. For example, it is
        // side_bar if the list was found but the side bar was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
