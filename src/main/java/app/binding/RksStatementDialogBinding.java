/*
 * Binds the dialog_rksk_statement layout: a LinearLayout root with title, content and two action
 * TextViews exposed as public final fields. inflate delegates to bind, which finds the four
 * children and either builds the object or throws a NullPointerException naming the first absent
 * one.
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

public final class RksStatementDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view with ID id_tv_cancel, not tv_cancel; the field name and the layout ID
     * differ.
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * Likewise taken from the view with ID id_tv_confirm.
     */
    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContextContent;

    @NonNull
    public final TextView tvTitle;

    public RksStatementDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvContextContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContextContent = tvContextContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RksStatementDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Lookups run in the order cancel, confirm, content, title; if id_tv_confirm is absent, id
        // keeps that value at the break and the content and title views are never searched.
        missingId: {
            id = R.id.id_tv_cancel;
            TextView idTvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idTvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_context_content;
            TextView tvContextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContextContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The unchecked cast requires the layout root to be a LinearLayout; any other root
            // throws ClassCastException at this point.
            return new RksStatementDialogBinding((LinearLayout) rootView, idTvCancel, idTvConfirm,
                    tvContextContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RksStatementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params on the layout's root are not applied until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RksStatementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflated root, not parent, reaches bind;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_rksk_statement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
