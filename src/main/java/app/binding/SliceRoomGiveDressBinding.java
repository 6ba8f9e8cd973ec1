/*
 * Binds the views of an inflated layout rooted at a RelativeLayout to final fields, so callers
 * reach them without repeated lookups. The inflate overloads produce the view tree and pass it to
 * bind, which resolves eleven child ids one by one and casts the root twice, once for rootView and
 * once for container. The first id that cannot be found stops the whole lookup and raises an
 * exception naming that resource. A binding is therefore only returned with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.branebex.kuoquan.common.views.StarsLevelView;

public final class SliceRoomGiveDressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHeadgearIcon;

    @NonNull
    public final LinearLayout llContentBr;

    @NonNull
    public final NiceImageView pic;

    /**
     * Same object as rootView, because bind fills both from the one root view, so changes made
     * through either reference act on the same layout.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGoodDay;

    @NonNull
    public final TextView tvHeadgearCount;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvWear;

    @NonNull
    public final TextView tvWearState;

    public SliceRoomGiveDressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadgearIcon,
                                     @NonNull LinearLayout llContentBr, @NonNull NiceImageView pic,
                                     @NonNull RelativeLayout container, @NonNull StarsLevelView slvHeadStars,
                                     @NonNull TextView tvClear, @NonNull TextView tvGiftName,
                                     @NonNull TextView tvGoodDay, @NonNull TextView tvHeadgearCount,
                                     @NonNull TextView tvNickName, @NonNull TextView tvWear,
                                     @NonNull TextView tvWearState) {
        this.rootView = rootView;
        this.ivHeadgearIcon = ivHeadgearIcon;
        this.llContentBr = llContentBr;
        this.pic = pic;
        this.container = container;
        this.slvHeadStars = slvHeadStars;
        this.tvClear = tvClear;
        this.tvGiftName = tvGiftName;
        this.tvGoodDay = tvGoodDay;
        this.tvHeadgearCount = tvHeadgearCount;
        this.tvNickName = tvNickName;
        this.tvWear = tvWear;
        this.tvWearState = tvWearState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomGiveDressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes in the XML are not turned into layout
        // params until it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomGiveDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The parent only supplies layout params here. Attaching through the inflater would make
        // it return the parent instead of the layout root that bind expects, so the root is added
        // by hand when requested.
        View root = inflater.inflate(R.layout.slice_room_give_dress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomGiveDressBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. When a lookup fails, the break leaves it pointing at that
        // id, and the code after the block turns it into a readable resource name.
        int id;
        missingId:
        {
            id = R.id.iv_headgear_icon;
            ImageView ivHeadgearIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_content_br;
            LinearLayout llContentBr = ViewBindings.findChildViewById(rootView, id);
            if (llContentBr == null) {
                break missingId;
            }

            id = R.id.pic;
            NiceImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            // The root itself fills the container field without a lookup. A root that is not a
            // RelativeLayout makes this cast throw ClassCastException, which happens only after
            // the three lookups above succeed.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = ViewBindings.findChildViewById(rootView, id);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            TextView tvGoodDay = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_headgear_count;
            TextView tvHeadgearCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadgearCount == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_wear;
            TextView tvWear = ViewBindings.findChildViewById(rootView, id);
            if (tvWear == null) {
                break missingId;
            }

            id = R.id.tv_wear_state;
            TextView tvWearState = ViewBindings.findChildViewById(rootView, id);
            if (tvWearState == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view, so all constructor arguments are
            // non-null as the annotations require.
            return new SliceRoomGiveDressBinding((RelativeLayout) rootView, ivHeadgearIcon, llContentBr,
                    pic, container, slvHeadStars, tvClear, tvGiftName, tvGoodDay, tvHeadgearCount,
                    tvNickName, tvWear, tvWearState);
        }
        // getResourceName turns the numeric id into its resource entry, so a missing tv_wear
        // yields a message ending in id/tv_wear rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
