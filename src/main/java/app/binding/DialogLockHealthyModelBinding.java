/*
 * Wraps the dialog_lock_healthymodel layout so callers reach its input field, title and two action
 * labels through fields instead of repeated lookups. inflate produces a detached or
 * parent-attached root and hands it to bind; bind requires all four views to exist and otherwise
 * throws before any object is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;

public final class DialogLockHealthyModelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StrokeEditText etInputContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    /**
     * Three of the views are TextViews, so a misordered call still compiles; match the order bind
     * uses.
     */
    public DialogLockHealthyModelBinding(@NonNull LinearLayout rootView,
            @NonNull StrokeEditText etInputContent, @NonNull TextView tvConfirm,
            @NonNull TextView tvNext, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInputContent = etInputContent;
        this.tvConfirm = tvConfirm;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLockHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLockHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // adding the view; the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_lock_healthymodel, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLockHealthyModelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // et_input_content is checked first, so it is the name reported when it is missing,
            // even if later views are missing too.
            id = R.id.et_input_content;
            StrokeEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout raises ClassCastException here after all lookups
            // succeed.
            return new DialogLockHealthyModelBinding((LinearLayout) rootView, etInputContent,
                    tvConfirm, tvNext, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
