/*
 * Wraps the item_member_center_image layout: it inflates that layout or accepts an already
 * inflated tree, and keeps typed references to the root ConstraintLayout and fourteen child views.
 * Both inflate overloads end in bind. bind looks up each child id in a fixed order, casts the
 * root, and passes every reference to the constructor, so a binding produced by bind holds no null
 * view. When an id is absent, bind stops at that id, skips the remaining lookups, and throws a
 * NullPointerException naming the resource. The fields are final and tied to one view tree, so
 * binding a new tree needs a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.vip.view.NenoTextView;
import com.branebex.kuoquan.vip.view.VipUserReplaceView;

/**
 * Callers read the child views straight from these public final fields instead of searching the
 * tree each time they update the item.
 */
public final class ItemMemberCenterImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flOpenUserList;

    /**
     * A ConstraintLayout Group applies its visibility to each view the layout lists for it, so
     * this field and gpOpened switch whole sets of views with one call.
     */
    @NonNull
    public final Group gpNoOpen;

    @NonNull
    public final Group gpOpened;

    @NonNull
    public final VipUserReplaceView itemVipUser;

    @NonNull
    public final AppCompatImageView ivVipBg;

    @NonNull
    public final AppCompatImageView ivVipIcon;

    @NonNull
    public final NenoTextView ntVipLevel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvEveryDay;

    @NonNull
    public final TextView tvNoOpen;

    @NonNull
    public final TextView tvVipRulues;

    @NonNull
    public final TextView tvVipSpeed;

    @NonNull
    public final TextView tvVipTime;

    @NonNull
    public final TextView tvVipValue;

    /**
     * Stores the references exactly as passed and performs no null check; only bind guarantees
     * that they all come from the same tree and were all found.
     */
    public ItemMemberCenterImageBinding(@NonNull ConstraintLayout root,
            @NonNull FrameLayout flOpenUserList, @NonNull Group gpNoOpen,
            @NonNull Group gpOpened, @NonNull VipUserReplaceView itemVipUser,
            @NonNull AppCompatImageView ivVipBg, @NonNull AppCompatImageView ivVipIcon,
            @NonNull NenoTextView ntVipLevel, @NonNull ProgressBar progressBar,
            @NonNull TextView tvEveryDay, @NonNull TextView tvNoOpen,
            @NonNull TextView tvVipRulues, @NonNull TextView tvVipSpeed,
            @NonNull TextView tvVipTime, @NonNull TextView tvVipValue) {
        this.root = root;
        this.flOpenUserList = flOpenUserList;
        this.gpNoOpen = gpNoOpen;
        this.gpOpened = gpOpened;
        this.itemVipUser = itemVipUser;
        this.ivVipBg = ivVipBg;
        this.ivVipIcon = ivVipIcon;
        this.ntVipLevel = ntVipLevel;
        this.progressBar = progressBar;
        this.tvEveryDay = tvEveryDay;
        this.tvNoOpen = tvNoOpen;
        this.tvVipRulues = tvVipRulues;
        this.tvVipSpeed = tvVipSpeed;
        this.tvVipTime = tvVipTime;
        this.tvVipValue = tvVipValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
     * the root gets default LayoutParams from whichever container later adds it.
     */
    @NonNull
    public static ItemMemberCenterImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the attach step calls parent.addView
     * without a check.
     */
    @NonNull
    public static ItemMemberCenterImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here even when attaching: with true, inflate would return
        // parent rather than the new root, and bind would then search and cast the wrong view. The
        // parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.item_member_center_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberCenterImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Order matters only for error reporting: if fl_open_user_list and tv_vip_value were
            // both absent, the exception names fl_open_user_list because the block is left at the
            // first miss.
            id = R.id.fl_open_user_list;
            FrameLayout flOpenUserList = ViewBindings.findChildViewById(rootView, id);
            if (flOpenUserList == null) {
                break missingId;
            }

            id = R.id.gpNoOpen;
            Group gpNoOpen = ViewBindings.findChildViewById(rootView, id);
            if (gpNoOpen == null) {
                break missingId;
            }

            id = R.id.gpOpened;
            Group gpOpened = ViewBindings.findChildViewById(rootView, id);
            if (gpOpened == null) {
                break missingId;
            }

            id = R.id.itemVipUser;
            VipUserReplaceView itemVipUser = ViewBindings.findChildViewById(rootView, id);
            if (itemVipUser == null) {
                break missingId;
            }

            id = R.id.iv_vip_bg;
            AppCompatImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBg == null) {
                break missingId;
            }

            id = R.id.iv_vip_icon;
            AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.nt_vip_level;
            NenoTextView ntVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ntVipLevel == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvEveryDay;
            TextView tvEveryDay = ViewBindings.findChildViewById(rootView, id);
            if (tvEveryDay == null) {
                break missingId;
            }

            id = R.id.tvNoOpen;
            TextView tvNoOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOpen == null) {
                break missingId;
            }

            id = R.id.tvVipRulues;
            TextView tvVipRulues = ViewBindings.findChildViewById(rootView, id);
            if (tvVipRulues == null) {
                break missingId;
            }

            id = R.id.tv_vip_speed;
            TextView tvVipSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvVipSpeed == null) {
                break missingId;
            }

            id = R.id.tv_vip_time;
            TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTime == null) {
                break missingId;
            }

            id = R.id.tv_vip_value;
            TextView tvVipValue = ViewBindings.findChildViewById(rootView, id);
            if (tvVipValue == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // fails here with ClassCastException, after all fourteen lookups have passed.
            return new ItemMemberCenterImageBinding((ConstraintLayout) rootView, flOpenUserList,
                    gpNoOpen, gpOpened, itemVipUser, ivVipBg, ivVipIcon, ntVipLevel,
                    progressBar, tvEveryDay, tvNoOpen, tvVipRulues, tvVipSpeed, tvVipTime,
                    tvVipValue);
        }
        // Reached only through a break, so id still holds the lookup that failed; getResourceName
        // turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
