/*
 * Holds typed references to the views of the view_user_card layout, so callers can reach each
 * child without doing their own lookups. Instances come from bind, which looks up every child ID
 * under a given root and throws if any is absent, or from inflate, which inflates the layout and
 * then calls bind. The constructor only stores the references it receives and does no lookups of
 * its own. The root RelativeLayout is exposed through getRoot and through both the rootView and
 * rootLayout fields, which hold the same object when the binding is built by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.view.CpNumView;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import org.libpag.PAGView;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot on it. Every public
 * field is final and set once in the constructor, so a binding never switches to a different view
 * after it is built.
 */
public final class UserCardBinding implements ViewBinding {
    /**
     * Top-level RelativeLayout of the card; getRoot returns this field, and bind fills it by
     * casting the view it was given.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView bottomImg;

    @NonNull
    public final CpNumView cpView;

    @NonNull
    public final FrameLayout flBottomContainer;

    @NonNull
    public final FrameLayout flCharm;

    @NonNull
    public final FrameLayout flFriendState;

    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final FrameLayout flManager;

    @NonNull
    public final FrameLayout flTopContainer;

    @NonNull
    public final FrameLayout flWealth;

    /**
     * NiceImageView is an app view type; bind requires the view under iv_bg to be of that class or
     * a subclass.
     */
    @NonNull
    public final NiceImageView ivBg;

    @NonNull
    public final ImageView ivBgHeade;

    /**
     * Typed as FrameLayout despite its iv prefix, so code using it gets container methods such as
     * addView rather than ImageView ones, and bind requires the view under this ID to be a
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout ivDressUp;

    @NonNull
    public final SexImageView ivGender;

    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final NiceImageView ivManagerBg;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivStroke;

    @NonNull
    public final ImageView ivWealthTag;

    @NonNull
    public final LinearLayout llBtContainer;

    @NonNull
    public final LinearLayout llCharmWealthContainer;

    @NonNull
    public final LinearLayout llSexCity;

    /**
     * The five pag AppAnimView fields and the two PAGView fields below each have their own layout
     * ID and are looked up separately in bind.
     */
    @NonNull
    public final AppAnimView pagBottomBg;

    @NonNull
    public final AppAnimView pagCardBg;

    @NonNull
    public final AppAnimView pagCardBorder;

    @NonNull
    public final AppAnimView pagCenterBg;

    @NonNull
    public final AppAnimView pagTopBg;

    /**
     * PAGView comes from the libpag library rather than from app code, so its methods are that
     * library's.
     */
    @NonNull
    public final PAGView pagViewBottom;

    @NonNull
    public final PAGView pagViewTop;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RelativeLayout rlHead;

    @NonNull
    public final StrokeTextView stWealthLevelName;

    @NonNull
    public final ImageView topImg;

    @NonNull
    public final TextView tvAccompanyTime;

    @NonNull
    public final TextView tvBaoMic;

    @NonNull
    public final FontTextView tvCharm;

    @NonNull
    public final TextView tvFriendState;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvMenuReport;

    @NonNull
    public final TextView tvMicLock;

    @NonNull
    public final TextView tvMicOff;

    @NonNull
    public final TextView tvMicOn;

    @NonNull
    public final TextView tvPushMicDown;

    @NonNull
    public final TextView tvPushMicUp;

    @NonNull
    public final UserInfoExtraView tvUserInfoExtra;

    @NonNull
    public final FontTextView tvWealth;

    @NonNull
    public final StrokeTextView tvWealthTagLevel;

    @NonNull
    public final UserNameView userNameView;

    /**
     * Declared as plain View, so bind accepts any view class under this ID and callers get only
     * the base View API, such as visibility.
     */
    @NonNull
    public final View viewBottomHide;

    @NonNull
    public final View viewBottomHide2;

    // The root view once more, as its own field
    @NonNull
    public final RelativeLayout rootLayout;

