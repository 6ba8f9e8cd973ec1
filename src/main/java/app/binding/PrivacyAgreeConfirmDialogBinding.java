/*
 * Binds a privacy consent confirmation dialog, a LinearLayout root holding cancel and confirm text
 * views and an agreement view of the project's own class. bind casts the root first, then finds
 * the three children by id and throws naming the first one missing; the inflate overloads inflate
 * the layout and hand it to bind.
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
import com.branebex.kuoquan.login.view.LoginAgreeView1;

/**
 * Binding for {@code dialog_privacy_agree_confirm.xml}.
 */
public final class PrivacyAgreeConfirmDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Same object as root; bind passes the cast root view for both parameters.
     */
    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final LoginAgreeView1 agreeView;

    @NonNull
    public final TextView confirmButton;

    public PrivacyAgreeConfirmDialogBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentRoot,
            @NonNull TextView cancelButton,
            @NonNull TextView confirmButton,
            @NonNull LoginAgreeView1 agreeView) {
        this.root = root;
        this.contentRoot = contentRoot;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.agreeView = agreeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PrivacyAgreeConfirmDialogBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when every child is present.
        LinearLayout contentRoot = (LinearLayout) rootView;
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Declared as the project's LoginAgreeView1, so a view with this id of another class
            // throws ClassCastException on assignment.
            id = R.id.view_login_agree;
            LoginAgreeView1 agreeView = ViewBindings.findChildViewById(rootView, id);
            if (agreeView == null) {
                break missingId;
            }
            return new PrivacyAgreeConfirmDialogBinding(
                    contentRoot, contentRoot, cancelButton, confirmButton, agreeView);
        }
        // id holds the id of the lookup that returned null, since each is assigned just before its
        // search.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static PrivacyAgreeConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyAgreeConfirmDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_privacy_agree_confirm, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
