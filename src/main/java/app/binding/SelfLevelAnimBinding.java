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

/**
 * Binding for R.layout.view_self_level_anim. The layout root must be a FrameLayout, and all nine
 * children are required.
 */
public final class SelfLevelAnimBinding implements m3.ViewBinding {
    @g.NonNull
    public final FrameLayout rootLayout;
    @g.NonNull
    public final FrameLayout nobleContainer;
    @g.NonNull
    public final ImageView ivWealthCharmIcon;
    @g.NonNull
    public final LinearLayout llNobleContent;
    @g.NonNull
    public final LinearLayout llWealthCharmUpgrade;
    @g.NonNull
    public final PAGView pagView;
    @g.NonNull
    public final TextView tvConfirm;
    @g.NonNull
    public final FontTextView tvDesc;
    @g.NonNull
    public final TextView tvSee;
    @g.NonNull
    public final FontTextView tvWealthCharmDesc;

    /**
     * Views are stored as given; bind is where they are checked for null. The argument order must
     * match the call in bind.
     */
    public SelfLevelAnimBinding(@g.NonNull FrameLayout rootView, @g.NonNull FrameLayout nobleContainer,
            @g.NonNull ImageView ivWealthCharmIcon, @g.NonNull LinearLayout llNobleContent,
            @g.NonNull LinearLayout llWealthCharmUpgrade, @g.NonNull PAGView pagView, @g.NonNull TextView tvConfirm,
            @g.NonNull FontTextView tvDesc, @g.NonNull TextView tvSee, @g.NonNull FontTextView tvWealthCharmDesc) {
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
    @g.NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @g.NonNull
    public static SelfLevelAnimBinding inflate(@g.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @g.NonNull
    public static SelfLevelAnimBinding inflate(@g.NonNull LayoutInflater inflater, @g.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_self_level_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @g.NonNull
    public static SelfLevelAnimBinding bind(@g.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its ID.
        int id;
        missingId:
        {
            id = R.id.fl_noble_container;
            FrameLayout nobleContainer = m3.ViewBindings.findChildViewById(rootView, id);
            if (nobleContainer == null) {
                break missingId;
            }

            id = R.id.iv_wealth_charm_icon;
            ImageView ivWealthCharmIcon = m3.ViewBindings.findChildViewById(rootView, id);
            if (ivWealthCharmIcon == null) {
                break missingId;
            }

            id = R.id.ll_noble_content;
            LinearLayout llNobleContent = m3.ViewBindings.findChildViewById(rootView, id);
            if (llNobleContent == null) {
                break missingId;
            }

            id = R.id.ll_wealth_charm_upgrade;
            LinearLayout llWealthCharmUpgrade = m3.ViewBindings.findChildViewById(rootView, id);
            if (llWealthCharmUpgrade == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = m3.ViewBindings.findChildViewById(rootView, id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = m3.ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FontTextView tvDesc = m3.ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_see;
            TextView tvSee = m3.ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            id = R.id.tv_wealth_charm_desc;
            FontTextView tvWealthCharmDesc = m3.ViewBindings.findChildViewById(rootView, id);
            if (tvWealthCharmDesc == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a root of the wrong type
            // shows up as a ClassCastException, not as a missing-view error.
            return new SelfLevelAnimBinding((FrameLayout) rootView, nobleContainer,
                    ivWealthCharmIcon, llNobleContent, llWealthCharmUpgrade, pagView, tvConfirm,
                    tvDesc, tvSee, tvWealthCharmDesc);
        }
        // Resolves the ID left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
