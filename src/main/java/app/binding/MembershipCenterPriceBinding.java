/*
 * Binds the membership price item layout, exposing its ConstraintLayout root and five children:
 * four TextViews and a plain background View. inflate creates the layout and passes its root to
 * bind. bind looks up each child by id in turn and throws a NullPointerException naming the first
 * one missing, so a binding is only built with all five present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembershipCenterPriceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from id tv_des. The field names here drop the prefixes and abbreviations of their
     * ids; for example, background comes from v_background.
     */
    @NonNull
    public final TextView description;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    @NonNull
    public final View background;

    public MembershipCenterPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView description, @NonNull TextView discount, @NonNull TextView price,
            @NonNull TextView title, @NonNull View background) {
        this.root = rootView;
        this.description = description;
        this.discount = discount;
        this.price = price;
        this.title = title;
        this.background = background;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MembershipCenterPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembershipCenterPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the item root rather than
        // parent; parent, when given, only supplies layout params until it is added below.
        View root = inflater.inflate(R.layout.item_membership_center_price, parent, false);
        // addView is called on parent directly, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipCenterPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id first, so a break leaves the searched id in place. If tv_discount
        // and tv_price were both absent, only tv_discount would be named, because it is checked
        // first.
        missingId: {
            id = R.id.tv_des;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v_background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The root itself is not looked up, only cast, and a root of another class throws
            // ClassCastException here.
            return new MembershipCenterPriceBinding((ConstraintLayout) rootView, description,
                    discount, price, title, background);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
