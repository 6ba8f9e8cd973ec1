/*
 * Wraps one inflated chest item layout and keeps typed references to its root ConstraintLayout and
 * six views found inside it. Both inflate overloads inflate the layout item_luck_room_chest and
 * hand the result to bind. bind resolves every child by id, then either builds the binding or
 * throws an exception that names the first id it could not find. The one-argument inflate leaves
 * the view detached, so the caller must add getRoot() to a container itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLuckRoomChestBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
     * ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGoodsDuration;

    @NonNull
    public final TextView tvGoodsNum;

    @NonNull
    public final TextView tvGoodsTypeName;

    /**
     * Stores the views exactly as given without checking them; only bind guarantees that none is
     * null.
     */
    public ItemLuckRoomChestBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull ImageView ivGiftIcon,
            @NonNull TextView tvGiftName, @NonNull TextView tvGoodsDuration,
            @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsTypeName) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivGiftIcon = ivGiftIcon;
        this.tvGiftName = tvGiftName;
        this.tvGoodsDuration = tvGoodsDuration;
        this.tvGoodsNum = tvGoodsNum;
        this.tvGoodsTypeName = tvGoodsTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLuckRoomChestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLuckRoomChestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the parent only
        // supplies layout params here and attachment happens through addView below; a true flag
        // with a null parent throws NullPointerException at that call.
        View root = inflater.inflate(R.layout.item_luck_room_chest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLuckRoomChestBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each lookup first writes its id into id, so a break leaves id holding the missing one:
        // if cl_container is found but iv_gift_icon is not, the second break fires and the message
        // names iv_gift_icon. Lookups run in field order, so only the first absent view is
        // reported.
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_goods_duration;
            TextView tvGoodsDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsDuration == null) {
                break missingId;
            }

            id = R.id.tv_goods_num;
            TextView tvGoodsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_type_name;
            TextView tvGoodsTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTypeName == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new ItemLuckRoomChestBinding((ConstraintLayout) rootView, clContainer, ivGiftIcon,
                    tvGiftName, tvGoodsDuration, tvGoodsNum, tvGoodsTypeName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
