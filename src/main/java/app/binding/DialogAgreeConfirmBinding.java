/*
 * Resolves the three text views of the dialog_agree_confirm layout once and keeps them as fields
 * beside the RelativeLayout root. Both inflate overloads end in bind, and bind can also be called
 * on a root inflated elsewhere.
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

public final class DialogAgreeConfirmBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvConfirmText;

    /**
     * The three views share one type, so swapping arguments here compiles but mixes up the fields;
     * keep the order bind uses.
     */
    public DialogAgreeConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvConfirmText) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvConfirmText = tvConfirmText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params, and the
        // attach happens below.
        View root = inflater.inflate(R.layout.dialog_agree_confirm, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException before
            // any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgreeConfirmBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_confirm_text;
            TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout, even when all three
            // children were found.
            return new DialogAgreeConfirmBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
                    tvConfirmText);
        }
        // Reached only through a break, so id is the first failed lookup in order; if tv_confirm
        // and tv_confirm_text are both absent, tv_confirm is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
