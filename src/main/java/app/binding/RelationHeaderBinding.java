/*
 * Binds the item_relation_header layout to five typed child view fields. inflate creates the
 * layout without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * looks up each required id in turn and stops at the first absent one, throwing a
 * NullPointerException that carries that id's resource name. Otherwise it builds the binding with
 * the root cast to FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

/**
 * 关系页头部信息、item_relation_header.xml
 */
public final class RelationHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView vipLockImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView friendNumText;
    @NonNull
    public final TextView titleText;

    public RelationHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull ImageView vipLockImage,
            @NonNull LinearLayout containerLayout,
            @NonNull TextView friendNumText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.vipLockImage = vipLockImage;
        this.containerLayout = containerLayout;
        this.friendNumText = friendNumText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachment off lets the root receive layout params from
        // that parent. If attachToParent is true the parent must not be null, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.item_relation_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationHeaderBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_icon;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself. It returns null when the id is absent or when the root is not a ViewGroup.
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.iv_vip_lock;
            ImageView vipLockImage = ViewBindings.findChildViewById(rootView, id);
            if (vipLockImage != null) {
                id = R.id.ll_container;
                LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
                if (containerLayout != null) {
                    id = R.id.tv_friend_num;
                    TextView friendNumText = ViewBindings.findChildViewById(rootView, id);
                    if (friendNumText != null) {
                        id = R.id.tv_title;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // A root that is not a FrameLayout throws ClassCastException here,
                            // after all five lookups have succeeded.
                            return new RelationHeaderBinding((FrameLayout) rootView, iconImage, vipLockImage, containerLayout, friendNumText, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that missing view. For
        // example, if iv_icon and iv_vip_lock are found but ll_container is not, the message names
        // ll_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
