/*
 * Wraps the dialog_integralshop_translate layout: cancel and confirm buttons, an icon and a name,
 * an editable amount with increase and reduce buttons, a fragment count and a total price. The
 * inflate overloads build the tree and pass it to bind. bind looks up ten children by ID, takes
 * the root itself for the layout field and builds the binding. The root is never searched for,
 * since findChildViewById skips the view it starts from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * Holds twelve fixed references into one inflated tree; root and layout refer to the same view
 * when built through bind.
 */
public final class DialogIntegralshopTranslateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * The root again under a second name; bind passes the same object here and to root.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView headgearIcon;
    @NonNull
    public final LinearLayout fragmentLayout;
    /**
     * Bound as EditText, so unlike the other text fields it accepts typed input.
     */
    @NonNull
    public final EditText exchangeInput;
    @NonNull
    public final FontTextView fragmentNumText;
    @NonNull
    public final TextView headgearNameText;
    @NonNull
    public final TextView increaseButton;
    @NonNull
    public final TextView reduceButton;
    @NonNull
    public final FontTextView totalPriceText;

    /**
     * Takes root and layout separately and does not check that they match; bind is what makes them
     * one view.
     */
    public DialogIntegralshopTranslateBinding(
        @NonNull final LinearLayout root,
        @NonNull final LinearLayout layout,
        @NonNull final TextView cancelButton,
        @NonNull final TextView confirmButton,
        @NonNull final ImageView headgearIcon,
        @NonNull final LinearLayout fragmentLayout,
        @NonNull final EditText exchangeInput,
        @NonNull final FontTextView fragmentNumText,
        @NonNull final TextView headgearNameText,
        @NonNull final TextView increaseButton,
        @NonNull final TextView reduceButton,
        @NonNull final FontTextView totalPriceText
    ) {
        this.root = root;
        this.layout = layout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.headgearIcon = headgearIcon;
        this.fragmentLayout = fragmentLayout;
        this.exchangeInput = exchangeInput;
        this.fragmentNumText = fragmentNumText;
        this.headgearNameText = headgearNameText;
        this.increaseButton = increaseButton;
        this.reduceButton = reduceButton;
        this.totalPriceText = totalPriceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Casts the root first, then resolves the ten children in field order. The first missing ID
     * throws NullPointerException naming it, and a view of an unexpected class throws
     * ClassCastException.
     */
    @NonNull
    public static DialogIntegralshopTranslateBinding bind(@NonNull final View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails at once
        // with ClassCastException, before any missing child is reported.
        final LinearLayout layoutView = (LinearLayout) rootView;
        final TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.id_tv_cancel);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.id_tv_cancel));
        }
        final TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.id_tv_confirm);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.id_tv_confirm));
        }
        final ImageView headgearIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_headgear_icon);
        if (headgearIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iv_headgear_icon));
        }
        final LinearLayout fragmentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_fragment);
        if (fragmentLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ll_fragment));
        }
        // The ID begins with tv_ but the view is cast to EditText, so a plain TextView under this
        // ID would fail the cast.
        final EditText exchangeInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_exchange_num);
        if (exchangeInput == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_exchange_num));
        }
        // Cast to FontTextView, so the view under this ID must be that class or a subclass of it.
        final FontTextView fragmentNumText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_fragment_num);
        if (fragmentNumText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_fragment_num));
        }
        final TextView headgearNameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_headgear_name);
        if (headgearNameText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_headgear_name));
        }
        final TextView increaseButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_increase);
        if (increaseButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_increase));
        }
        final TextView reduceButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reduce);
        if (reduceButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_reduce));
        }
        final FontTextView totalPriceText = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_price);
        if (totalPriceText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_total_price));
        }
        // rootView is cast a second time here; it already passed the same cast above, so this one
        // cannot fail.
        return new DialogIntegralshopTranslateBinding(
            (LinearLayout) rootView,
            layoutView,
            cancelButton,
            confirmButton,
            headgearIcon,
            fragmentLayout,
            exchangeInput,
            fragmentNumText,
            headgearNameText,
            increaseButton,
            reduceButton,
            totalPriceText
        );
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not applied.
     */
    @NonNull
    public static DialogIntegralshopTranslateBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIntegralshopTranslateBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflation never attaches, so bind receives the dialog root rather than a parent.
        // Attaching, when requested, is done by addView and fails with NullPointerException if
        // parent is null.
        final View rootView = inflater.inflate(R.layout.dialog_integralshop_translate, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
