/*
 * Gives typed access to the views of a layout rooted at a FrameLayout: text inputs, a
 * RecyclerView, several LinearLayout and RelativeLayout groups, an image, a text view and four
 * RMSwitch views. inflate creates the tree and passes its root to bind, which looks up fifteen
 * child ids in a fixed order and stores the root itself twice, as rootView and settingContainer. A
 * lookup that returns null ends the sequence at once and throws with that id's resource name.
 * Callers therefore get either a fully populated binding or an exception, never a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.StrokeEditText;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

public final class SliceRoomSettingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RelativeLayout dialogLockRl;

    /**
     * findChildViewById is generic, so the assignment in bind fixes this type. A view of another
     * class under et_input_content would throw ClassCastException at that lookup.
     */
    @NonNull
    public final StrokeEditText etInputContent;

    @NonNull
    public final EditText etRoomName;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRoomSettingContainer;

    @NonNull
    public final LinearLayout llTagContainer;

    /**
     * The binding only locates this view and sets no adapter or layout manager. The caller must
     * configure it before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerViewTag;

    @NonNull
    public final RelativeLayout rlChangeVoice;

    @NonNull
    public final RelativeLayout rlReverberation;

    @NonNull
    public final RelativeLayout rlShowDataPage;

    /**
     * Refers to the same FrameLayout as rootView, since bind passes the root for both.
     */
    @NonNull
    public final FrameLayout settingContainer;

    @NonNull
    public final RMSwitch switchBanChangeVoice;

    @NonNull
    public final RMSwitch switchBanReverberation;

    @NonNull
    public final RMSwitch switchRoomLock;

    @NonNull
    public final RMSwitch switchShowUserDetail;

    @NonNull
    public final TextView tvConfirm;

    public SliceRoomSettingBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout dialogLockRl,
                                   @NonNull StrokeEditText etInputContent, @NonNull EditText etRoomName,
                                   @NonNull ImageView ivClose, @NonNull LinearLayout llRoomSettingContainer,
                                   @NonNull LinearLayout llTagContainer, @NonNull RecyclerView recyclerViewTag,
                                   @NonNull RelativeLayout rlChangeVoice, @NonNull RelativeLayout rlReverberation,
                                   @NonNull RelativeLayout rlShowDataPage, @NonNull FrameLayout settingContainer,
                                   @NonNull RMSwitch switchBanChangeVoice,
                                   @NonNull RMSwitch switchBanReverberation,
                                   @NonNull RMSwitch switchRoomLock, @NonNull RMSwitch switchShowUserDetail,
                                   @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.dialogLockRl = dialogLockRl;
        this.etInputContent = etInputContent;
        this.etRoomName = etRoomName;
        this.ivClose = ivClose;
        this.llRoomSettingContainer = llRoomSettingContainer;
        this.llTagContainer = llTagContainer;
        this.recyclerViewTag = recyclerViewTag;
        this.rlChangeVoice = rlChangeVoice;
        this.rlReverberation = rlReverberation;
        this.rlShowDataPage = rlShowDataPage;
        this.settingContainer = settingContainer;
        this.switchBanChangeVoice = switchBanChangeVoice;
        this.switchBanReverberation = switchBanReverberation;
        this.switchRoomLock = switchRoomLock;
        this.switchShowUserDetail = switchShowUserDetail;
        this.tvConfirm = tvConfirm;
    }

    /**
     * Returns the FrameLayout root to hand to a dialog or container. Every other field is a view
     * found under it, except settingContainer, which is the root itself.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent. The root comes back detached, and its XML layout_
        // attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root. When attachToParent is
        // true, the root is then added to parent explicitly, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.slice_room_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomSettingBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it identifies exactly which view was
        // absent.
        int id;
        missingId:
        {
            id = R.id.dialog_lock_rl;
            RelativeLayout dialogLockRl = ViewBindings.findChildViewById(rootView, id);
            if (dialogLockRl == null) {
                break missingId;
            }

            id = R.id.et_input_content;
            StrokeEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
            if (etInputContent == null) {
                break missingId;
            }

            id = R.id.et_room_Name;
            EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
            if (etRoomName == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_room_setting_container;
            LinearLayout llRoomSettingContainer = ViewBindings.findChildViewById(rootView, id);
            if (llRoomSettingContainer == null) {
                break missingId;
            }

            id = R.id.ll_tag_container;
            LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTagContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view_tag;
            RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTag == null) {
                break missingId;
            }

            id = R.id.rl_change_voice;
            RelativeLayout rlChangeVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlChangeVoice == null) {
                break missingId;
            }

            id = R.id.rl_reverberation;
            RelativeLayout rlReverberation = ViewBindings.findChildViewById(rootView, id);
            if (rlReverberation == null) {
                break missingId;
            }

            id = R.id.rl_show_data_page;
            RelativeLayout rlShowDataPage = ViewBindings.findChildViewById(rootView, id);
            if (rlShowDataPage == null) {
                break missingId;
            }

            // No lookup for this field: the root view itself is cast. A root that is not a
            // FrameLayout throws ClassCastException here, after the ten lookups above have already
            // run.
            FrameLayout settingContainer = (FrameLayout) rootView;

            // The remaining lookups follow the same null-check-and-break pattern, so the first
            // absent id in this order is the one reported.
            id = R.id.switch_ban_change_voice;
            RMSwitch switchBanChangeVoice = ViewBindings.findChildViewById(rootView, id);
            if (switchBanChangeVoice == null) {
                break missingId;
            }

            id = R.id.switch_ban_reverberation;
            RMSwitch switchBanReverberation = ViewBindings.findChildViewById(rootView, id);
            if (switchBanReverberation == null) {
                break missingId;
            }

            id = R.id.switch_room_lock;
            RMSwitch switchRoomLock = ViewBindings.findChildViewById(rootView, id);
            if (switchRoomLock == null) {
                break missingId;
            }

            id = R.id.switch_show_user_detail;
            RMSwitch switchShowUserDetail = ViewBindings.findChildViewById(rootView, id);
            if (switchShowUserDetail == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // rootView is cast again here, and it is the same object already held in
            // settingContainer.
            return new SliceRoomSettingBinding((FrameLayout) rootView, dialogLockRl, etInputContent,
                    etRoomName, ivClose, llRoomSettingContainer, llTagContainer, recyclerViewTag,
                    rlChangeVoice, rlReverberation, rlShowDataPage, settingContainer,
                    switchBanChangeVoice, switchBanReverberation, switchRoomLock, switchShowUserDetail,
                    tvConfirm);
        }
        // Builds the message from the resource entry name, so a missing tv_confirm yields text
        // ending in id/tv_confirm rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
