/*
 * Wraps one inflated RelativeLayout-rooted layout and keeps typed references to its NiceImageView,
 * its LinearLayout and the TextView inside, so callers reach them without further lookups. Both
 * inflate overloads end in bind, which resolves every child by ID and either builds the binding or
 * throws naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArbitrarilyViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NiceImageView ivPic;

    @NonNull
    public final LinearLayout llBottomTitle;

    @NonNull
    public final TextView tvBottomTitle;

    public ArbitrarilyViewBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView ivPic,
            @NonNull LinearLayout llBottomTitle, @NonNull TextView tvBottomTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llBottomTitle = llBottomTitle;
        this.tvBottomTitle = tvBottomTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArbitrarilyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArbitrarilyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, which is what bind must receive; the attach is then done by hand below.
        View root = inflater.inflate(R.layout.item_arbitraily_view, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent true must also pass a non-null parent, or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArbitrarilyViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks out of this labelled block, skipping the constructor; because
        // lookups run in a fixed order, if ll_bottom_title and tv_bottom_title are both absent, id
        // still holds ll_bottom_title and only that one is reported.
        missingId: {
            id = R.id.iv_pic;
            NiceImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_bottom_title;
            LinearLayout llBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (llBottomTitle == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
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
