/*
 * Wraps the dialog_cp_num layout: a FrameLayout root with a background image, a confirm button and
 * three text views. The inflate overloads build the tree and call bind, which locates each child
 * by ID and passes them to the constructor. Dialog code then reads and sets these views through
 * the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * Direct ViewBinding facade for {@code res/layout/dialog_cp_num.xml}.
 */
public final class DialogCpNumBinding implements ViewBinding {
    /**
     * Filled by casting the view given to bind, never by ID lookup.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView background;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cpNumText;
    @NonNull
    public final TextView cpStateText;
    @NonNull
    public final TextView nobleDescText;

    /**
     * Stores the references without checks; only bind verifies that each is present.
     */
    public DialogCpNumBinding(
        @NonNull final FrameLayout root,
        @NonNull final ImageView background,
        @NonNull final TextView confirmButton,
        @NonNull final TextView cpNumText,
        @NonNull final TextView cpStateText,
        @NonNull final TextView nobleDescText
    ) {
        this.root = root;
        this.background = background;
        this.confirmButton = confirmButton;
        this.cpNumText = cpNumText;
        this.cpStateText = cpStateText;
        this.nobleDescText = nobleDescText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Finds the five children in field order. A missing ID stops the method with a
     * NullPointerException carrying its resource name, and a view of the wrong class stops it with
     * ClassCastException.
     */
    @NonNull
    public static DialogCpNumBinding bind(@NonNull final View rootView) {
        final ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (background == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iv_bg));
        }
        // Declared as TextView even though the field is named as a button, so any TextView or
        // subclass with this ID is accepted.
        final TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        final TextView cpNumText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_num);
        if (cpNumText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_cp_num));
        }
        final TextView cpStateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cp_state);
        if (cpStateText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_cp_state));
        }
        final TextView nobleDescText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_noble_desc);
        if (nobleDescText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_noble_desc));
        }
        // The FrameLayout cast runs last, so a root of another class fails only after all five
        // lookups pass.
        return new DialogCpNumBinding(
            (FrameLayout) rootView,
            background,
            confirmButton,
            cpNumText,
            cpStateText,
            nobleDescText
        );
    }

    /**
     * No parent is given, so the root's XML layout parameters are not applied.
     */
    @NonNull
    public static DialogCpNumBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpNumBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater is always told not to attach, which keeps the returned view as the layout
        // root for bind. A requested attach uses addView and requires a non-null parent.
        final View rootView = inflater.inflate(R.layout.dialog_cp_num, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
