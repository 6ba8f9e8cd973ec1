/*
 * Binds dialog_recharge_agree_confirm, whose ConstraintLayout root holds one ImageView and three
 * TextViews. inflate creates the tree and delegates to bind. bind finds the four children by id in
 * a fixed order and returns a binding only when every one exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class RechargeAgreeConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvAffirm;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvTitle;

    public RechargeAgreeConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView tvAffirm, @NonNull TextView tvAgreement, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvAffirm = tvAffirm;
        this.tvAgreement = tvAgreement;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RechargeAgreeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, then added manually when asked, so bind sees the
        // dialog root rather than the parent. A null parent with attachToParent true throws on
        // addView.
        View root = inflater.inflate(R.layout.dialog_recharge_agree_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RechargeAgreeConfirmBinding bind(@NonNull View rootView) {
        // id keeps the first child id that was not found, for the error message.
        int id;
        // Order is ivClose, tvAffirm, tv_agreement, then tvTitle; later ids are never searched
        // once one lookup returns null. For example, if tvAffirm is missing, id leaves the block
        // as R.id.tvAffirm even when tvTitle is also absent.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvAffirm;
            TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
            if (tvAffirm == null) {
                break missingId;
            }

            // This id is written in snake_case while its neighbours use camelCase, but the field
            // it fills is still tvAgreement. Renaming it in the layout means changing this
            // reference too.
            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup succeeded here. The root is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new RechargeAgreeConfirmBinding((ConstraintLayout) rootView, ivClose, tvAffirm, tvAgreement,
                    tvTitle);
        }
        // getResourceName maps the numeric id to its name, so the error says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
