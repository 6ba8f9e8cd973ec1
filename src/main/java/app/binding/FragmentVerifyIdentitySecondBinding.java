/*
 * Holds the LinearLayout root, the StrokeEditText and the send-code TextView of the
 * fragment_verify_identity_second layout. inflate builds the tree and defers to bind, which looks
 * up the two children by id and throws if either is absent.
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
import com.branebex.kuoquan.common.views.StrokeEditText;

public final class FragmentVerifyIdentitySecondBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final StrokeEditText etInputContent;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Stores references only; bind is where the two children are checked to exist.
     */
    public FragmentVerifyIdentitySecondBinding(@NonNull LinearLayout root,
                                               @NonNull StrokeEditText etInputContent,
                                               @NonNull TextView tvSendCode) {
        this.root = root;
        this.etInputContent = etInputContent;
        this.tvSendCode = tvSendCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentVerifyIdentitySecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentitySecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // Detached inflation keeps the returned view as the layout root; attachToParent then adds
        // it manually, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_verify_identity_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyIdentitySecondBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checked first, so if both ids are missing the message names et_input_content.
            id = R.id.et_input_content;
            StrokeEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSendCode == null) {
                break missingId;
            }

            // The cast needs the bound view to be a LinearLayout; otherwise ClassCastException
            // follows the two successful lookups.
            return new FragmentVerifyIdentitySecondBinding((LinearLayout) rootView, etInputContent, tvSendCode);
        }
        // Resolves the failed id to its full resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
