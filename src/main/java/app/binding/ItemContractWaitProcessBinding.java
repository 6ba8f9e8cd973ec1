/*
 * Wraps the contract wait-process list item layout: a RelativeLayout holding a head image, a
 * nickname, a title, a contract name, agree and refuse texts, a result text and a bottom
 * placeholder view. The inflate overloads load the layout and hand it to bind. bind finds all
 * eight children by id and builds the binding in one step, so a binding either has every reference
 * or is never created. Fields are public and final, so holders read them directly, and the same
 * instances stay tied to this one inflated item.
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
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ItemContractWaitProcessBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final OvalImageView ivHead;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContractName;

    @NonNull
    public final FontTextView tvNickName;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewPlaceBottom;

    /**
     * Stores the given views without checking them. Only bind verifies that they exist, so code
     * that calls this constructor directly must pass views from the matching layout.
     */
    public ItemContractWaitProcessBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView ivHead,
            @NonNull TextView tvAgree, @NonNull TextView tvContractName, @NonNull FontTextView tvNickName,
            @NonNull TextView tvRefuse, @NonNull TextView tvResult, @NonNull TextView tvTitle,
            @NonNull View viewPlaceBottom) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvAgree = tvAgree;
        this.tvContractName = tvContractName;
        this.tvNickName = tvNickName;
        this.tvRefuse = tvRefuse;
        this.tvResult = tvResult;
        this.tvTitle = tvTitle;
        this.viewPlaceBottom = viewPlaceBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContractWaitProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractWaitProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params here, and attaching is done by hand just
        // below. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_contract_wait_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContractWaitProcessBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // Each step records the id before searching, so on a miss the code after the block
            // reports exactly that id. For example, a layout lacking tv_refuse passes the first
            // four lookups, and the error then names tv_refuse.
            id = R.id.iv_head;
            OvalImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_contract_name;
            TextView tvContractName = ViewBindings.findChildViewById(rootView, id);
            if (tvContractName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            FontTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_refuse;
            TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_place_bottom;
            View viewPlaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceBottom == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout throws ClassCastException if bind is handed a
            // view of another type, even when all eight children were found.
            return new ItemContractWaitProcessBinding((RelativeLayout) rootView, ivHead, tvAgree, tvContractName,
                    tvNickName, tvRefuse, tvResult, tvTitle, viewPlaceBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
