/*
 * Wraps the LinearLayout root of the item_contract_desc layout so callers can reach it through the
 * ViewBinding interface. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up no children and only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class ContractDescItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ContractDescItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractDescItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractDescItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and calls addView afterward, so bind always gets the inflated
        // root rather than the parent. If attachToParent is true, parent must not be null, or
        // addView throws.
        View root = inflater.inflate(R.layout.item_contract_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractDescItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view given is not a LinearLayout.
        return new ContractDescItemBinding((LinearLayout) rootView);
    }
}
