/*
 * Binds the item_gift_panel_user layout. bind requires two children under a RelativeLayout root, a
 * UserPicView and a StrokeTextView, and fails with a NullPointerException naming the first missing
 * id. The constructor additionally looks up two more views directly on the root, which bind never
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ItemGiftPanelUserBinding implements ViewBinding {
    @NonNull
    public final UserPicView pic;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final StrokeTextView wealthLevelName;

    /**
     * Unlike pic and wealthLevelName, this is not found by bind; it is set in the constructor from
     * the headgear_view lookup.
     */
    @NonNull
    public final UserPicView headgearView;

    @NonNull
    public final StrokeTextView tvLevel;

    /**
     * Takes only the two views bind found, plus the root that is searched for the remaining two
     * fields.
     */
    public ItemGiftPanelUserBinding(@NonNull RelativeLayout relativeLayout, @NonNull UserPicView userPicView, @NonNull StrokeTextView strokeTextView) {
        this.root = relativeLayout;
        this.pic = userPicView;
        this.wealthLevelName = strokeTextView;
        // headgearView and tvLevel come from findViewById on the root rather than from bind, so
        // bind does not require them. Either can be null when the layout has no view with that id.
        // A view of another type under the id throws ClassCastException on assignment.
        this.headgearView = relativeLayout.findViewById(R.id.headgear_view);
        this.tvLevel = relativeLayout.findViewById(R.id.tv_level);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemGiftPanelUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemGiftPanelUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_gift_panel_user, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemGiftPanelUserBinding bind(@NonNull View view) {
        int id = R.id.iv_pic;
        UserPicView userPicView = (UserPicView) ViewBindings.findChildViewById(view, id);
        if (userPicView != null) {
            id = R.id.st_wealth_level_name;
            StrokeTextView strokeTextView = (StrokeTextView) ViewBindings.findChildViewById(view, id);
            if (strokeTextView != null) {
                // Reached only when both required lookups succeed; the root must be a
                // RelativeLayout for this cast.
                return new ItemGiftPanelUserBinding((RelativeLayout) view, userPicView, strokeTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
