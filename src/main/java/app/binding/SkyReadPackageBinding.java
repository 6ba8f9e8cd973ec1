/*
 * Gives typed access to the item_sky_read_package layout, a LinearLayout root with an image, a
 * name and a title. bind resolves iv_pic, tv_name and tv_title by id in that order, and exposes
 * the root a second time as llContent. The first missing id stops the search and is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class SkyReadPackageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final OvalImageView ivPic;

    /**
     * Same LinearLayout as rootView, not a separate child.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final FontTextView tvTitle;

    public SkyReadPackageBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView ivPic,
                                 @NonNull LinearLayout llContent, @NonNull TextView tvName,
                                 @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llContent = llContent;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkyReadPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyReadPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sky_read_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkyReadPackageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_pic;
            OvalImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // llContent is taken from the root by cast rather than by lookup, so id keeps
            // R.id.iv_pic and a missing llContent can never be reported.
            LinearLayout llContent = (LinearLayout) rootView;

            // E.g. with tv_name absent, iv_pic succeeds, id becomes R.id.tv_name, and the break
            // skips the tv_title lookup entirely.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and llContent receive the same reference from two casts of one view.
            return new SkyReadPackageBinding((LinearLayout) rootView, ivPic, llContent, tvName, tvTitle);
        }
        // Runs only after a break, with id naming whichever of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
