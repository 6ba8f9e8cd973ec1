/*
 * Binds a ConstraintLayout-rooted dialog layout, exposing its list view, list frame, title and
 * name FontTextViews, two LinearLayouts and three TextViews. Callers go through inflate, which
 * inflates detached, optionally adds the root to a parent and calls bind. bind looks up nine
 * children by ID in order and takes llContent as the root itself. It constructs the binding only
 * when every lookup succeeds and otherwise throws a NullPointerException naming the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TreasureChestResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    @NonNull
    public final FrameLayout flListContent;

    @NonNull
    public final FontTextView ftvTitle;

    @NonNull
    public final LinearLayout llBottomDesc;

    @NonNull
    public final LinearLayout llBoxTitle;

    /**
     * Refers to the same ConstraintLayout object as rootView, since bind fills it from the root
     * rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final TextView tvBottomRuleClick;

    @NonNull
    public final FontTextView tvBoxName;

    @NonNull
    public final TextView tvBoxPriceDesc;

    @NonNull
    public final TextView tvBoxRuleBottom;

    /**
     * Fields are assigned as given; the rootView and llContent aliasing holds only for instances
     * made by bind.
     */
    public TreasureChestResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
            @NonNull FrameLayout flListContent, @NonNull FontTextView ftvTitle,
            @NonNull LinearLayout llBottomDesc, @NonNull LinearLayout llBoxTitle,
            @NonNull ConstraintLayout llContent, @NonNull TextView tvBottomRuleClick,
            @NonNull FontTextView tvBoxName, @NonNull TextView tvBoxPriceDesc,
            @NonNull TextView tvBoxRuleBottom) {
        this.rootView = rootView;
        this.easyrecyclerandholderview = easyrecyclerandholderview;
        this.flListContent = flListContent;
        this.ftvTitle = ftvTitle;
        this.llBottomDesc = llBottomDesc;
        this.llBoxTitle = llBoxTitle;
        this.llContent = llContent;
        this.tvBottomRuleClick = tvBottomRuleClick;
        this.tvBoxName = tvBoxName;
        this.tvBoxPriceDesc = tvBoxPriceDesc;
        this.tvBoxRuleBottom = tvBoxRuleBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TreasureChestResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreasureChestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, which bind needs for its casts;
        // parent only provides layout params.
        View root = inflater.inflate(R.layout.dialog_treasure_chest_result, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, before any
            // binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreasureChestResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each findChildViewById searches the root's descendants only, and a null result breaks
        // out with id naming the view just tried.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = ViewBindings.findChildViewById(rootView, id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            id = R.id.fl_list_content;
            FrameLayout flListContent = ViewBindings.findChildViewById(rootView, id);
            if (flListContent == null) {
                break missingId;
            }

            id = R.id.ftv_title;
            FontTextView ftvTitle = ViewBindings.findChildViewById(rootView, id);
            if (ftvTitle == null) {
                break missingId;
            }

            id = R.id.ll_bottom_desc;
            LinearLayout llBottomDesc = ViewBindings.findChildViewById(rootView, id);
            if (llBottomDesc == null) {
                break missingId;
            }

            id = R.id.ll_box_title;
            LinearLayout llBoxTitle = ViewBindings.findChildViewById(rootView, id);
            if (llBoxTitle == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById never matches the root view
            // itself; id is not changed here, so this step can never be the one reported as
            // missing, and a root that is not a ConstraintLayout throws ClassCastException at this
            // line.
            ConstraintLayout llContent = (ConstraintLayout) rootView;

            // Lookups resume after the root step; if ll_box_title succeeded and
            // tv_bottom_rule_click is absent, id holds tv_bottom_rule_click at the break.
            id = R.id.tv_bottom_rule_click;
            TextView tvBottomRuleClick = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRuleClick == null) {
                break missingId;
            }

            id = R.id.tv_box_name;
            FontTextView tvBoxName = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxName == null) {
                break missingId;
            }

            id = R.id.tv_box_price_desc;
            TextView tvBoxPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_box_rule_bottom;
            TextView tvBoxRuleBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxRuleBottom == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as llContent.
            return new TreasureChestResultBinding((ConstraintLayout) rootView,
                    easyrecyclerandholderview, flListContent, ftvTitle, llBottomDesc, llBoxTitle,
                    llContent, tvBottomRuleClick, tvBoxName, tvBoxPriceDesc, tvBoxRuleBottom);
        }
        // getResourceName gives the package:type/entry form, so a missing tv_box_price_desc yields
        // a message ending in id/tv_box_price_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
