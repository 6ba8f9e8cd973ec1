/*
 * Wraps the activity_room_add_manager layout: a failure text, a nested search section, a recycler
 * list and a toolbar, all under a FrameLayout root. inflate builds the tree and calls bind, which
 * resolves each child by ID. bind delegates the search section to SearchFriendBinding.bind and
 * passes everything to the constructor.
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

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

/**
 * Direct ViewBinding facade for {@code res/layout/activity_room_add_manager.xml}.
 */
public final class ActivityRoomAddManagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView failedView;
    /**
     * A nested binding rather than a view; its root is the view found under the ll_search_friend
     * ID.
     */
    @NonNull
    public final SearchFriendBinding searchFriend;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final BaseToolBar toolBar;

    public ActivityRoomAddManagerBinding(
        @NonNull final FrameLayout root,
        @NonNull final TextView failedView,
        @NonNull final SearchFriendBinding searchFriend,
        @NonNull final EasyRecyclerAndHolderView recyclerView,
        @NonNull final BaseToolBar toolBar
    ) {
        this.root = root;
        this.failedView = failedView;
        this.searchFriend = searchFriend;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Resolves the four children in order and aborts at the first missing ID with a
     * NullPointerException naming it, so no partial binding is ever returned.
     */
    @NonNull
    public static ActivityRoomAddManagerBinding bind(@NonNull final View rootView) {
        final TextView failedView = (TextView) ViewBindings.findChildViewById(rootView, R.id.failedView);
        if (failedView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.failedView));
        }
        // Fetched as a plain View first so that a missing section produces this method's own error
        // message before the nested bind is tried.
        final View searchFriendRaw = ViewBindings.findChildViewById(rootView, R.id.ll_search_friend);
        if (searchFriendRaw == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ll_search_friend));
        }
        // Runs after the null check, so the nested bind always receives a found view; anything it
        // throws passes straight out of this method.
        final SearchFriendBinding searchFriend = SearchFriendBinding.bind(searchFriendRaw);
        final EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        final BaseToolBar toolBar = (BaseToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.toolbar));
        }
        // The root cast comes last, so a root that is not a FrameLayout throws ClassCastException
        // only after all lookups succeeded.
        return new ActivityRoomAddManagerBinding(
            (FrameLayout) rootView,
            failedView,
            searchFriend,
            recyclerView,
            toolBar
        );
    }

    @NonNull
    public static ActivityRoomAddManagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomAddManagerBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater never attaches, so the returned view is the layout root itself. Attaching,
        // when asked, is done by addView and needs a non-null parent.
        final View rootView = inflater.inflate(R.layout.activity_room_add_manager, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
