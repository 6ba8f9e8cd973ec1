/*
 * Binds the shop tab header item: a LinearLayout root with a star level view and a level
 * description text. Either inflate overload ends in bind, which finds both children and builds the
 * binding or throws, naming the first missing id.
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
import com.branebex.kuoquan.common.views.StarsLevelView;

public final class ItemShopTabHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final TextView tvLevelDesc;

    public ItemShopTabHeaderBinding(@NonNull LinearLayout rootView, @NonNull StarsLevelView slvHeadStars,
            @NonNull TextView tvLevelDesc) {
        this.rootView = rootView;
        this.slvHeadStars = slvHeadStars;
        this.tvLevelDesc = tvLevelDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, the root gets no parent-based layout params and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root that bind needs. The
        // manual addView then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_shop_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopTabHeaderBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            // If slv_head_stars is absent, the lookup of tv_level_desc is skipped and the message
            // names slv_head_stars.
            id = R.id.slv_head_stars;
            StarsLevelView slvHeadStars = ViewBindings.findChildViewById(rootView, id);
            if (slvHeadStars == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a LinearLayout, even after
            // both children were found.
            return new ItemShopTabHeaderBinding((LinearLayout) rootView, slvHeadStars, tvLevelDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
