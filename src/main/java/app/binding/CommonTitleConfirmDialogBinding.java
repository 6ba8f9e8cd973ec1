/*
 * Binds the dialog layout's RelativeLayout root and four text views found under it to typed
 * fields. The inflate overloads build the tree from the layout resource and pass the root to bind.
 * bind looks each child up by id in a fixed order. It either returns a binding holding all of them
 * or throws, naming the first id it could not find.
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
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class CommonTitleConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView confirmLabel;

    @NonNull
    public final FontTextView titleText;

    /**
     * Stores the given references without checks; only bind guarantees that they are non-null and
     * belong to one view tree.
     */
    public CommonTitleConfirmDialogBinding(@NonNull RelativeLayout root, @NonNull TextView cancelText,
            @NonNull TextView confirmText, @NonNull TextView confirmLabel, @NonNull FontTextView titleText) {
        this.root = root;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmLabel = confirmLabel;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonTitleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only supplies layout params; attaching is
        // done by addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_common_titile_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitleConfirmDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_confirm_text;
            TextView confirmLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after every lookup has succeeded, so a root of another type
            // fails with ClassCastException instead of the missing-view message.
            return new CommonTitleConfirmDialogBinding((RelativeLayout) rootView, cancelText, confirmText,
                    confirmLabel, titleText);
        }
        // Reached only through a break, with id holding the lookup that failed; e.g. if tv_confirm
        // is absent, the message ends with its full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
