/*
 * Binds the views of a recently browsed room item: a RelativeLayout root holding the room picture,
 * name, title, label, online count and state, stay time and a lock area. inflate builds
 * item_recently_browse, and bind looks up all nine children by ID in a fixed order, throwing on
 * the first one it cannot find. Callers then fill the public fields, and getRoot returns the root
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

/**
 * 最近浏览房间
 */
public final class RecentlyBrowseItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * 标签列表
     */
    @NonNull
    public final TextView itemLabelTv;
    /**
     * 人数
     */
    @NonNull
    public final TextView itemNumOnlineTv;
    /**
     * 显示的是 密钥的 布局
     */
    @NonNull
    public final RelativeLayout rlLock;
    /**
     * Room picture of the custom NiceImageView type; the view under iv_room_pic must be that class
     * for the cast in bind.
     */
    @NonNull
    public final NiceImageView ivRoomPic;
    /**
     * 在线状态
     */
    @NonNull
    public final LinearLayout llOnlineState;
    @NonNull
    public final RelativeLayout rlContainer;
    /**
     * Uses the custom FontTextView type; bind casts to it, so the layout must declare that class
     * for tv_room_name.
     */
    @NonNull
    public final FontTextView tvRoomName;
    @NonNull
    public final TextView tvStayTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the ten references unchecked; the argument order matches the order in which bind
     * resolves them.
     */
    public RecentlyBrowseItemBinding(@NonNull RelativeLayout rootView,
                               @NonNull TextView itemLabelTv,
                               @NonNull TextView itemNumOnlineTv,
                               @NonNull RelativeLayout rlLock,
                               @NonNull NiceImageView ivRoomPic,
                               @NonNull LinearLayout llOnlineState,
                               @NonNull RelativeLayout rlContainer,
                               @NonNull FontTextView tvRoomName,
                               @NonNull TextView tvStayTime,
                               @NonNull TextView tvTitle
                               ) {
        this.rootView = rootView;
        this.itemLabelTv = itemLabelTv;
        this.itemNumOnlineTv = itemNumOnlineTv;
        this.rlLock = rlLock;
        this.ivRoomPic = ivRoomPic;
        this.llOnlineState = llOnlineState;
        this.rlContainer = rlContainer;
        this.tvRoomName = tvRoomName;
        this.tvStayTime = tvStayTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RecentlyBrowseItemBinding bind(@NonNull View view) {
        // Records each ID before its lookup so the message after the block names the view that was
        // missing.
        int id;
        // A null at any of the nine lookups skips the remaining ones and leaves the block for the
        // throw; with ll_online_state absent, for example, rl_container and the views after it are
        // not searched.
        missingId:
        {
            id = R.id.item_label_tv;
            TextView itemLabelTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (itemLabelTv != null) {
                id = R.id.item_num_online_tv;
                TextView itemNumOnlineTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (itemNumOnlineTv != null) {
                    id = R.id.iv_lock;
                    // The lock area is found under R.id.iv_lock and cast to RelativeLayout, so the
                    // view with that ID must be a RelativeLayout or a subclass.
                    RelativeLayout rlLock = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (rlLock != null) {
                        id = R.id.iv_room_pic;
                        NiceImageView ivRoomPic = (NiceImageView) ViewBindings.findChildViewById(view, id);
                        if (ivRoomPic != null) {
                            id = R.id.ll_online_state;
                            LinearLayout llOnlineState = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llOnlineState != null) {
                                id = R.id.rl_container;
                                RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (rlContainer != null) {
                                    id = R.id.tv_room_name;
                                    FontTextView tvRoomName = (FontTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvRoomName != null) {
                                        id = R.id.tv_stay_time;
                                        TextView tvStayTime = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvStayTime != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvTitle != null) {
                                                // The root is cast to RelativeLayout; a different
                                                // root type throws ClassCastException.
                                                return new RecentlyBrowseItemBinding((RelativeLayout) view, itemLabelTv, itemNumOnlineTv, rlLock, ivRoomPic, llOnlineState, rlContainer, tvRoomName, tvStayTime, tvTitle);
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
        // getResourceName gives package:type/entry, so the message is the fixed prefix followed by
        // that name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent is used only to derive layout parameters; the view is attached separately below.
        View root = inflater.inflate(R.layout.item_recently_browse, parent, false);
        // When true, parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
