/*
 * Inflates one layout resource with a FrameLayout root and binds nine children into final public
 * fields, among them a PAGView and two FontTextView fields. Either inflate overload inflates the
 * layout and defers to bind, which also accepts an already inflated tree. bind checks the nine IDs
 * in a fixed order and builds the holder only when every one is found. The first absent ID
 * produces a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import org.libpag.PAGView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelfLevelAnimBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * The field name differs from its ID: bind fills it from R.id.fl_noble_container, so that
     * pairing lives only in bind.
     */
    @NonNull
    public final FrameLayout nobleContainer;
    @NonNull
    public final ImageView ivWealthCharmIcon;
    @NonNull
    public final LinearLayout llNobleContent;
    @NonNull
    public final LinearLayout llWealthCharmUpgrade;
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final TextView tvConfirm;
    /**
     * Declared as FontTextView, so the view with ID tv_desc must be a FontTextView or subclass;
     * findChildViewById is generic, and a view of another type fails with ClassCastException at
     * the assignment in bind.
     */
    @NonNull
    public final FontTextView tvDesc;
    @NonNull
    public final TextView tvSee;
    @NonNull
    public final FontTextView tvWealthCharmDesc;

    public SelfLevelAnimBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nobleContainer,
            @NonNull ImageView ivWealthCharmIcon, @NonNull LinearLayout llNobleContent,
            @NonNull LinearLayout llWealthCharmUpgrade, @NonNull PAGView pagView, @NonNull TextView tvConfirm,
            @NonNull FontTextView tvDesc, @NonNull TextView tvSee, @NonNull FontTextView tvWealthCharmDesc) {
        this.rootLayout = rootView;
        this.nobleContainer = nobleContainer;
        this.ivWealthCharmIcon = ivWealthCharmIcon;
        this.llNobleContent = llNobleContent;
        this.llWealthCharmUpgrade = llWealthCharmUpgrade;
        this.pagView = pagView;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvSee = tvSee;
        this.tvWealthCharmDesc = tvWealthCharmDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; with attachToParent true, parent
        // must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.view_self_level_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfLevelAnimBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            // Lookups run in declaration order; if both fl_noble_container and pag_view are
            // absent, only fl_noble_container is reported, because the first failure breaks out
            // before later IDs are tried.
            id = R.id.fl_noble_container;
            FrameLayout nobleContainer = ViewBindings.findChildViewById(rootView, id);
            if (nobleContainer == null) {
                break missingId;
            }

            id = R.id.iv_wealth_charm_icon;
            ImageView ivWealthCharmIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthCharmIcon == null) {
                break missingId;
            }

            id = R.id.ll_noble_content;
            LinearLayout llNobleContent = ViewBindings.findChildViewById(rootView, id);
            if (llNobleContent == null) {
                break missingId;
            }

            id = R.id.ll_wealth_charm_upgrade;
            LinearLayout llWealthCharmUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (llWealthCharmUpgrade == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_see;
            TextView tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            id = R.id.tv_wealth_charm_desc;
            FontTextView tvWealthCharmDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthCharmDesc == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; tvDesc and tvWealthCharmDesc
            // share the FontTextView type, as do the TextView and LinearLayout pairs, so swapping
            // them would compile and bind the wrong views.
            return new SelfLevelAnimBinding((FrameLayout) rootView, nobleContainer,
                    ivWealthCharmIcon, llNobleContent, llWealthCharmUpgrade, pagView, tvConfirm,
                    tvDesc, tvSee, tvWealthCharmDesc);
        }
        // The message uses getResourceName, e.g. one ending in ":id/pag_view" when only the
        // PAGView lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
