/*
 * Binds R.layout.dialog_confirm_contract, a RelativeLayout root with three TextViews and a
 * UserPicView, to final fields. inflate inflates the layout and delegates to bind; bind finds each
 * child by id in a fixed order and either builds the binding or throws with the name of the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * 标准布局文件绑定类
 */
public final class DialogConfirmContractBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvConfirmText;

    /**
     * Typed as the project's UserPicView; bind casts the view under R.id.iv_user_pic to that
     * class, so the layout must declare it or a subclass there.
     */
    @NonNull
    public final UserPicView ivUserPic;

    /**
     * Trusts its arguments; bind is the path that ensures each is non-null.
     */
    public DialogConfirmContractBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
                                        @NonNull TextView tvConfirm, @NonNull TextView tvConfirmText,
                                        @NonNull UserPicView ivUserPic) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvConfirmText = tvConfirmText;
        this.ivUserPic = ivUserPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取DialogConfirmContractBinding:
     * DialogConfirmContractBinding.inflate(getLayoutInflater())
     * or
     * DialogConfirmContractBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogConfirmContractBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without parent layout params and left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取DialogConfirmContractBinding:
     * DialogConfirmContractBinding.inflate(getLayoutInflater())
     * or
     * DialogConfirmContractBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogConfirmContractBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root is returned for bind; attaching is done
        // separately below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_confirm_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmContractBinding bind(@NonNull View rootView) {
        // Kept outside the block so the throw can read the id that failed.
        int id;
        missingId:
        {
            // The lookup order decides which id is reported when several are missing, because the
            // first null breaks out immediately.
            id = R.id.id_tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm_text;
            TextView tvConfirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmText == null) {
                break missingId;
            }

            id = R.id.iv_user_pic;
            UserPicView ivUserPic = (UserPicView) ViewBindings.findChildViewById(rootView, id);
            if (ivUserPic == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only once every child is found; another root type
            // throws ClassCastException here.
            return new DialogConfirmContractBinding((RelativeLayout) rootView, tvCancel, tvConfirm,
                    tvConfirmText, ivUserPic);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
