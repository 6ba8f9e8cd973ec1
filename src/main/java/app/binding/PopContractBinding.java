/*
 * Binds the views of the pop_contract layout. inflate builds the tree from R.layout.pop_contract
 * and hands the root to bind, which looks up six required descendants by id and wraps them with
 * the root in one holder of final fields. Both inflate paths end in bind, so a layout missing any
 * of the six ids fails the same way: a NullPointerException naming the first id that was not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopContractBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SVGAImageView animView;

    @NonNull
    public final OvalImageView toUserHead;

    @NonNull
    public final OvalImageView userHead;

    @NonNull
    public final RelativeLayout descLayout;

    @NonNull
    public final TextView toUserName;

    @NonNull
    public final TextView userName;

    /**
     * Views arrive in field order. bind passes them by position, and userHead and toUserHead share
     * a type, as do the two name views. A swapped argument therefore still compiles and silently
     * binds the wrong view.
     */
    public PopContractBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView animView,
            @NonNull OvalImageView toUserHead, @NonNull OvalImageView userHead,
            @NonNull RelativeLayout descLayout, @NonNull TextView toUserName,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.animView = animView;
        this.toUserHead = toUserHead;
        this.userHead = userHead;
        this.descLayout = descLayout;
        this.toUserName = toUserName;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the returned view is the inflated root rather than the parent. A true attachToParent
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.pop_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopContractBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in the listed order and stop at the first miss. Example: with anim_view
        // present but iv_to_user_head absent, id still equals R.id.iv_to_user_head at the break.
        // The four later ids are never searched.
        missingId: {
            id = R.id.anim_view;
            SVGAImageView animView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.iv_to_user_head;
            OvalImageView toUserHead = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (toUserHead == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            OvalImageView userHead = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout descLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.tv_to_user_name;
            TextView toUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The root is cast only after all six lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-view error.
            return new PopContractBinding((RelativeLayout) rootView, animView, toUserHead,
                    userHead, descLayout, toUserName, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
