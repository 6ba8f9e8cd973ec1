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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Holds the views of item_random_container. Fields are final and set only by the constructor,
 * which does no null checks.
 */
public final class ItemRandomContainerBinding implements c_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final NiceImageView ivLayer;

    @o0_2
    public final SVGAImageView ivPic;

    @o0_2
    public final FontTextView tvDesc;

    @o0_2
    public final TextView tvTitle;

    public ItemRandomContainerBinding(@o0_2 LinearLayout rootView,
            @o0_2 NiceImageView ivLayer, @o0_2 SVGAImageView ivPic,
            @o0_2 FontTextView tvDesc, @o0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.ivLayer = ivLayer;
        this.ivPic = ivPic;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ItemRandomContainerBinding inflate(@o0_2 LayoutInflater inflater) {
        // No parent here, so the root's layout_* attributes are not applied until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ItemRandomContainerBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_random_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ItemRandomContainerBinding bind(@o0_2 View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // The lookup order is iv_layer, iv_pic, tv_desc, tv_title. A layout lacking both tv_desc
        // and tv_title reports tv_desc.
        missingId: {
            id = R.id.iv_layer;
            NiceImageView ivLayer = (NiceImageView) d_2.a(rootView, id);
            if (ivLayer == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            SVGAImageView ivPic = (SVGAImageView) d_2.a(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FontTextView tvDesc = (FontTextView) d_2.a(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root isn't a LinearLayout. It is reached only when
            // all four views exist.
            return new ItemRandomContainerBinding((LinearLayout) rootView, ivLayer, ivPic, tvDesc,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
