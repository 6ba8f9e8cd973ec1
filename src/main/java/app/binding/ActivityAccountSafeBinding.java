/*
 * Gives typed, final access to the views of the activity_account_safe layout. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up eleven descendant views by
 * id and stops at the first one that is absent; otherwise it hands them, with the cast root, to
 * the constructor. An instance holds nothing but these references, all fixed at construction and
 * pointing into the one tree that was bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

/**
 * * 帐号、安全
 */
public final class ActivityAccountSafeBinding implements ViewBinding {

    /**
     * Same object that getRoot returns; bind gets it by casting the view it was given rather than
     * by an id lookup.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout llBindPhone;

    @NonNull
    public final LinearLayout llCancelAccount;

    @NonNull
    public final LinearLayout rlBindId;

    @NonNull
    public final RelativeLayout rlFindAccount;

    @NonNull
    public final RelativeLayout rlQqBind;

    @NonNull
    public final RelativeLayout rlWeChatBind;

    @NonNull
    public final TextView textBindState;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvCancelAccountState;
    @NonNull
    public final TextView tvCancelAccountTag;

    @NonNull
    public final TextView tvPhoneBindState;

    /**
     * Only stores the references, with no lookup or check, so a direct caller must pass views that
     * belong to one tree; bind is the route that takes them all from the same rootView.
     */
    public ActivityAccountSafeBinding(@NonNull LinearLayout root,
                                      @NonNull LinearLayout llBindPhone, @NonNull LinearLayout llCancelAccount,
                                      @NonNull LinearLayout rlBindId, @NonNull RelativeLayout rlFindAccount,
                                      @NonNull RelativeLayout rlQqBind, @NonNull RelativeLayout rlWeChatBind,
                                      @NonNull TextView textBindState, @NonNull BaseToolBar toolbar,
                                      @NonNull TextView tvCancelAccountState, @NonNull TextView tvCancelAccountTag, @NonNull TextView tvPhoneBindState) {
        this.root = root;
        this.llBindPhone = llBindPhone;
        this.llCancelAccount = llCancelAccount;
        this.rlBindId = rlBindId;
        this.rlFindAccount = rlFindAccount;
        this.rlQqBind = rlQqBind;
        this.rlWeChatBind = rlWeChatBind;
        this.textBindState = textBindState;
        this.toolbar = toolbar;
        this.tvCancelAccountState = tvCancelAccountState;
        this.tvCancelAccountTag = tvCancelAccountTag;
        this.tvPhoneBindState = tvPhoneBindState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so LayoutInflater builds no layout params for the root from its
     * layout_ attributes; the caller supplies them when adding the view to a container.
     */
    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent instead of
        // the layout's own root, and bind would then search and cast the wrong view; passing
        // parent still lets its layout params be applied to the root.
        View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
        // Attaching is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found.
        int id;
        missingId:
        {
            // Lookups run in field order and end at the first null: if ll_bind_phone is found but
            // ll_cancel_account is not, the break leaves id at R.id.ll_cancel_account and the nine
            // later ids are never tried.
            id = R.id.ll_bind_phone;
            LinearLayout llBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (llBindPhone == null) {
                break missingId;
            }

            id = R.id.ll_cancel_account;
            LinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
            if (llCancelAccount == null) {
                break missingId;
            }

            id = R.id.rl_bind_id;
            LinearLayout rlBindId = ViewBindings.findChildViewById(rootView, id);
            if (rlBindId == null) {
                break missingId;
            }

            id = R.id.rl_find_account;
            RelativeLayout rlFindAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlFindAccount == null) {
                break missingId;
            }

            id = R.id.rl_qq_bind;
            RelativeLayout rlQqBind = ViewBindings.findChildViewById(rootView, id);
            if (rlQqBind == null) {
                break missingId;
            }

            id = R.id.rl_weChat_bind;
            RelativeLayout rlWeChatBind = ViewBindings.findChildViewById(rootView, id);
            if (rlWeChatBind == null) {
                break missingId;
            }

            id = R.id.text_bind_state;
            TextView textBindState = ViewBindings.findChildViewById(rootView, id);
            if (textBindState == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_cancel_account_state;
            TextView tvCancelAccountState = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelAccountState == null) {
                break missingId;
            }

            id = R.id.tv_cancel_account_tag;
            TextView tvCancelAccountTag = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelAccountTag == null) {
                break missingId;
            }

            id = R.id.tv_phone_bind_state;
            TextView tvPhoneBindState = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneBindState == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast then requires the bound view
            // to be a LinearLayout, or it throws ClassCastException.
            return new ActivityAccountSafeBinding((LinearLayout) rootView, llBindPhone,
                    llCancelAccount, rlBindId, rlFindAccount, rlQqBind, rlWeChatBind, textBindState,
                    toolbar, tvCancelAccountState, tvCancelAccountTag, tvPhoneBindState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
