/*
 * Holds typed references to the views of the dialog_gift_cast layout, so callers reach two images,
 * five text views and the root without repeated id lookups. Either inflate overload inflates the
 * layout and hands the root to bind, which looks up each required child by id and only then calls
 * the constructor. The first child missing from the tree stops binding with a NullPointerException
 * that names that child's resource. The root LinearLayout is stored twice, as rootLayout and as
 * container, so both fields point at the same object.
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
import com.branebex.kuoquan.common.views.NiceImageView;

public final class DialogGiftCastBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NiceImageView ivNewGift;
    @NonNull
    public final NiceImageView ivOldGift;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView tvCast;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvNewGiftName;
    @NonNull
    public final TextView tvNoCast;
    @NonNull
    public final TextView tvOldGiftName;

    /**
     * Stores the views as given and runs no checks of its own; bind is the path that verifies each
     * view exists before calling this.
     */
    public DialogGiftCastBinding(@NonNull LinearLayout rootView,
                                 @NonNull NiceImageView ivNewGift,
                                 @NonNull NiceImageView ivOldGift,
                                 @NonNull LinearLayout container,
                                 @NonNull TextView tvCast,
                                 @NonNull TextView tvDesc,
                                 @NonNull TextView tvNewGiftName,
                                 @NonNull TextView tvNoCast,
                                 @NonNull TextView tvOldGiftName) {
        this.rootLayout = rootView;
        this.ivNewGift = ivNewGift;
        this.ivOldGift = ivOldGift;
        this.container = container;
        this.tvCast = tvCast;
        this.tvDesc = tvDesc;
        this.tvNewGiftName = tvNewGiftName;
        this.tvNoCast = tvNoCast;
        this.tvOldGiftName = tvOldGiftName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGiftCastBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftCastBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given, so the parent only supplies
        // layout params and inflate returns the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.dialog_gift_cast, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null; a null parent reaches addView
            // and throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftCastBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so when a lookup returns null and breaks out, id
        // still holds that view's id for the error message below.
        missingId:
        {
            id = R.id.iv_new_gift;
            NiceImageView ivNewGift = ViewBindings.findChildViewById(rootView, id);
            if (ivNewGift == null) {
                break missingId;
            }

            id = R.id.iv_old_gift;
            NiceImageView ivOldGift = ViewBindings.findChildViewById(rootView, id);
            if (ivOldGift == null) {
                break missingId;
            }

            // The root view doubles as the container.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_cast;
            TextView tvCast = ViewBindings.findChildViewById(rootView, id);
            if (tvCast == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_new_gift_name;
            TextView tvNewGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvNewGiftName == null) {
                break missingId;
            }

            id = R.id.tv_no_cast;
            TextView tvNoCast = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCast == null) {
                break missingId;
            }

            id = R.id.tv_old_gift_name;
            TextView tvOldGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvOldGiftName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout, even
            // after every child was found.
            return new DialogGiftCastBinding((LinearLayout) rootView, ivNewGift, ivOldGift,
                    container, tvCast, tvDesc, tvNewGiftName, tvNoCast, tvOldGiftName);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for the first missing view in lookup order; later views are not checked, so one
        // run reports one id at most.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
