/*
 * Binds the view_global_notify layout: a RelativeLayout root with 27 required descendants. These
 * cover sender and receiver pictures and names, the gift image and name, wealth-level labels, an
 * SVGA background list, confession, luck bag and live texts, and decorative images. inflate
 * creates the tree and passes the root to bind, which looks up each id in a fixed order and builds
 * one holder of final fields. Any missing id aborts the whole binding with a NullPointerException
 * naming the first id not found, so no partially bound holder is ever returned.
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

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.view.StrokeTextView;
import com.branebex.kuoquan.userCenter.view.SvgaImageListView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewGlobalNotifyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout receiverPicFrame;

    /**
     * Comes from R.id.fl_high_sender_pic. The sender picture itself is highSenderPic, a different
     * view found by its own id.
     */
    @NonNull
    public final FrameLayout senderPicFrame;

    @NonNull
    public final ImageView hideState;

    @NonNull
    public final ImageView highBg;

    @NonNull
    public final ImageView highContract;

    @NonNull
    public final ImageView highGiftPic;

    /**
     * Found by R.id.iv_high_receiver_pic and cast to UserPicView. It is a separate view from
     * receiverPicFrame, which comes from fl_high_receiver_pic.
     */
    @NonNull
    public final UserPicView highReceiverPic;

    @NonNull
    public final UserPicView highSenderPic;

    @NonNull
    public final ImageView highlight;

    @NonNull
    public final ImageView topLine;

    @NonNull
    public final LinearLayout bottomTitle;

    /**
     * Comes from R.id.ll_live. liveText is looked up from the root, not from inside this layout.
     */
    @NonNull
    public final LinearLayout live;

    /**
     * Not a descendant: bind sets it to the root cast to RelativeLayout, so it is the same object
     * as rootView.
     */
    @NonNull
    public final RelativeLayout highContainer;

    @NonNull
    public final StrokeTextView senderWealthLevelName;

    @NonNull
    public final StrokeTextView wealthLevelName;

    /**
     * Cast to SvgaImageListView, so the svga_bg view in the layout must be that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final SvgaImageListView bgSvga;

    /**
     * First of eleven consecutive TextView fields. Their order matches both the constructor
     * parameters and the lookup order in bind.
     */
    @NonNull
    public final TextView confessionContent;

    @NonNull
    public final TextView delConfessionText;

    @NonNull
    public final TextView highCenterDesc;

    @NonNull
    public final TextView highGiftNameNum;

    @NonNull
    public final TextView highReceiverName;

    @NonNull
    public final TextView highSenderName;

    @NonNull
    public final TextView highTime;

    @NonNull
    public final TextView liveText;

    @NonNull
    public final TextView luckBagDesc;

    @NonNull
    public final TextView luckBagDescTag;

    @NonNull
    public final TextView luckBagName;

    /**
     * Looked up without a cast, so any View subclass satisfies view_default_bottom_line. It is the
     * last id checked.
     */
    @NonNull
    public final View defaultBottomLine;

    /**
     * Takes 29 views by position in field order, and bind passes highContainer both first and
     * fourteenth. Neighbours often share a type: eleven TextViews in a row, runs of ImageViews,
     * and pairs of FrameLayouts, UserPicViews and StrokeTextViews. A reordered argument compiles
     * and silently binds the wrong view.
     */
    public ViewGlobalNotifyBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout receiverPicFrame, @NonNull FrameLayout senderPicFrame,
            @NonNull ImageView hideState, @NonNull ImageView highBg,
            @NonNull ImageView highContract, @NonNull ImageView highGiftPic,
            @NonNull UserPicView highReceiverPic, @NonNull UserPicView highSenderPic,
            @NonNull ImageView highlight, @NonNull ImageView topLine,
            @NonNull LinearLayout bottomTitle, @NonNull LinearLayout live,
            @NonNull RelativeLayout highContainer, @NonNull StrokeTextView senderWealthLevelName,
            @NonNull StrokeTextView wealthLevelName, @NonNull SvgaImageListView bgSvga,
            @NonNull TextView confessionContent, @NonNull TextView delConfessionText,
            @NonNull TextView highCenterDesc, @NonNull TextView highGiftNameNum,
            @NonNull TextView highReceiverName, @NonNull TextView highSenderName,
            @NonNull TextView highTime, @NonNull TextView liveText, @NonNull TextView luckBagDesc,
            @NonNull TextView luckBagDescTag, @NonNull TextView luckBagName,
            @NonNull View defaultBottomLine) {
        this.rootView = rootView;
        this.receiverPicFrame = receiverPicFrame;
        this.senderPicFrame = senderPicFrame;
        this.hideState = hideState;
        this.highBg = highBg;
        this.highContract = highContract;
        this.highGiftPic = highGiftPic;
        this.highReceiverPic = highReceiverPic;
        this.highSenderPic = highSenderPic;
        this.highlight = highlight;
        this.topLine = topLine;
        this.bottomTitle = bottomTitle;
        this.live = live;
        this.highContainer = highContainer;
        this.senderWealthLevelName = senderWealthLevelName;
        this.wealthLevelName = wealthLevelName;
        this.bgSvga = bgSvga;
        this.confessionContent = confessionContent;
        this.delConfessionText = delConfessionText;
        this.highCenterDesc = highCenterDesc;
        this.highGiftNameNum = highGiftNameNum;
        this.highReceiverName = highReceiverName;
        this.highSenderName = highSenderName;
        this.highTime = highTime;
        this.liveText = liveText;
        this.luckBagDesc = luckBagDesc;
        this.luckBagDescTag = luckBagDescTag;
        this.luckBagName = luckBagName;
        this.defaultBottomLine = defaultBottomLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached binding: with no parent the inflater has nothing to build layout
        // params from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlobalNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the inflated root itself and the parent only
        // supplies layout params. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_global_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGlobalNotifyBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be named in the exception.
        int id;
        // Lookups run in field order and stop at the first miss. Example: fl_high_receiver_pic,
        // fl_high_sender_pic and iv_hide_state are found but iv_high_bg is not. The break then
        // leaves id equal to R.id.iv_high_bg, the remaining 23 ids are never searched, and the
        // message names iv_high_bg.
        missingId: {
            id = R.id.fl_high_receiver_pic;
            FrameLayout receiverPicFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (receiverPicFrame == null) {
                break missingId;
            }

            id = R.id.fl_high_sender_pic;
            FrameLayout senderPicFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (senderPicFrame == null) {
                break missingId;
            }

            id = R.id.iv_hide_state;
            ImageView hideState = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (hideState == null) {
                break missingId;
            }

            id = R.id.iv_high_bg;
            ImageView highBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (highBg == null) {
                break missingId;
            }

            id = R.id.iv_high_contract;
            ImageView highContract = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (highContract == null) {
                break missingId;
            }

            id = R.id.iv_high_gift_pic;
            ImageView highGiftPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (highGiftPic == null) {
                break missingId;
            }

            // Both UserPicView casts are checked here. A view with this id but of another class
            // throws ClassCastException, not the missing-view error.
            id = R.id.iv_high_receiver_pic;
            UserPicView highReceiverPic = (UserPicView) ViewBindings.findChildViewById(rootView, id);
            if (highReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_high_sender_pic;
            UserPicView highSenderPic = (UserPicView) ViewBindings.findChildViewById(rootView, id);
            if (highSenderPic == null) {
                break missingId;
            }

            id = R.id.iv_highlight;
            ImageView highlight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (highlight == null) {
                break missingId;
            }

            id = R.id.iv_top_line;
            ImageView topLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.ll_high_bottom_title;
            LinearLayout bottomTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomTitle == null) {
                break missingId;
            }

            id = R.id.ll_live;
            LinearLayout live = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (live == null) {
                break missingId;
            }

            // The root is cast between lookups, after ll_live. A miss among the first twelve ids
            // is reported before this cast. A root that is not a RelativeLayout throws
            // ClassCastException here, even if later ids would also be missing.
            RelativeLayout highContainer = (RelativeLayout) rootView;

            // Both wealth-level labels must be StrokeTextView instances. The sender label is
            // checked first.
            id = R.id.st_sender_wealth_level_name;
            StrokeTextView senderWealthLevelName = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
            if (senderWealthLevelName == null) {
                break missingId;
            }

            id = R.id.st_wealth_level_name;
            StrokeTextView wealthLevelName = (StrokeTextView) ViewBindings.findChildViewById(rootView, id);
            if (wealthLevelName == null) {
                break missingId;
            }

            id = R.id.svga_bg;
            // svga_bg is required like every other id, so a layout variant without it cannot be
            // bound by this class.
            SvgaImageListView bgSvga = (SvgaImageListView) ViewBindings.findChildViewById(rootView, id);
            if (bgSvga == null) {
                break missingId;
            }

            id = R.id.tv_confession_content;
            TextView confessionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confessionContent == null) {
                break missingId;
            }

            id = R.id.tv_del_confession_text;
            TextView delConfessionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (delConfessionText == null) {
                break missingId;
            }

            id = R.id.tv_high_center_desc;
            TextView highCenterDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highCenterDesc == null) {
                break missingId;
            }

            id = R.id.tv_high_gift_name_num;
            TextView highGiftNameNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highGiftNameNum == null) {
                break missingId;
            }

            id = R.id.tv_high_receiver_name;
            TextView highReceiverName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_high_sender_name;
            TextView highSenderName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highSenderName == null) {
                break missingId;
            }

            id = R.id.tv_high_time;
            TextView highTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (highTime == null) {
                break missingId;
            }

            id = R.id.tv_live_text;
            TextView liveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveText == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc;
            TextView luckBagDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (luckBagDesc == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_desc_tag;
            TextView luckBagDescTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (luckBagDescTag == null) {
                break missingId;
            }

            id = R.id.tv_luck_bag_name;
            TextView luckBagName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (luckBagName == null) {
                break missingId;
            }

            id = R.id.view_default_bottom_line;
            // No cast is applied here, unlike every other lookup in bind.
            View defaultBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (defaultBottomLine == null) {
                break missingId;
            }

            // highContainer fills both the rootView and highContainer parameters, so getRoot and
            // highContainer return one object.
            return new ViewGlobalNotifyBinding(highContainer, receiverPicFrame, senderPicFrame,
                    hideState, highBg, highContract, highGiftPic, highReceiverPic, highSenderPic,
                    highlight, topLine, bottomTitle, live, highContainer, senderWealthLevelName,
                    wealthLevelName, bgSvga, confessionContent, delConfessionText, highCenterDesc,
                    highGiftNameNum, highReceiverName, highSenderName, highTime, liveText,
                    luckBagDesc, luckBagDescTag, luckBagName, defaultBottomLine);
        }
        // Reached only through a break. getResourceName turns the stored int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
