/*
 * Binds the purchase dialog layout dialog_under_horn to six child views under a ConstraintLayout
 * root. inflate builds the tree, and bind resolves each child in order. bind either returns a
 * fully populated binding or throws a NullPointerException naming the first missing ID.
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

/**
 * <p>
 * 号角购买弹框
 * </p >
 */
public final class DialogUnderHornBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGoodsName;

    /**
     * Kept as plain View, so no narrowing cast applies to it in bind.
     */
    @NonNull
    public final View viewBg;

    public DialogUnderHornBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivGoodsPic,
                                  @NonNull TextView tvBuy,
                                  @NonNull TextView tvCancel,
                                  @NonNull TextView tvDesc,
                                  @NonNull TextView tvGoodsName,
                                  @NonNull View viewBg) {
        this.root = rootView;
        this.ivGoodsPic = ivGoodsPic;
        this.tvBuy = tvBuy;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvGoodsName = tvGoodsName;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogUnderHornBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnderHornBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation always detaches. When attachToParent is true, the root is added with addView,
        // which appends it after the parent's existing children.
        View root = inflater.inflate(R.layout.dialog_under_horn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnderHornBinding bind(@NonNull View rootView) {

        // Holds the ID of the current lookup so the failure path can name it.
        int id;

        missingId:
        {
            id = R.id.ivGoodsPic;
            // If a view is found under this ID but is not an ImageView, the cast fails with
            // ClassCastException. This error is separate from the missing-ID error.
            ImageView ivGoodsPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            // Last lookup. If it succeeds, the block returns and the throw below is skipped.
            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new DialogUnderHornBinding((ConstraintLayout) rootView,
                    ivGoodsPic, tvBuy, tvCancel, tvDesc, tvGoodsName, viewBg);
        }
        // Only reached by a break, so id is the ID of the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
