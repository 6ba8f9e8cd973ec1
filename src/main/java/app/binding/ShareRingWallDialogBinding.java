/*
 * Binds a share dialog layout whose RelativeLayout root holds an EditText, three ImageViews, a
 * TextView, a sort view and a list view of the project's own classes. bind looks up the seven
 * children by id in a fixed order, stops at the first absent one and throws with its resource
 * name; otherwise it builds the binding from them and the cast root. The inflate overloads inflate
 * the layout and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.main.view.MessageFriendSortView;

/**
 * Binding for {@code dialog_share_ring_wall.xml}.
 */
public final class ShareRingWallDialogBinding implements ViewBinding {
    /**
     * clearButton, filterButton and searchButton share the type ImageView and sit next to each
     * other in the constructor's parameters, so swapping them in bind compiles but binds the wrong
     * images.
     */
    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerView;

    @NonNull
    public final ImageView filterButton;

    @NonNull
    public final MessageFriendSortView sortView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final TextView searchClearText;

    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout root;

    public ShareRingWallDialogBinding(
            @NonNull RelativeLayout root,
            @NonNull EasyRecyclerAndHolderView easyRecyclerView,
            @NonNull EditText searchInput,
            @NonNull ImageView clearButton,
            @NonNull ImageView filterButton,
            @NonNull ImageView searchButton,
            @NonNull MessageFriendSortView sortView,
            @NonNull TextView searchClearText) {
        this.root = root;
        this.clearButton = clearButton;
        this.easyRecyclerView = easyRecyclerView;
        this.filterButton = filterButton;
        this.sortView = sortView;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.searchClearText = searchClearText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareRingWallDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Every id is stored before its lookup, so the exception below names the first missing
            // child; the lookups after it are skipped once one fails.
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (easyRecyclerView == null) {
                break missingId;
            }
            id = R.id.et_search_content;
            // A view with this id that is not an EditText throws ClassCastException here, because
            // the generic result is cast to the declared type.
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.iv_filter;
            ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.mfs_sort;
            MessageFriendSortView sortView = ViewBindings.findChildViewById(rootView, id);
            if (sortView == null) {
                break missingId;
            }
            id = R.id.tv_search_clear;
            TextView searchClearText = ViewBindings.findChildViewById(rootView, id);
            if (searchClearText == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout only once all seven children are found; the
            // arguments must follow the constructor's parameter order, which differs from the
            // field order.
            return new ShareRingWallDialogBinding(
                    (RelativeLayout) rootView,
                    easyRecyclerView,
                    searchInput,
                    clearButton,
                    filterButton,
                    searchButton,
                    sortView,
                    searchClearText);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static ShareRingWallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareRingWallDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the addView below attaches the view, so
        // attachToParent true with a null parent throws.
        View view = inflater.inflate(R.layout.dialog_share_ring_wall, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
