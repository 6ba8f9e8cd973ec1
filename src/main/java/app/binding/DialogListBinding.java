/*
 * Holds direct references into the dialog_list layout: its RelativeLayout root, a container, a
 * ListView and a cancel TextView, each found once by bind. inflate builds the layout and hands its
 * root to bind, which throws naming the first absent child instead of returning a partly filled
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ListView lvContentDialog;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvCancelDialog;

    /**
     * bind passes the root for both rootView and rootLayout, so the two are expected to be the
     * same object; the constructor itself does not check this.
     */
    public DialogListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull ListView lvContentDialog, @NonNull RelativeLayout rootLayout,
            @NonNull TextView tvCancelDialog) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.lvContentDialog = lvContentDialog;
        this.rootLayout = rootLayout;
        this.tvCancelDialog = tvCancelDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.lv_content_dialog;
            ListView lvContentDialog = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (lvContentDialog == null) {
                break missingId;
            }

            // rootLayout is the root itself cast to RelativeLayout, so it needs no lookup or null
            // check, and a root of another type throws ClassCastException here after the first two
            // children were already found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_cancel_dialog;
            TextView tvCancelDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancelDialog == null) {
                break missingId;
            }

            return new DialogListBinding((RelativeLayout) rootView, llContainer, lvContentDialog,
                    rootLayout, tvCancelDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attaching is asked for, so the returned view is the
        // layout's root rather than parent, and bind works on that root.
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
