/*
 * Wraps the view tree of the dialog_custom_quota layout in one object whose public final fields
 * point straight at its LinearLayout root and seven named children, so callers skip repeated
 * lookups. Both inflate overloads end in bind, which searches the root for every child and either
 * builds the object or throws naming the first child it could not find. The constructor does no
 * checking of its own, so bind is the path that ensures every field holds a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomQuotaDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView eysFixedSelePrice;

    @NonNull
    public final EasyRecyclerAndHolderView eysNumberInputFixed;

    @NonNull
    public final LinearLayout numberInputFixedExtend;

    @NonNull
    public final RelativeLayout rlDel;

    @NonNull
    public final TextView tvCustom;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRecharge;

    public CustomQuotaDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EasyRecyclerAndHolderView eysFixedSelePrice,
            @NonNull EasyRecyclerAndHolderView eysNumberInputFixed,
            @NonNull LinearLayout numberInputFixedExtend, @NonNull RelativeLayout rlDel,
            @NonNull TextView tvCustom, @NonNull TextView tvPrice, @NonNull TextView tvRecharge) {
        this.rootView = rootView;
        this.eysFixedSelePrice = eysFixedSelePrice;
        this.eysNumberInputFixed = eysNumberInputFixed;
        this.numberInputFixedExtend = numberInputFixedExtend;
        this.rlDel = rlDel;
        this.tvCustom = tvCustom;
        this.tvPrice = tvPrice;
        this.tvRecharge = tvRecharge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomQuotaDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Each lookup assigns id first and then breaks on null, so after a break id still holds
        // the ID that failed; if tv_custom is absent, for example, lookups stop there and tv_price
        // and tv_recharge are never searched.
        missingId: {
            id = R.id.eys_fixed_sele_price;
            EasyRecyclerAndHolderView eysFixedSelePrice = (EasyRecyclerAndHolderView) ViewBindings.findChildViewById(rootView, id);
            if (eysFixedSelePrice == null) {
                break missingId;
            }

            id = R.id.eys_number_input_fixed;
            EasyRecyclerAndHolderView eysNumberInputFixed = (EasyRecyclerAndHolderView) ViewBindings.findChildViewById(rootView, id);
            if (eysNumberInputFixed == null) {
                break missingId;
            }

            id = R.id.number_input_fixed_extend;
            LinearLayout numberInputFixedExtend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (numberInputFixedExtend == null) {
                break missingId;
            }

            id = R.id.rl_del;
            RelativeLayout rlDel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDel == null) {
                break missingId;
            }

            id = R.id.tv_custom;
            TextView tvCustom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout makes bind
            // throw ClassCastException even when all seven children exist.
            return new CustomQuotaDialogBinding((LinearLayout) rootView, eysFixedSelePrice,
                    eysNumberInputFixed, numberInputFixedExtend, rlDel, tvCustom, tvPrice,
                    tvRecharge);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows a
        // readable name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomQuotaDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout params written on the layout's root are not applied
        // until the view is placed in some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomQuotaDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent while still returning the inflated root itself, which is what bind must receive.
        View root = inflater.inflate(R.layout.dialog_custom_quota, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; the root is added only after inflation, as the
            // parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }
}
