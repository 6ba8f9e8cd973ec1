/*
 * Binds the friend-request list item, a RelativeLayout root, to twelve typed references: avatar,
 * sex icon, city and header rows, a content block, name, source and state texts, and a nested
 * list. inflate creates the tree and passes it to bind, which checks that every child exists
 * before building the object, so each field is non-null once bind returns. Several field names
 * differ from their layout ids, such as userPicView for iv_pic, resourceText for tv_resrouce and
 * recyclerView for easyrecyclerandholderview.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

public final class ItemFriendApplyContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final UserPicView userPicView;
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final LinearLayout topHeaderLayout;
    @NonNull
    public final RelativeLayout complexContentLayout;
    @NonNull
    public final TextView cityText;
    @NonNull
    public final TextView complexContentText;
    @NonNull
    public final FontTextView nameText;
    @NonNull
    public final TextView resourceText;
    @NonNull
    public final TextView stateText;

    /**
     * Stores the given views as they are, with no checks; bind is the path that guarantees each
     * argument was actually found in the layout.
     */
    public ItemFriendApplyContentBinding(@NonNull RelativeLayout rootView,
                                         @NonNull EasyRecyclerAndHolderView recyclerView,
                                         @NonNull UserPicView userPicView, @NonNull ImageView sexIcon,
                                         @NonNull LinearLayout cityLayout,
                                         @NonNull LinearLayout topHeaderLayout,
                                         @NonNull RelativeLayout complexContentLayout,
                                         @NonNull TextView cityText, @NonNull TextView complexContentText, @NonNull FontTextView nameText,
                                         @NonNull TextView resourceText, @NonNull TextView stateText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.userPicView = userPicView;
        this.sexIcon = sexIcon;
        this.cityLayout = cityLayout;
        this.topHeaderLayout = topHeaderLayout;
        this.complexContentLayout = complexContentLayout;
        this.cityText = cityText;
        this.complexContentText = complexContentText;
        this.nameText = nameText;
        this.resourceText = resourceText;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Runs eleven lookups in a fixed order, nesting each inside the previous success, so at most
     * one missing child is reported: the first in this order. id is reassigned before every lookup
     * and is left untouched by the failing one, so it records what was missing. For example, if
     * the header and complex-content views exist but tv_city does not, id stops at R.id.tv_city
     * and the exception names that entry. Each result is cast to its declared type on assignment,
     * so a view of the wrong class under an id throws ClassCastException here rather than later.
     */
    @NonNull
    public static ItemFriendApplyContentBinding bind(@NonNull View view) {
        int id = R.id.easyrecyclerandholderview;
        EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(view, R.id.easyrecyclerandholderview);
        if (recyclerView != null) {
            id = R.id.iv_pic;
            UserPicView userPicView = ViewBindings.findChildViewById(view, R.id.iv_pic);
            if (userPicView != null) {
                id = R.id.iv_sex;
                ImageView sexIcon = ViewBindings.findChildViewById(view, R.id.iv_sex);
                if (sexIcon != null) {
                    id = R.id.ll_city;
                    LinearLayout cityLayout = ViewBindings.findChildViewById(view, R.id.ll_city);
                    if (cityLayout != null) {
                        id = R.id.ll_top_header;
                        LinearLayout topHeaderLayout = ViewBindings.findChildViewById(view, R.id.ll_top_header);
                        if (topHeaderLayout != null) {
                            id = R.id.rl_complex_content;
                            RelativeLayout complexContentLayout = ViewBindings.findChildViewById(view, R.id.rl_complex_content);
                            if (complexContentLayout != null) {
                                id = R.id.tv_city;
                                TextView cityText = ViewBindings.findChildViewById(view, R.id.tv_city);
                                if (cityText != null) {
                                    id = R.id.tv_complex_content;
                                    TextView complexContentText = ViewBindings.findChildViewById(view, R.id.tv_complex_content);
                                    if (complexContentText != null) {
                                        id = R.id.tv_name;
                                        FontTextView nameText = ViewBindings.findChildViewById(view, R.id.tv_name);
                                        if (nameText != null) {
                                            id = R.id.tv_resrouce;
                                            TextView resourceText = ViewBindings.findChildViewById(view, R.id.tv_resrouce);
                                            if (resourceText != null) {
                                                id = R.id.tv_state;
                                                TextView stateText = ViewBindings.findChildViewById(view, R.id.tv_state);
                                                if (stateText != null) {
                                                    // Only reached when all eleven children are present;
                                                    // the root is cast to RelativeLayout, so a root of
                                                    // any other type fails here.
                                                    return new ItemFriendApplyContentBinding((RelativeLayout) view, recyclerView, userPicView, sexIcon, cityLayout, topHeaderLayout, complexContentLayout, cityText, complexContentText, nameText, resourceText, stateText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package-qualified entry name, making the
        // message readable.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemFriendApplyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent contributes only layout parameters; attaching is a separate
        // addView and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_friend_apply_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFriendApplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps only the layout parameters the inflater can build
        // alone.
        return inflate(inflater, null, false);
    }
}
