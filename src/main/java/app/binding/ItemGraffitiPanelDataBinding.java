/*
 * Binds the graffiti panel item layout: a RelativeLayout root with three image views, a nested
 * RelativeLayout for the picture, and four text views for description, name, count and price. Both
 * inflate overloads route through bind, which searches the inflated tree for the eight ids in turn
 * and either returns a complete binding or throws. The public final fields are the only state and
 * are set once in the constructor, so the binding can be kept with its view and reused for every
 * update of that item.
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

public final class ItemGraffitiPanelDataBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final ImageView ivGiftTag;

    @NonNull
    public final ImageView ivNobleLock;

    /**
     * A container inside the item, distinct from rootView even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlGiftPic;

    @NonNull
    public final TextView tvGiftDesc;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    @NonNull
    public final TextView tvGiftPrice;

    public ItemGraffitiPanelDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftIcon,
            @NonNull ImageView ivGiftTag, @NonNull ImageView ivNobleLock, @NonNull RelativeLayout rlGiftPic,
            @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
            @NonNull TextView tvGiftPrice) {
        this.rootView = rootView;
        this.ivGiftIcon = ivGiftIcon;
        this.ivGiftTag = ivGiftTag;
        this.ivNobleLock = ivNobleLock;
        this.rlGiftPic = rlGiftPic;
        this.tvGiftDesc = tvGiftDesc;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.tvGiftPrice = tvGiftPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGraffitiPanelDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGraffitiPanelDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Loading with attachToRoot false returns the layout's own root rather than parent, which
        // is the view bind expects. parent still supplies layout params, and it must be non-null
        // if attachToParent is true.
        View root = inflater.inflate(R.layout.item_graffiti_panel_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGraffitiPanelDataBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // The search order here sets which id an error names. A layout missing both
            // iv_gift_tag and tv_gift_price reports iv_gift_tag, the earlier of the two.
            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_tag;
            ImageView ivGiftTag = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftTag == null) {
                break missingId;
            }

            id = R.id.iv_noble_lock;
            ImageView ivNobleLock = ViewBindings.findChildViewById(rootView, id);
            if (ivNobleLock == null) {
                break missingId;
            }

            id = R.id.rl_gift_pic;
            // Lookup is by id only, and the result is assigned to the declared type. A view with
            // this id but of another class therefore makes the assignment throw ClassCastException
            // rather than the missing-view error.
            RelativeLayout rlGiftPic = ViewBindings.findChildViewById(rootView, id);
            if (rlGiftPic == null) {
                break missingId;
            }

            id = R.id.tv_gift_desc;
            TextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            return new ItemGraffitiPanelDataBinding((RelativeLayout) rootView, ivGiftIcon, ivGiftTag, ivNobleLock,
                    rlGiftPic, tvGiftDesc, tvGiftName, tvGiftNum, tvGiftPrice);
        }
        // Reached only through a break. getResourceName turns the recorded int id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
