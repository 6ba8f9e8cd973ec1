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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for dialog_treasure_chest_result. Unlike the other fields, llContent is not a child
 * view: it is the root ConstraintLayout itself, so rootView and llContent are the same object.
 */
public final class TreasureChestResultBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    @o0_2
    public final FrameLayout flListContent;

    @o0_2
    public final FontTextView ftvTitle;

    @o0_2
    public final LinearLayout llBottomDesc;

    @o0_2
    public final LinearLayout llBoxTitle;

    @o0_2
    public final ConstraintLayout llContent;

    @o0_2
    public final TextView tvBottomRuleClick;

    @o0_2
    public final FontTextView tvBoxName;

    @o0_2
    public final TextView tvBoxPriceDesc;

    @o0_2
    public final TextView tvBoxRuleBottom;

    public TreasureChestResultBinding(@o0_2 ConstraintLayout rootView,
            @o0_2 EasyRecyclerAndHolderView easyrecyclerandholderview,
            @o0_2 FrameLayout flListContent, @o0_2 FontTextView ftvTitle,
            @o0_2 LinearLayout llBottomDesc, @o0_2 LinearLayout llBoxTitle,
            @o0_2 ConstraintLayout llContent, @o0_2 TextView tvBottomRuleClick,
            @o0_2 FontTextView tvBoxName, @o0_2 TextView tvBoxPriceDesc,
            @o0_2 TextView tvBoxRuleBottom) {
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
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static TreasureChestResultBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Follows the same rule as the other bindings. Setting attachToParent to true needs a non-null
     * parent, and the root is added with addView only after inflation.
     */
    @o0_2
    public static TreasureChestResultBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_treasure_chest_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up nine child ids in order and stops at the first null, naming that id in the
     * exception. The root must be a ConstraintLayout.
     */
    @o0_2
    public static TreasureChestResultBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = d_2.a(rootView, id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            id = R.id.fl_list_content;
            FrameLayout flListContent = d_2.a(rootView, id);
            if (flListContent == null) {
                break missingId;
            }

            id = R.id.ftv_title;
            FontTextView ftvTitle = d_2.a(rootView, id);
            if (ftvTitle == null) {
                break missingId;
            }

            id = R.id.ll_bottom_desc;
            LinearLayout llBottomDesc = d_2.a(rootView, id);
            if (llBottomDesc == null) {
                break missingId;
            }

            id = R.id.ll_box_title;
            LinearLayout llBoxTitle = d_2.a(rootView, id);
            if (llBoxTitle == null) {
                break missingId;
            }

            // The root is reused here rather than looked up, so no null check applies. A root of
            // another type throws ClassCastException at this line, after five lookups have already
            // passed, instead of the missing-view error.
            ConstraintLayout llContent = (ConstraintLayout) rootView;

            id = R.id.tv_bottom_rule_click;
            TextView tvBottomRuleClick = d_2.a(rootView, id);
            if (tvBottomRuleClick == null) {
                break missingId;
            }

            id = R.id.tv_box_name;
            FontTextView tvBoxName = d_2.a(rootView, id);
            if (tvBoxName == null) {
                break missingId;
            }

            id = R.id.tv_box_price_desc;
            TextView tvBoxPriceDesc = d_2.a(rootView, id);
            if (tvBoxPriceDesc == null) {
                break missingId;
            }

            id = R.id.tv_box_rule_bottom;
            TextView tvBoxRuleBottom = d_2.a(rootView, id);
            if (tvBoxRuleBottom == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as llContent.
            return new TreasureChestResultBinding((ConstraintLayout) rootView,
                    easyrecyclerandholderview, flListContent, ftvTitle, llBottomDesc, llBoxTitle,
                    llContent, tvBottomRuleClick, tvBoxName, tvBoxPriceDesc, tvBoxRuleBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
