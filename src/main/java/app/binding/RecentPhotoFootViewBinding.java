/*
 * Wraps one inflated recent_photo_foot_view layout and keeps its root ConstraintLayout and a
 * single image view found inside it under iv_del. Both inflate overloads end in bind. bind either
 * builds the binding or throws an exception that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentPhotoFootViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to ConstraintLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDel;

    public RecentPhotoFootViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDel) {
        this.rootView = rootView;
        this.ivDel = ivDel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentPhotoFootViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentPhotoFootViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation, then an optional addView; attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.recent_photo_foot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentPhotoFootViewBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // With one lookup, the only way out through break is an absent iv_del, which is then the
        // id named in the error.
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // ivDel is known to be non-null at this point.
            return new RecentPhotoFootViewBinding((ConstraintLayout) rootView, ivDel);
        }
        // Turns the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
