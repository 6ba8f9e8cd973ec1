/*
 * Binds the dialog_decompose_success layout, a LinearLayout root holding a FrameLayout, an
 * ImageView, a FontTextView and two TextViews, each looked up once by id and kept in a final
 * field. The inflate overloads inflate the layout without attaching, optionally add it to a
 * parent, and pass the root to bind, which either returns a complete binding or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class DialogDecomposeSuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout flIcon;

    @NonNull
    public final TextView idTvConfirm;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final FontTextView tvDecomposeNum;

    @NonNull
    public final TextView tvIdName;

    /**
     * idTvConfirm and tvIdName are both TextViews, so exchanging them compiles; argument order
     * must match the return in bind.
     */
    public DialogDecomposeSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flIcon, @NonNull TextView idTvConfirm, @NonNull ImageView ivIcon,
            @NonNull FontTextView tvDecomposeNum, @NonNull TextView tvIdName) {
        this.rootView = rootView;
        this.flIcon = flIcon;
        this.idTvConfirm = idTvConfirm;
        this.ivIcon = ivIcon;
        this.tvDecomposeNum = tvDecomposeNum;
        this.tvIdName = tvIdName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root receives no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDecomposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the view is added
        // manually, which needs a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_decompose_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDecomposeSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling through to the
        // error path; fl_icon is checked first, then id_tv_confirm, iv_icon, tv_decompose_num and
        // tv_id_name.
        missingId: {
            id = R.id.fl_icon;
            FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
            if (flIcon == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_decompose_num;
            FontTextView tvDecomposeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDecomposeNum == null) {
                break missingId;
            }

            id = R.id.tv_id_name;
            TextView tvIdName = ViewBindings.findChildViewById(rootView, id);
            if (tvIdName == null) {
                break missingId;
            }

            // The LinearLayout cast fails with ClassCastException if bind is handed a root of
            // another type.
            return new DialogDecomposeSuccessBinding((LinearLayout) rootView, flIcon, idTvConfirm,
                    ivIcon, tvDecomposeNum, tvIdName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
