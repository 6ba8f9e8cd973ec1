/*
 * Binds the home messages fragment layout: a RelativeLayout root with 23 children, namely a
 * ViewPager, an ImageView, two BaseToolBar views, several RelativeLayout groups and a set of
 * TextView and FontTextView views. inflate hands the root to bind, which looks up every child by
 * ID in a fixed order. bind builds the holder only once all children are found; otherwise it
 * throws, naming the first missing ID. Callers then use the final fields directly.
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
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class HomeMessagesBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ViewPager idFlContainer;

    @NonNull
    public final ImageView ivAddFriend;

    @NonNull
    public final RelativeLayout llBottomBar;

    @NonNull
    public final RelativeLayout rlAccompanyTime;

    @NonNull
    public final RelativeLayout rlExlist;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlRelationWall;

    @NonNull
    public final BaseToolBar toolbarAccompany;

    @NonNull
    public final BaseToolBar toolbarExlist;

    @NonNull
    public final TextView tvAccompanyNum;

    /**
     * Typed as RelativeLayout, like tvExlistBak and tvMessageBak, so callers get layout methods on
     * it rather than TextView methods.
     */
    @NonNull
    public final RelativeLayout tvAccompanyTimeBak;

    @NonNull
    public final FontTextView tvAccompanyTimeHide;

    @NonNull
    public final FontTextView tvAccompanyTimeTop;

    @NonNull
    public final RelativeLayout tvExlistBak;

    @NonNull
    public final FontTextView tvExlistHide;

    @NonNull
    public final FontTextView tvExlistTop;

    @NonNull
    public final RelativeLayout tvMessageBak;

    @NonNull
    public final FontTextView tvMessageHide;

    @NonNull
    public final TextView tvMessageNum;

    @NonNull
    public final FontTextView tvMessageTop;

    @NonNull
    public final TextView tvPredecessorNum;

    /**
     * This one is a FontTextView, unlike the other three fields ending in Bak, which are
     * RelativeLayouts. Code that treats the four groups alike must allow for the type difference.
     */
    @NonNull
    public final FontTextView tvRelationWallBak;

    @NonNull
    public final FontTextView tvRelationWallTop;

    /**
     * Parameter order must match the call in bind exactly. Eight parameters after rootView are
     * RelativeLayouts and eight are FontTextViews, so swapping two of the same type still compiles
     * and binds the wrong view to a field.
     */
    public HomeMessagesBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager idFlContainer,
            @NonNull ImageView ivAddFriend, @NonNull RelativeLayout llBottomBar,
            @NonNull RelativeLayout rlAccompanyTime, @NonNull RelativeLayout rlExlist,
            @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlRelationWall,
            @NonNull BaseToolBar toolbarAccompany, @NonNull BaseToolBar toolbarExlist,
            @NonNull TextView tvAccompanyNum, @NonNull RelativeLayout tvAccompanyTimeBak,
            @NonNull FontTextView tvAccompanyTimeHide, @NonNull FontTextView tvAccompanyTimeTop,
            @NonNull RelativeLayout tvExlistBak, @NonNull FontTextView tvExlistHide,
            @NonNull FontTextView tvExlistTop, @NonNull RelativeLayout tvMessageBak,
            @NonNull FontTextView tvMessageHide, @NonNull TextView tvMessageNum,
            @NonNull FontTextView tvMessageTop, @NonNull TextView tvPredecessorNum,
            @NonNull FontTextView tvRelationWallBak, @NonNull FontTextView tvRelationWallTop) {
        this.rootView = rootView;
        this.idFlContainer = idFlContainer;
        this.ivAddFriend = ivAddFriend;
        this.llBottomBar = llBottomBar;
        this.rlAccompanyTime = rlAccompanyTime;
        this.rlExlist = rlExlist;
        this.rlMessage = rlMessage;
        this.rlRelationWall = rlRelationWall;
        this.toolbarAccompany = toolbarAccompany;
        this.toolbarExlist = toolbarExlist;
        this.tvAccompanyNum = tvAccompanyNum;
        this.tvAccompanyTimeBak = tvAccompanyTimeBak;
        this.tvAccompanyTimeHide = tvAccompanyTimeHide;
        this.tvAccompanyTimeTop = tvAccompanyTimeTop;
        this.tvExlistBak = tvExlistBak;
        this.tvExlistHide = tvExlistHide;
        this.tvExlistTop = tvExlistTop;
        this.tvMessageBak = tvMessageBak;
        this.tvMessageHide = tvMessageHide;
        this.tvMessageNum = tvMessageNum;
        this.tvMessageTop = tvMessageTop;
        this.tvPredecessorNum = tvPredecessorNum;
        this.tvRelationWallBak = tvRelationWallBak;
        this.tvRelationWallTop = tvRelationWallTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so the caller must place the returned root
        // in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMessagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately so that bind receives the layout root. With attach set to
        // true, LayoutInflater would return parent, and the RelativeLayout cast in bind would
        // apply to parent instead.
        View root = inflater.inflate(R.layout.fragment_home_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMessagesBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, and each failed lookup breaks out of the labeled
        // block. For example, if only tv_message_num is absent, the first eighteen lookups
        // succeed, the nineteenth breaks, the last four are skipped, and the message names
        // tv_message_num.
        int id;
        missingId: {
            id = R.id.id_fl_container;
            // ViewBindings.findChildViewById searches the children of rootView, not the root
            // itself, so an ID placed on the root view would not satisfy any of these checks.
            ViewPager idFlContainer = ViewBindings.findChildViewById(rootView, id);
            if (idFlContainer == null) {
                break missingId;
            }

            id = R.id.iv_add_friend;
            ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivAddFriend == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            RelativeLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.rl_accompany_time;
            RelativeLayout rlAccompanyTime = ViewBindings.findChildViewById(rootView, id);
            if (rlAccompanyTime == null) {
                break missingId;
            }

            id = R.id.rl_exlist;
            RelativeLayout rlExlist = ViewBindings.findChildViewById(rootView, id);
            if (rlExlist == null) {
                break missingId;
            }

            id = R.id.rl_message;
            RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_relation_wall;
            RelativeLayout rlRelationWall = ViewBindings.findChildViewById(rootView, id);
            if (rlRelationWall == null) {
                break missingId;
            }

            id = R.id.toolbar_accompany;
            // Both toolbars are required: a layout that carries only one of them makes bind throw
            // at toolbar_accompany or toolbar_exlist.
            BaseToolBar toolbarAccompany = ViewBindings.findChildViewById(rootView, id);
            if (toolbarAccompany == null) {
                break missingId;
            }

            id = R.id.toolbar_exlist;
            BaseToolBar toolbarExlist = ViewBindings.findChildViewById(rootView, id);
            if (toolbarExlist == null) {
                break missingId;
            }

            id = R.id.tv_accompany_num;
            TextView tvAccompanyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyNum == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time_bak;
            // The declared variable type decides the cast. A view with this ID that is not a
            // RelativeLayout throws ClassCastException here instead of reaching the missing-ID
            // message.
            RelativeLayout tvAccompanyTimeBak = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyTimeBak == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time_hide;
            FontTextView tvAccompanyTimeHide = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyTimeHide == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time_top;
            FontTextView tvAccompanyTimeTop = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyTimeTop == null) {
                break missingId;
            }

            id = R.id.tv_exlist_bak;
            RelativeLayout tvExlistBak = ViewBindings.findChildViewById(rootView, id);
            if (tvExlistBak == null) {
                break missingId;
            }

            id = R.id.tv_exlist_hide;
            FontTextView tvExlistHide = ViewBindings.findChildViewById(rootView, id);
            if (tvExlistHide == null) {
                break missingId;
            }

            id = R.id.tv_exlist_top;
            FontTextView tvExlistTop = ViewBindings.findChildViewById(rootView, id);
            if (tvExlistTop == null) {
                break missingId;
            }

            id = R.id.tv_message_bak;
            RelativeLayout tvMessageBak = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageBak == null) {
                break missingId;
            }

            id = R.id.tv_message_hide;
            FontTextView tvMessageHide = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageHide == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNum == null) {
                break missingId;
            }

            id = R.id.tv_message_top;
            FontTextView tvMessageTop = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTop == null) {
                break missingId;
            }

            id = R.id.tv_predecessor_num;
            TextView tvPredecessorNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPredecessorNum == null) {
                break missingId;
            }

            id = R.id.tv_relation_wall_bak;
            // Each lookup searches the view tree separately, so binding all 23 children searches
            // it 23 times; keeping the returned holder avoids repeating that work.
            FontTextView tvRelationWallBak = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationWallBak == null) {
                break missingId;
            }

            id = R.id.tv_relation_wall_top;
            FontTextView tvRelationWallTop = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationWallTop == null) {
                break missingId;
            }

            // Argument order mirrors the constructor signature. The root cast is the last check,
            // so a missing child is always reported before a wrong root type.
            return new HomeMessagesBinding((RelativeLayout) rootView, idFlContainer, ivAddFriend,
                    llBottomBar, rlAccompanyTime, rlExlist, rlMessage, rlRelationWall,
                    toolbarAccompany, toolbarExlist, tvAccompanyNum, tvAccompanyTimeBak,
                    tvAccompanyTimeHide, tvAccompanyTimeTop, tvExlistBak, tvExlistHide, tvExlistTop,
                    tvMessageBak, tvMessageHide, tvMessageNum, tvMessageTop, tvPredecessorNum,
                    tvRelationWallBak, tvRelationWallTop);
        }
        // getResourceName gives the full resource name for the message. The thrown type is
        // NullPointerException, so catch blocks must target that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
