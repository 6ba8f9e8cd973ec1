/*
 * Binds R.layout.dialog_privacy_policy, a RelativeLayout with four TextViews, to final fields.
 * Either inflate overload inflates the layout and hands the root to bind; bind searches for each
 * TextView by id in a fixed order and either returns the binding or throws naming the first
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

/**
 * 标准布局文件绑定类
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind accepts only a RelativeLayout root and throws ClassCastException
     * otherwise.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvAlertText;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Does not validate its arguments; bind supplies only views it has found.
     */
    public DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAlertText,
                                      @NonNull TextView tvLink, @NonNull TextView tvOk,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAlertText = tvAlertText;
        this.tvLink = tvLink;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取DialogPrivacyPolicyBinding:
     * DialogPrivacyPolicyBinding.inflate(getLayoutInflater())
     * or
     * DialogPrivacyPolicyBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取DialogPrivacyPolicyBinding:
     * DialogPrivacyPolicyBinding.inflate(getLayoutInflater())
     * or
     * DialogPrivacyPolicyBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root; attaching happens only via
        // addView below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
        // Remembers the id being searched so the message after the block can name it.
        int id;
        missingId:
        {
            // The four lookups run in this order and stop at the first null, so only one missing
            // id is ever reported.
            id = R.id.tv_alert_text;
            // A view with this id that is not a TextView makes the cast throw ClassCastException.
            TextView tvAlertText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlertText == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, tvAlertText, tvLink, tvOk,
                    tvTitle);
        }
        // Resolves the numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
