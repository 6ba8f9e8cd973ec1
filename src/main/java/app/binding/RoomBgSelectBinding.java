/*
 * Inflates one layout resource with a FrameLayout root and binds three children into final fields,
 * looked up in the order recycler_view, toolbar, tv_confirm. bind builds the holder only when all
 * three are present. Otherwise it throws a NullPointerException naming the first absent ID. A root
 * that is not a FrameLayout fails the cast at construction with ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomBgSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final TextView tvConfirm;

    public RoomBgSelectBinding(
            @NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvConfirm) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoomBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomBgSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate hands back the layout root for bind; attaching is done
        // by addView instead, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_room_bg_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so on a missing child the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static RoomBgSelectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new RoomBgSelectBinding((FrameLayout) rootView, recyclerView, toolbar, tvConfirm);
        }
        // Reached only through a break; e.g. if toolbar is absent, id still holds R.id.toolbar and
        // the message ends in a name such as ":id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
