/*
 * Binds the fragment_friend_list layout. Either inflation or an existing view goes through bind,
 * which fetches five children by id: an ImageView, a LinearLayout, a SwipeRecyclerView, a
 * MySmartRefreshLayout and a TextView. An instance is built only when all five are present. The
 * root must be a FrameLayout, and getRoot returns it for the host to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;

public final class FragmentFriendListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final SwipeRecyclerView friendList;
    @NonNull
    public final TextView notifyState;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout root;

    /**
     * Arguments map to fields by position in lookup order. imageView is iv_filter and goes to
     * filterIcon, linearLayout is ll_container and goes to container, and swipeRecyclerView is
     * recycler_view_friend_list and goes to friendList.
     */
    public FragmentFriendListBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull SwipeRecyclerView swipeRecyclerView, @NonNull MySmartRefreshLayout mySmartRefreshLayout, @NonNull TextView textView) {
        this.root = frameLayout;
        this.filterIcon = imageView;
        this.container = linearLayout;
        this.friendList = swipeRecyclerView;
        this.refreshLayout = mySmartRefreshLayout;
        this.notifyState = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so this returns the layout's own root. A true attachToParent
        // requires a non-null viewGroup, because it is then used to add that root.
        View inflate = layoutInflater.inflate(R.layout.fragment_friend_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFriendListBinding bind(@NonNull View view) {
        // Lookups run in this order and stop at the first null. id is updated before each lookup
        // so the thrown message can name the missing view.
        int id = R.id.iv_filter;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ll_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.recycler_view_friend_list;
                SwipeRecyclerView swipeRecyclerView = (SwipeRecyclerView) ViewBindings.findChildViewById(view, id);
                if (swipeRecyclerView != null) {
                    id = R.id.refreshLayout;
                    MySmartRefreshLayout mySmartRefreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (mySmartRefreshLayout != null) {
                        id = R.id.tv_notify_state;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // view is cast to FrameLayout only here, after all five ids are found.
                            // A wrongly typed root whose children are all present therefore throws
                            // ClassCastException rather than the missing-view error.
                            return new FragmentFriendListBinding((FrameLayout) view, imageView, linearLayout, swipeRecyclerView, mySmartRefreshLayout, textView);
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; the message names that id's resource, such as
        // tv_notify_state if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
