/*
 * Wraps one inflated item_random_container layout and keeps typed references to its root
 * LinearLayout and four views found inside it. Both inflate overloads end in bind. bind looks up
 * each view by id in a fixed order and fails fast, naming the first id that is absent. The views
 * are only stored here, and callers fill them through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRandomContainerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so any other root type
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NiceImageView ivLayer;

    @NonNull
    public final SVGAImageView ivPic;

    @NonNull
    public final FontTextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    public ItemRandomContainerBinding(@NonNull LinearLayout rootView,
            @NonNull NiceImageView ivLayer, @NonNull SVGAImageView ivPic,
            @NonNull FontTextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLayer = ivLayer;
        this.ivPic = ivPic;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRandomContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRandomContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the parent's layout params without
        // attaching twice; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_random_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRandomContainerBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // id is reassigned before every lookup so that the code after the block knows which one
        // failed: with iv_layer present and iv_pic absent, the second break leaves id at iv_pic.
        missingId: {
            id = R.id.iv_layer;
            NiceImageView ivLayer = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLayer == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            SVGAImageView ivPic = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FontTextView tvDesc = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four lookups succeeded, so every field of the new binding is non-null.
            return new ItemRandomContainerBinding((LinearLayout) rootView, ivLayer, ivPic, tvDesc,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
