/*
 * Binds the dialog_treasure_chest layout, exposing its RelativeLayout root, a list view, a title
 * and two count labels, a content area and two plain views as public final fields. bind searches
 * the root for each child in a fixed order and throws naming the first absent one, while
 * rootLayout is taken from the root itself. Both inflate overloads build the layout and pass its
 * root to bind, so an object returned from them has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TreasureChestDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyrecyclerandholderview;

    @NonNull
    public final FontTextView ftvTitle;

    /**
     * bind sets this to the same object as rootView, so changes made through either field reach
     * one view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout llTreasureContent;

    @NonNull
    public final FontTextView tvMaxNum;

    @NonNull
    public final FontTextView tvSelectNum;

    /**
     * Kept as a plain View, so bind accepts any view type with ID v_buttom.
     */
    @NonNull
    public final View vButtom;

    /**
     * Also a plain View; any view type with ID v_close passes.
     */
    @NonNull
    public final View vClose;

    public TreasureChestDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyrecyclerandholderview,
            @NonNull FontTextView ftvTitle, @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout llTreasureContent, @NonNull FontTextView tvMaxNum,
            @NonNull FontTextView tvSelectNum, @NonNull View vButtom, @NonNull View vClose) {
        this.rootView = rootView;
        this.easyrecyclerandholderview = easyrecyclerandholderview;
        this.ftvTitle = ftvTitle;
        this.rootLayout = rootLayout;
        this.llTreasureContent = llTreasureContent;
        this.tvMaxNum = tvMaxNum;
        this.tvSelectNum = tvSelectNum;
        this.vButtom = vButtom;
        this.vClose = vClose;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TreasureChestDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The labeled block sends every failed lookup to one throw; id is assigned before each
        // lookup, so if tv_max_num is absent the message names it and tv_select_num, v_buttom and
        // v_close are not searched.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyrecyclerandholderview = (EasyRecyclerAndHolderView) ViewBindings.findChildViewById(rootView, id);
            if (easyrecyclerandholderview == null) {
                break missingId;
            }

            id = R.id.ftv_title;
            FontTextView ftvTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (ftvTitle == null) {
                break missingId;
            }

            // The root is cast and reused with no lookup; a root that is not a RelativeLayout
            // throws ClassCastException here, after the list view and title were already found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.ll_treasure_content;
            RelativeLayout llTreasureContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTreasureContent == null) {
                break missingId;
            }

            id = R.id.tv_max_num;
            FontTextView tvMaxNum = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxNum == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            FontTextView tvSelectNum = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            id = R.id.v_buttom;
            // No cast is applied, so this lookup fails only when the ID is absent, never on the
            // view's type.
            View vButtom = ViewBindings.findChildViewById(rootView, id);
            if (vButtom == null) {
                break missingId;
            }

            id = R.id.v_close;
            View vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            return new TreasureChestDialogBinding((RelativeLayout) rootView,
                    easyrecyclerandholderview, ftvTitle, rootLayout, llTreasureContent, tvMaxNum,
                    tvSelectNum, vButtom, vClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TreasureChestDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreasureChestDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflated root, not parent, is returned to bind; parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_treasure_chest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
