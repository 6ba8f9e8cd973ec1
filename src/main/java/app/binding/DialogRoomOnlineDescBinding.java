/*
 * Binds the dialog_room_online_desc layout to five typed child fields plus its ConstraintLayout
 * root. The inflate overloads build the tree and delegate to bind. bind resolves each child by id
 * in a fixed order and either constructs the binding or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class DialogRoomOnlineDescBinding implements ViewBinding {

    /**
     * The bound view itself after casting, so it must be a ConstraintLayout; clContainer is a
     * separate descendant found by id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgDesc;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final ScrollView scrollView;

    public DialogRoomOnlineDescBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clContainer,
                                       @NonNull ImageView imgClose, @NonNull ImageView imgDesc,
                                       @NonNull LinearLayout llList, @NonNull ScrollView scrollView) {
        this.root = root;
        this.clContainer = clContainer;
        this.imgClose = imgClose;
        this.imgDesc = imgDesc;
        this.llList = llList;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogRoomOnlineDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomOnlineDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated detached so the returned view is the layout root rather than parent; parent
        // only shapes layout params until addView below.
        View root = inflater.inflate(R.layout.dialog_room_online_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomOnlineDescBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // ViewBindings.findChildViewById looks inside rootView's children and their
            // descendants but never matches rootView itself. It yields null for a root that is not
            // a ViewGroup, which ends at the exception.
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_desc;
            ImageView imgDesc = ViewBindings.findChildViewById(rootView, id);
            if (imgDesc == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Only reached when none of the five lookups broke out of the labeled block.
            return new DialogRoomOnlineDescBinding((ConstraintLayout) rootView, clContainer,
                    imgClose, imgDesc, llList, scrollView);
        }
        // id still holds the failed lookup's value, for example R.id.img_desc if the first two
        // views were found; getResourceName turns it into its package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
