package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Binding for item_arbitraily_view, with a RelativeLayout root and three required children.
 */
public final class ArbitrarilyViewBinding implements c_2 {
    @o0_2
    public final RelativeLayout rootView;

    @o0_2
    public final NiceImageView ivPic;

    @o0_2
    public final LinearLayout llBottomTitle;

    @o0_2
    public final TextView tvBottomTitle;

    public ArbitrarilyViewBinding(@o0_2 RelativeLayout rootView, @o0_2 NiceImageView ivPic,
            @o0_2 LinearLayout llBottomTitle, @o0_2 TextView tvBottomTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llBottomTitle = llBottomTitle;
        this.tvBottomTitle = tvBottomTitle;
    }

    @Override
    @o0_2
    public RelativeLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ArbitrarilyViewBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent the root gets layout params from it even when it is not attached.
     * Setting attachToParent to true then adds the root with addView, which needs parent to be
     * non-null.
     */
    @o0_2
    public static ArbitrarilyViewBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_arbitraily_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_pic, then ll_bottom_title, then tv_bottom_title. The first one absent is named
     * in the thrown NullPointerException, and the rest are not looked up. The root must be a
     * RelativeLayout.
     */
    @o0_2
    public static ArbitrarilyViewBinding bind(@o0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_pic;
            NiceImageView ivPic = d_2.a(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_bottom_title;
            LinearLayout llBottomTitle = d_2.a(rootView, id);
            if (llBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = d_2.a(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            return new ArbitrarilyViewBinding((RelativeLayout) rootView, ivPic, llBottomTitle,
                    tvBottomTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
