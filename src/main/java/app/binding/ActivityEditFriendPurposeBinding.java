/*
 * Inflates the friend-purpose edit screen layout and holds typed references to its root
 * LinearLayout, a WarpLinearLayout and a BaseToolBar. Both inflate overloads end in bind, and
 * callers can also call bind directly on a view that is already inflated. bind resolves each child
 * once, and the final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.WarpLinearLayout;

public final class ActivityEditFriendPurposeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WarpLinearLayout idWarp;

    @NonNull
    public final BaseToolBar toolbar;

    public ActivityEditFriendPurposeBinding(@NonNull LinearLayout rootView,
            @NonNull WarpLinearLayout idWarp, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.idWarp = idWarp;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditFriendPurposeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditFriendPurposeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for the
        // root from parent without adding it. The add happens below only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_edit_friend_purpose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditFriendPurposeBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Children are looked up in a fixed order, so when several are absent the message
            // names the first one in this sequence: here id_warp comes before toolbar.
            id = R.id.id_warp;
            WarpLinearLayout idWarp = ViewBindings.findChildViewById(rootView, id);
            if (idWarp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityEditFriendPurposeBinding((LinearLayout) rootView, idWarp, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
