/*
 * Binds the item_relation_header_content layout: a FrameLayout root and three required children,
 * iv_item_icon, tv_item_title and tv_message_num. inflate creates the layout detached and, if
 * asked, adds it to the given parent before handing the root to bind. bind looks the children up
 * in that order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class RelationHeaderBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final FontTextView itemTitle;

    @NonNull
    public final TextView messageNum;

    public RelationHeaderBinding2(@NonNull FrameLayout rootView
            , @NonNull ImageView itemIcon
            , @NonNull FontTextView itemTitle
            , @NonNull TextView messageNum
    ) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
        this.messageNum = messageNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent.
        // Attaching happens next and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_relation_header_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationHeaderBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view leaves the block and is reported by it.
        int id;
        // On a break, id still holds the lookup that failed. If iv_item_icon is missing, the later
        // two ids are never searched and the message names iv_item_icon.
        missingId:
        {
            id = R.id.iv_item_icon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            // The result is cast to FontTextView on assignment, so a different view class under
            // tv_item_title throws ClassCastException instead of reaching the null check.
            FontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            TextView messageNum = ViewBindings.findChildViewById(rootView, id);
            if (messageNum == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise this cast throws ClassCastException after
            // all three lookups have passed.
            return new RelationHeaderBinding2((FrameLayout) rootView
                    , itemIcon, itemTitle, messageNum
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
