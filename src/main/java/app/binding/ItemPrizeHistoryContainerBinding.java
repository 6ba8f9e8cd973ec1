/*
 * Binds the prize history row, a RelativeLayout root with an item icon, a name text and a time
 * text. inflate creates the view tree and bind resolves the three children once, failing
 * immediately if any is absent, so the fields are always non-null on a returned object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ItemPrizeHistoryContainerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;

    public ItemPrizeHistoryContainerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
                                            @NonNull TextView nameText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Resolves icon, name and time in that order, each nested under the previous success. id
     * tracks the lookup in progress, so if the icon and name are found but tv_time is not, id
     * holds R.id.tv_time and the error names it. The root is cast to RelativeLayout, and a root of
     * another type throws ClassCastException.
     */
    @NonNull
    public static ItemPrizeHistoryContainerBinding bind(@NonNull View view) {
        int id = R.id.iv_item_icon;
        ImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_item_icon);
        if (iconView != null) {
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(view, R.id.tv_name);
            if (nameText != null) {
                id = R.id.tv_time;
                TextView timeText = ViewBindings.findChildViewById(view, R.id.tv_time);
                if (timeText != null) {
                    return new ItemPrizeHistoryContainerBinding((RelativeLayout) view, iconView, nameText, timeText);
                }
            }
        }
        // Reached only on a failed lookup; the resource entry name tells which layout element is
        // missing.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemPrizeHistoryContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters during inflation; attaching happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_prizehistory_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemPrizeHistoryContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }
}
