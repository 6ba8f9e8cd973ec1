/*
 * Binds the fragment_edit_desc layout, a RelativeLayout root holding a recycler-and-holder view,
 * an ExtendEditText, a BaseToolBar and three text views, to final fields. inflate creates the tree
 * and calls bind, which checks six children by id and throws a NullPointerException naming the
 * first one missing. Only a fully resolved tree reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.userCenter.view.ExtendEditText;

public final class FragmentEditDescBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;
    @NonNull
    public final ExtendEditText etDesc;
    /**
     * Typed as TextView despite the iv prefix, matching the lookup of iv_clear in bind.
     */
    @NonNull
    public final TextView ivClear;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final TextView tvAtFriend;
    @NonNull
    public final TextView tvBottom;

    /**
     * Stores the seven views as passed, without checks; bind supplies only non-null views.
     */
    public FragmentEditDescBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView,
            @NonNull ExtendEditText etDesc,
            @NonNull TextView ivClear,
            @NonNull BaseToolBar toolbar,
            @NonNull TextView tvAtFriend,
            @NonNull TextView tvBottom) {
        this.rootLayout = rootView;
        this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
        this.etDesc = etDesc;
        this.ivClear = ivClear;
        this.toolbar = toolbar;
        this.tvAtFriend = tvAtFriend;
        this.tvBottom = tvBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentEditDescBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root, not the parent.
        View root = inflater.inflate(R.layout.fragment_edit_desc, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditDescBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it identifies the view that was absent.
        missingId: {
            // The id is all lowercase, easyrecyclerandholderview, unlike the underscore style of
            // the other ids in this layout.
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = ViewBindings.findChildViewById(rootView, id);
            if (easyRecyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.et_desc;
            ExtendEditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            TextView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The view under toolbar must be a BaseToolBar or a subclass, or the typed lookup
            // throws ClassCastException.
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_at_friend;
            TextView tvAtFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvAtFriend == null) {
                break missingId;
            }

            id = R.id.tv_bottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; another root type fails this cast after all
            // lookups pass.
            return new FragmentEditDescBinding((RelativeLayout) rootView, easyRecyclerAndHolderView,
                    etDesc, ivClear, toolbar, tvAtFriend, tvBottom);
        }
        // Builds the error text from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
