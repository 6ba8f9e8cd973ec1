/*
 * Binds a LinearLayout-rooted dialog header layout, exposing its single title TextView through
 * inflate and bind, with bind throwing if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListHeadViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitleDialog;

    /**
     * Only assigns its arguments; non-null fields are guaranteed only when the instance comes from
     * bind.
     */
    public ListHeadViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleDialog) {
        this.rootView = rootView;
        this.tvTitleDialog = tvTitleDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeadViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the layout root the return value; a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.dialog_list_headview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeadViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // With one lookup, id can only be tv_title_dialog when the break is taken, so the message
        // always names that view.
        missingId: {
            id = R.id.tv_title_dialog;
            TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDialog == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ListHeadViewBinding((LinearLayout) rootView, tvTitleDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
