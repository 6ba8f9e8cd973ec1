/*
 * Binds a screen layout with a LinearLayout root to nine children: a BaseToolBar, an EditText, two
 * EasyRecyclerAndHolderView lists, a LinearLayout, a RelativeLayout, two ImageViews and a
 * TextView. inflate builds the tree from its layout resource and passes the root to bind. bind
 * looks the children up by id in a fixed order. It returns a binding holding them, or throws
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class UpWallBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView onRoomUserList;

    @NonNull
    public final EasyRecyclerAndHolderView searchResultList;

    @NonNull
    public final EditText searchContent;

    /**
     * The view with id failed_view must be a TextView; the typed lookup in bind throws
     * ClassCastException otherwise.
     */
    @NonNull
    public final TextView failedView;

    @NonNull
    public final ImageView clearContentIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayout onRoomUserLayout;

    @NonNull
    public final RelativeLayout searchResultLayout;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Assigns each argument as given; values are only known to be non-null when they come from
     * bind.
     */
    public UpWallBinding(@NonNull LinearLayout rootView,
            @NonNull EasyRecyclerAndHolderView onRoomUserList,
            @NonNull EasyRecyclerAndHolderView searchResultList, @NonNull EditText searchContent,
            @NonNull TextView failedView, @NonNull ImageView clearContentIcon, @NonNull ImageView searchIcon,
            @NonNull LinearLayout onRoomUserLayout, @NonNull RelativeLayout searchResultLayout,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.onRoomUserList = onRoomUserList;
        this.searchResultList = searchResultList;
        this.searchContent = searchContent;
        this.failedView = failedView;
        this.clearContentIcon = clearContentIcon;
        this.searchIcon = searchIcon;
        this.onRoomUserLayout = onRoomUserLayout;
        this.searchResultLayout = searchResultLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back without a parent and without
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of inflation and done by addView, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_up_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpWallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ea_on_room_user;
            EasyRecyclerAndHolderView onRoomUserList = ViewBindings.findChildViewById(rootView, id);
            if (onRoomUserList == null) {
                break missingId;
            }

            id = R.id.ea_search_result;
            // The two lists share a type but have different ids, so each field receives its own
            // instance; a swapped id would swap the lists without any error.
            EasyRecyclerAndHolderView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.et_search_content;
            EditText searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.failed_view;
            TextView failedView = ViewBindings.findChildViewById(rootView, id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.iv_content_clear;
            ImageView clearContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearContentIcon == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.ll_on_room_user;
            LinearLayout onRoomUserLayout = ViewBindings.findChildViewById(rootView, id);
            if (onRoomUserLayout == null) {
                break missingId;
            }

            id = R.id.rl_search_result;
            RelativeLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultLayout == null) {
                break missingId;
            }

            // The id toolbar is also used by HealthyModelBinding; because the search stays inside
            // this root, each binding gets the toolbar of its own tree.
            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the root must be a LinearLayout or this
            // cast throws.
            return new UpWallBinding((LinearLayout) rootView, onRoomUserList, searchResultList, searchContent,
                    failedView, clearContentIcon, searchIcon, onRoomUserLayout, searchResultLayout, toolbar);
        }
        // E.g. when et_search_content is absent but both lists exist, id still holds
        // et_search_content, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
