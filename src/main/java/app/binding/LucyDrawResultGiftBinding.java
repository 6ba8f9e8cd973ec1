/*
 * Gives typed access to the views of the item_lucydraw_result_gift layout, whose root is a
 * RelativeLayout. Callers either call inflate, which builds the layout and passes the new root to
 * bind, or call bind on a view tree they already have. bind looks up eight required descendants by
 * id in a fixed order and hands them, with the root, to the constructor. A binding therefore
 * exists only when every view was found. The fields are final and set once, so a holder can keep
 * the binding and read views without repeating id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class LucyDrawResultGiftBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flImgContainer;

    @NonNull
    public final ImageView ivGiftPic;

    @NonNull
    public final ImageView ivGiftPicReplace;

    @NonNull
    public final ImageView ivStroke;

    @NonNull
    public final FrameLayout tagOtherside;

    @NonNull
    public final FrameLayout tagPositive;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    public LucyDrawResultGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flImgContainer, @NonNull ImageView ivGiftPic,
            @NonNull ImageView ivGiftPicReplace, @NonNull ImageView ivStroke,
            @NonNull FrameLayout tagOtherside, @NonNull FrameLayout tagPositive,
            @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
        this.rootView = rootView;
        this.flImgContainer = flImgContainer;
        this.ivGiftPic = ivGiftPic;
        this.ivGiftPicReplace = ivGiftPicReplace;
        this.ivStroke = ivStroke;
        this.tagOtherside = tagOtherside;
        this.tagPositive = tagPositive;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LucyDrawResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // layout_ attributes take effect only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LucyDrawResultGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes become params that fit that
        // parent, and false stops the inflater from attaching it; attaching is done just below by
        // hand.
        View root = inflater.inflate(R.layout.item_lucydraw_result_gift, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LucyDrawResultGiftBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        // The success path returns from inside this block, so the code after it runs only after a
        // break.
        missingId: {
            id = R.id.fl_img_container;
            FrameLayout flImgContainer = ViewBindings.findChildViewById(rootView, id);
            if (flImgContainer == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic;
            ImageView ivGiftPic = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic_replace;
            ImageView ivGiftPicReplace = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftPicReplace == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.tag_otherside;
            FrameLayout tagOtherside = ViewBindings.findChildViewById(rootView, id);
            if (tagOtherside == null) {
                break missingId;
            }

            id = R.id.tag_positive;
            FrameLayout tagPositive = ViewBindings.findChildViewById(rootView, id);
            if (tagPositive == null) {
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

            // The cast expects the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here rather than the missing-view exception.
            return new LucyDrawResultGiftBinding((RelativeLayout) rootView, flImgContainer,
                    ivGiftPic, ivGiftPicReplace, ivStroke, tagOtherside, tagPositive, tvGiftName,
                    tvGiftNum);
        }
        // For example, if fl_img_container, iv_gift_pic and iv_gift_pic_replace are found but
        // iv_stroke is not, id holds R.id.iv_stroke and the message ends with that id's name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
