/*
 * Binds the activity_room_invite_mic layout: a LinearLayout root, a toolbar, a RecyclerView and a
 * search block that is wrapped in its own SearchFriendItemBinding. bind finds each child under the
 * root and throws naming the first absent one; inflate builds the layout and passes its root to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomInviteMicBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds a nested binding for the search block rather than the raw view, so code reaches that
     * block through this nested binding.
     */
    @NonNull
    public final SearchFriendItemBinding llSearchFriend;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    public RoomInviteMicBinding2(@NonNull LinearLayout rootView,
            @NonNull SearchFriendItemBinding llSearchFriend,
            @NonNull RecyclerView recyclerView,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.llSearchFriend = llSearchFriend;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomInviteMicBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ll_search_friend;
            View llSearchFriend = ViewBindings.findChildViewById(rootView, id);
            if (llSearchFriend == null) {
                break missingId;
            }
            // The nested bind runs before the list and toolbar are looked up, so any exception it
            // throws surfaces ahead of a missing list or toolbar.
            SearchFriendItemBinding binding_llSearchFriend = SearchFriendItemBinding.bind(llSearchFriend);

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Needs a LinearLayout root; the cast throws ClassCastException for any other root
            // type.
            return new RoomInviteMicBinding2((LinearLayout) rootView, binding_llSearchFriend,
                    recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomInviteMicBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout params on the layout's root are not applied until it
        // is placed in a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInviteMicBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout's own root reaches bind; attaching to parent,
        // when asked, happens right after.
        View root = inflater.inflate(R.layout.activity_room_invite_mic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
