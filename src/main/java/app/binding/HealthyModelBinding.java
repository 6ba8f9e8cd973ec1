/*
 * Binds a screen layout with a RelativeLayout root and eight children: a BaseToolBar, two
 * ImageViews, two FontTextViews and three TextViews. inflate builds the tree from its layout
 * resource and passes the root to bind. bind resolves the eight children by id in a fixed order
 * and stops at the first absent one, throwing with its resource name. Otherwise it returns a
 * binding that holds the views for callers to read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class HealthyModelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView noOpenIcon;

    @NonNull
    public final ImageView openIcon;

    /**
     * Looked up by the id toolbar, which UpWallBinding also uses; each lookup searches only under
     * its own root, so the shared id does not reach across layouts.
     */
    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView closeHealthModel;

    @NonNull
    public final FontTextView noOpenText;

    @NonNull
    public final FontTextView openText;

    @NonNull
    public final TextView openHealthModel;

    @NonNull
    public final TextView resetPassword;

    /**
     * No null or type checks happen here; bind supplies values it has already checked.
     */
    public HealthyModelBinding(@NonNull RelativeLayout root, @NonNull ImageView noOpenIcon,
            @NonNull ImageView openIcon, @NonNull BaseToolBar toolbar, @NonNull TextView closeHealthModel,
            @NonNull FontTextView noOpenText, @NonNull FontTextView openText, @NonNull TextView openHealthModel,
            @NonNull TextView resetPassword) {
        this.root = root;
        this.noOpenIcon = noOpenIcon;
        this.openIcon = openIcon;
        this.toolbar = toolbar;
        this.closeHealthModel = closeHealthModel;
        this.noOpenText = noOpenText;
        this.openText = openText;
        this.openHealthModel = openHealthModel;
        this.resetPassword = resetPassword;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the root's
        // layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HealthyModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_healthymodel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HealthyModelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_healthy_model_no_open;
            // findChildViewById returns the view cast to the declared type, so a view with this id
            // but of another class throws ClassCastException here rather than yielding null.
            ImageView noOpenIcon = ViewBindings.findChildViewById(rootView, id);
            if (noOpenIcon == null) {
                break missingId;
            }

            id = R.id.iv_healthy_model_open;
            ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
            if (openIcon == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_close_health_model;
            TextView closeHealthModel = ViewBindings.findChildViewById(rootView, id);
            if (closeHealthModel == null) {
                break missingId;
            }

            id = R.id.tv_healthy_model_no_open;
            FontTextView noOpenText = ViewBindings.findChildViewById(rootView, id);
            if (noOpenText == null) {
                break missingId;
            }

            id = R.id.tv_healthy_model_open;
            FontTextView openText = ViewBindings.findChildViewById(rootView, id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.tv_open_health_model;
            TextView openHealthModel = ViewBindings.findChildViewById(rootView, id);
            if (openHealthModel == null) {
                break missingId;
            }

            id = R.id.tv_reset_password;
            TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
            if (resetPassword == null) {
                break missingId;
            }

            // Only reached when all eight lookups found a view; the root must be a RelativeLayout
            // or this cast throws.
            return new HealthyModelBinding((RelativeLayout) rootView, noOpenIcon, openIcon, toolbar, closeHealthModel,
                    noOpenText, openText, openHealthModel, resetPassword);
        }
        // Builds the message from the resource name of whichever id broke out of the block, e.g.
        // the name for tv_reset_password when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