    public UserCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomImg,
        @NonNull CpNumView cpView, @NonNull FrameLayout flBottomContainer,
        @NonNull FrameLayout flCharm, @NonNull FrameLayout flFriendState,
        @NonNull FrameLayout flGift, @NonNull FrameLayout flManager,
        @NonNull FrameLayout flTopContainer, @NonNull FrameLayout flWealth,
        @NonNull NiceImageView ivBg, @NonNull ImageView ivBgHeade, @NonNull FrameLayout ivDressUp,
        @NonNull SexImageView ivGender, @NonNull UserPicView ivHead,
        @NonNull NiceImageView ivManagerBg, @NonNull ImageView ivMore, @NonNull ImageView ivStroke,
        @NonNull ImageView ivWealthTag, @NonNull LinearLayout llBtContainer,
        @NonNull LinearLayout llCharmWealthContainer, @NonNull LinearLayout llSexCity,
        @NonNull AppAnimView pagBottomBg, @NonNull AppAnimView pagCardBg,
        @NonNull AppAnimView pagCardBorder, @NonNull AppAnimView pagCenterBg,
        @NonNull AppAnimView pagTopBg, @NonNull PAGView pagViewBottom, @NonNull PAGView pagViewTop,
        @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlHead,
        @NonNull StrokeTextView stWealthLevelName, @NonNull ImageView topImg,
        @NonNull TextView tvAccompanyTime, @NonNull TextView tvBaoMic,
        @NonNull FontTextView tvCharm, @NonNull TextView tvFriendState, @NonNull TextView tvGift,
        @NonNull TextView tvId, @NonNull TextView tvInvite, @NonNull TextView tvMenuReport,
        @NonNull TextView tvMicLock, @NonNull TextView tvMicOff, @NonNull TextView tvMicOn,
        @NonNull TextView tvPushMicDown, @NonNull TextView tvPushMicUp,
        @NonNull UserInfoExtraView tvUserInfoExtra, @NonNull FontTextView tvWealth,
        @NonNull StrokeTextView tvWealthTagLevel, @NonNull UserNameView userNameView,
        @NonNull View viewBottomHide, @NonNull View viewBottomHide2,
        @NonNull RelativeLayout rootLayout) {
        // No argument is checked or copied, and no lookup is ever redone, so if a view is later
        // replaced in the hierarchy these fields keep pointing at the old object.
        this.rootView = rootView;
        this.bottomImg = bottomImg;
        this.cpView = cpView;
        this.flBottomContainer = flBottomContainer;
        this.flCharm = flCharm;
        this.flFriendState = flFriendState;
        this.flGift = flGift;
        this.flManager = flManager;
        this.flTopContainer = flTopContainer;
        this.flWealth = flWealth;
        this.ivBg = ivBg;
        this.ivBgHeade = ivBgHeade;
        this.ivDressUp = ivDressUp;
        this.ivGender = ivGender;
        this.ivHead = ivHead;
        this.ivManagerBg = ivManagerBg;
        this.ivMore = ivMore;
        this.ivStroke = ivStroke;
        this.ivWealthTag = ivWealthTag;
        this.llBtContainer = llBtContainer;
        this.llCharmWealthContainer = llCharmWealthContainer;
        this.llSexCity = llSexCity;
        this.pagBottomBg = pagBottomBg;
        this.pagCardBg = pagCardBg;
        this.pagCardBorder = pagCardBorder;
        this.pagCenterBg = pagCenterBg;
        this.pagTopBg = pagTopBg;
        this.pagViewBottom = pagViewBottom;
        this.pagViewTop = pagViewTop;
        this.rlContainer = rlContainer;
        this.rlHead = rlHead;
        this.stWealthLevelName = stWealthLevelName;
        this.topImg = topImg;
        this.tvAccompanyTime = tvAccompanyTime;
        this.tvBaoMic = tvBaoMic;
        this.tvCharm = tvCharm;
        this.tvFriendState = tvFriendState;
        this.tvGift = tvGift;
        this.tvId = tvId;
        this.tvInvite = tvInvite;
        this.tvMenuReport = tvMenuReport;
        this.tvMicLock = tvMicLock;
        this.tvMicOff = tvMicOff;
        this.tvMicOn = tvMicOn;
        this.tvPushMicDown = tvPushMicDown;
        this.tvPushMicUp = tvPushMicUp;
        this.tvUserInfoExtra = tvUserInfoExtra;
        this.tvWealth = tvWealth;
        this.tvWealthTagLevel = tvWealthTagLevel;
        this.userNameView = userNameView;
        this.viewBottomHide = viewBottomHide;
        this.viewBottomHide2 = viewBottomHide2;
        // Assigned last; when built by bind this holds the same object as rootView.
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the stored root rather than rootLayout; through bind both are the same
     * RelativeLayout, so either can be used to place the card in a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every child ID under rootView in a fixed order and stops at the first one not
     * found, so the exception names only the earliest missing ID in that order, never all of them.
     * A view that exists under an ID but has another class fails with ClassCastException at the
     * assignment instead, because findChildViewById returns a generic type that is cast to the
     * declared local.
     */
    @NonNull
    public static UserCardBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched; it is set before each search so that, when the
        // block is left by break, it still names the view that was not found.
        int id;
        // Labeled block: each null result breaks out to the error path below it, while full
        // success returns from inside it, so the code after the block runs only when a view is
        // missing. The label shares its name with the String local below, which Java allows
        // because labels and variables live in separate namespaces.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when nothing carries the ID.
            id = R.id.bottom_img;
            ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
            // On null no further lookups run, so views later in the sequence are never searched.
            if (bottomImg == null) {
                break missingId;
            }

            id = R.id.cp_view;
            CpNumView cpView = ViewBindings.findChildViewById(rootView, id);
            if (cpView == null) {
                break missingId;
            }

            id = R.id.fl_bottom_container;
            FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBottomContainer == null) {
                break missingId;
            }

            id = R.id.fl_charm;
            FrameLayout flCharm = ViewBindings.findChildViewById(rootView, id);
            if (flCharm == null) {
                break missingId;
            }

            id = R.id.fl_friend_state;
            FrameLayout flFriendState = ViewBindings.findChildViewById(rootView, id);
            if (flFriendState == null) {
                break missingId;
            }

            // Example: if the layout has no view with R.id.fl_gift, the five lookups before it
            // succeed, id is set to R.id.fl_gift, this search yields null, and control jumps past
            // the block to build the message.
            id = R.id.fl_gift;
            FrameLayout flGift = ViewBindings.findChildViewById(rootView, id);
            if (flGift == null) {
                break missingId;
            }

            id = R.id.fl_manager;
            FrameLayout flManager = ViewBindings.findChildViewById(rootView, id);
            if (flManager == null) {
                break missingId;
            }

            id = R.id.fl_top_container;
            FrameLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTopContainer == null) {
                break missingId;
            }

            id = R.id.fl_wealth;
            FrameLayout flWealth = ViewBindings.findChildViewById(rootView, id);
            if (flWealth == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            NiceImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_heade;
            ImageView ivBgHeade = ViewBindings.findChildViewById(rootView, id);
            if (ivBgHeade == null) {
                break missingId;
            }

            // The view under iv_dress_up must be a FrameLayout or a subclass for this assignment
            // to succeed.
            id = R.id.iv_dress_up;
            FrameLayout ivDressUp = ViewBindings.findChildViewById(rootView, id);
            if (ivDressUp == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            SexImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.iv_head;
            UserPicView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_manager_bg;
            NiceImageView ivManagerBg = ViewBindings.findChildViewById(rootView, id);
            if (ivManagerBg == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView ivStroke = ViewBindings.findChildViewById(rootView, id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.iv_wealth_tag;
            ImageView ivWealthTag = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthTag == null) {
                break missingId;
            }

            id = R.id.ll_bt_container;
            LinearLayout llBtContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBtContainer == null) {
                break missingId;
            }

            id = R.id.ll_charm_wealth_container;
            LinearLayout llCharmWealthContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCharmWealthContainer == null) {
                break missingId;
            }

            id = R.id.ll_sex_city;
            LinearLayout llSexCity = ViewBindings.findChildViewById(rootView, id);
            if (llSexCity == null) {
                break missingId;
            }

            id = R.id.pag_bottom_bg;
            AppAnimView pagBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (pagBottomBg == null) {
                break missingId;
            }

            id = R.id.pag_card_bg;
            AppAnimView pagCardBg = ViewBindings.findChildViewById(rootView, id);
            if (pagCardBg == null) {
                break missingId;
            }

            id = R.id.pag_card_border;
            AppAnimView pagCardBorder = ViewBindings.findChildViewById(rootView, id);
            if (pagCardBorder == null) {
                break missingId;
            }

            id = R.id.pag_center_bg;
            AppAnimView pagCenterBg = ViewBindings.findChildViewById(rootView, id);
            if (pagCenterBg == null) {
                break missingId;
            }

            id = R.id.pag_top_bg;
            AppAnimView pagTopBg = ViewBindings.findChildViewById(rootView, id);
            if (pagTopBg == null) {
                break missingId;
            }

            // PAGView lookups follow the same rule; a view of another class under these IDs fails
            // at the assignment, not with the missing-ID message.
            id = R.id.pag_view_bottom;
            PAGView pagViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (pagViewBottom == null) {
                break missingId;
            }

            id = R.id.pag_view_top;
            PAGView pagViewTop = ViewBindings.findChildViewById(rootView, id);
            if (pagViewTop == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.st_wealth_level_name;
            StrokeTextView stWealthLevelName = ViewBindings.findChildViewById(rootView, id);
            if (stWealthLevelName == null) {
                break missingId;
            }

            id = R.id.top_img;
            ImageView topImg = ViewBindings.findChildViewById(rootView, id);
            if (topImg == null) {
                break missingId;
            }

            id = R.id.tv_accompany_time;
            TextView tvAccompanyTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAccompanyTime == null) {
                break missingId;
            }

            id = R.id.tv_bao_mic;
            TextView tvBaoMic = ViewBindings.findChildViewById(rootView, id);
            if (tvBaoMic == null) {
                break missingId;
            }

            id = R.id.tv_charm;
            FontTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
            if (tvCharm == null) {
                break missingId;
            }

            id = R.id.tv_friend_state;
            TextView tvFriendState = ViewBindings.findChildViewById(rootView, id);
            if (tvFriendState == null) {
                break missingId;
            }

            id = R.id.tv_gift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_menu_report;
            TextView tvMenuReport = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuReport == null) {
                break missingId;
            }

            id = R.id.tv_mic_lock;
            TextView tvMicLock = ViewBindings.findChildViewById(rootView, id);
            if (tvMicLock == null) {
                break missingId;
            }

            id = R.id.tv_mic_off;
            TextView tvMicOff = ViewBindings.findChildViewById(rootView, id);
            if (tvMicOff == null) {
                break missingId;
            }

            id = R.id.tv_mic_on;
            TextView tvMicOn = ViewBindings.findChildViewById(rootView, id);
            if (tvMicOn == null) {
                break missingId;
            }

            id = R.id.tv_push_mic_down;
            TextView tvPushMicDown = ViewBindings.findChildViewById(rootView, id);
            if (tvPushMicDown == null) {
                break missingId;
            }

            id = R.id.tv_push_mic_up;
            TextView tvPushMicUp = ViewBindings.findChildViewById(rootView, id);
            if (tvPushMicUp == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView tvUserInfoExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            FontTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
            if (tvWealth == null) {
                break missingId;
            }

            id = R.id.tv_wealth_tag_level;
            StrokeTextView tvWealthTagLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvWealthTagLevel == null) {
                break missingId;
            }

            id = R.id.user_name_view;
            UserNameView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            // Typed as plain View, so this lookup and the next can fail only by being absent,
            // never by view class.
            id = R.id.view_bottom_hide;
            View viewBottomHide = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomHide == null) {
                break missingId;
            }

            id = R.id.view_bottom_hide2;
            View viewBottomHide2 = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomHide2 == null) {
                break missingId;
            }

            // Reached only after all 51 child lookups succeeded. The cast throws
            // ClassCastException if the root passed in is not a RelativeLayout, so a root of
            // another class that still contains every ID fails here rather than above.
            RelativeLayout rootLayout = (RelativeLayout) rootView;
            // Passes rootView twice, once as the root and once as rootLayout, so both fields refer
            // to one object. The argument order must match the constructor's parameters exactly,
            // because many neighbours share a type and a swap would still compile.
            return new UserCardBinding((RelativeLayout) rootView, bottomImg, cpView,
                    flBottomContainer, flCharm, flFriendState, flGift, flManager, flTopContainer,
                    flWealth, ivBg, ivBgHeade, ivDressUp, ivGender, ivHead, ivManagerBg, ivMore,
                    ivStroke, ivWealthTag, llBtContainer, llCharmWealthContainer, llSexCity,
                    pagBottomBg, pagCardBg, pagCardBorder, pagCenterBg, pagTopBg, pagViewBottom,
                    pagViewTop, rlContainer, rlHead, stWealthLevelName, topImg, tvAccompanyTime,
                    tvBaoMic, tvCharm, tvFriendState, tvGift, tvId, tvInvite, tvMenuReport,
                    tvMicLock, tvMicOff, tvMicOn, tvPushMicDown, tvPushMicUp, tvUserInfoExtra,
                    tvWealth, tvWealthTagLevel, userNameView, viewBottomHide, viewBottomHide2,
                    rootLayout);
        }
        // getResourceName turns the numeric ID into its full name in the form package:type/entry,
        // so in the fl_gift example it ends in id/fl_gift; it throws Resources.NotFoundException
        // instead if the ID is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind never yields a partial binding; the message
        // is the fixed prefix joined to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller adds getRoot to a container itself.
     */
    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must not be null when attachToParent is true, since addView is then
     * called on it.
     */
    @NonNull
    public static UserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, so the call returns the
        // layout root rather than parent; passing parent still lets the inflater build layout
        // parameters suited to that parent.
        View root = inflater.inflate(R.layout.view_user_card, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if a child ID is missing the root is already
            // inside parent when bind throws.
            parent.addView(root);
        }
        // bind checks the freshly inflated root the same way it checks any view, so a layout
        // lacking one of the IDs fails here with the missing-ID message.
        return bind(root);
    }
}
