/*
 * Binds view_user_label_clear: a LinearLayout root with an ImageView and a TextView, both
 * required. inflate builds the tree and calls bind. bind looks the children up in order and throws
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class UserLabelClearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvLable;

    public UserLabelClearBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
            @NonNull TextView tvLable) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.tvLable = tvLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserLabelClearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserLabelClearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. It must not be null when attachToParent is true,
        // because it is attached by hand below.
        View root = inflater.inflate(R.layout.view_user_label_clear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserLabelClearBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds that view's id for the error message.
        int id;
        // id is set before each lookup. If iv_clear is found but tv_lable is not, id ends as
        // R.id.tv_lable, and that name appears in the error.
        missingId: {
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_lable;
            TextView tvLable = ViewBindings.findChildViewById(rootView, id);
            if (tvLable == null) {
                break missingId;
            }

            // Reached only when both children exist. The cast requires a LinearLayout root.
            return new UserLabelClearBinding((LinearLayout) rootView, ivClear, tvLable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
