/*
 * Gives typed access to the views of the item_shop_room_door layout: the top-level FrameLayout
 * plus eleven descendants found by ID. inflate builds the layout and passes it to bind, which can
 * also be called on an existing view with this layout. bind casts the root first, then looks the
 * children up in a fixed order. It returns a binding only when all eleven are found; otherwise it
 * throws, naming the first absent ID. root and frameAlias hold the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class ShopRoomDoorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * Same object as root; bind passes the root FrameLayout for both parameters.
     */
    @NonNull
    public final FrameLayout frameAlias;
    @NonNull
    public final ImageView doorPicImage;
    @NonNull
    public final ImageView goodsTagImage;
    @NonNull
    public final NiceImageView userPicImage;
    @NonNull
    public final LinearLayout fragmentContainer;
    @NonNull
    public final RelativeLayout rightContainer;
    @NonNull
    public final FontTextView doorNameText;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final FontTextView fragmentNumText;
    @NonNull
    public final TextView claimText;
    @NonNull
    public final FontTextView goodDayText;
    @NonNull
    public final TextView sendText;

    /**
     * Only assigns the arguments. Several runs share a type, such as the two ImageViews and the
     * alternating FontTextView and TextView parameters, so a swap in bind would compile; the call
     * there must follow this order.
     */
    public ShopRoomDoorBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameAlias,
            @NonNull ImageView doorPicImage,
            @NonNull ImageView goodsTagImage, @NonNull NiceImageView userPicImage,
            @NonNull LinearLayout fragmentContainer, @NonNull RelativeLayout rightContainer,
            @NonNull FontTextView doorNameText, @NonNull TextView exchangeText,
            @NonNull FontTextView fragmentNumText, @NonNull TextView claimText,
            @NonNull FontTextView goodDayText, @NonNull TextView sendText) {
        this.root = root;
        this.frameAlias = frameAlias;
        this.doorPicImage = doorPicImage;
        this.goodsTagImage = goodsTagImage;
        this.userPicImage = userPicImage;
        this.fragmentContainer = fragmentContainer;
        this.rightContainer = rightContainer;
        this.doorNameText = doorNameText;
        this.exchangeText = exchangeText;
        this.fragmentNumText = fragmentNumText;
        this.claimText = claimText;
        this.goodDayText = goodDayText;
        this.sendText = sendText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the new root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view itself is returned for bind while the
        // parent, if any, still supplies its layout params.
        View root = inflater.inflate(R.layout.item_shop_room_door, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopRoomDoorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root is cast before any child lookup, so a top view that is not a FrameLayout
            // fails with ClassCastException before any search.
            FrameLayout frameAlias = (FrameLayout) rootView;
            id = R.id.iv_door_pic;
            // findChildViewById searches only this root's descendants and returns null when none
            // has the ID; a view of another class under the ID throws ClassCastException instead
            // of breaking out.
            ImageView doorPicImage = ViewBindings.findChildViewById(rootView, id);
            if (doorPicImage == null) {
                break missingId;
            }

            id = R.id.iv_goods_tag;
            ImageView goodsTagImage = ViewBindings.findChildViewById(rootView, id);
            if (goodsTagImage == null) {
                break missingId;
            }

            id = R.id.iv_user_pic;
            NiceImageView userPicImage = ViewBindings.findChildViewById(rootView, id);
            if (userPicImage == null) {
                break missingId;
            }

            // ll_fragment and tv_exchange are also bound in IntegralViewBinding. Resource IDs are
            // shared across layouts, but each lookup is confined to this root, so the two bindings
            // never collide.
            id = R.id.ll_fragment;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.rl_right_container;
            RelativeLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.tv_door_name;
            FontTextView doorNameText = ViewBindings.findChildViewById(rootView, id);
            if (doorNameText == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            FontTextView fragmentNumText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNumText == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView claimText = ViewBindings.findChildViewById(rootView, id);
            if (claimText == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView goodDayText = ViewBindings.findChildViewById(rootView, id);
            if (goodDayText == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            // frameAlias fills both the root and frameAlias parameters, so getRoot returns the
            // same view as that field.
            return new ShopRoomDoorBinding(frameAlias, frameAlias, doorPicImage, goodsTagImage, userPicImage,
                    fragmentContainer, rightContainer, doorNameText, exchangeText, fragmentNumText,
                    claimText, goodDayText, sendText);
        }
        // Reached only through a break. For example, if all lookups up to tv_get succeed and
        // tv_good_day is absent, id still holds R.id.tv_good_day and the message names it; tv_send
        // is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
