/*
 * Holds typed references to the views of the activity_chat_setting layout. Both inflate overloads
 * build the view tree from that resource and pass its root to bind. bind finds twenty required
 * children by id and hands them, with the root LinearLayout, to the constructor, which stores each
 * in a final public field. An instance is only ever returned when every lookup succeeded, so
 * callers can use any field without a null check. getRoot returns the same root so a host can
 * display the whole tree.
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
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.SexImageView;
import com.branebex.kuoquan.userCenter.view.UserInfoExtraView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.userCenter.view.UserPicView;

/**
 * Every field is final and assigned once in the constructor, and all are non-null only because
 * bind refuses to build an instance when any child lookup fails.
 */
public final class ActivityChatSettingBinding implements ViewBinding {
    @NonNull
    public final TextView addBlack;
    @NonNull
    public final TextView addDepthFriend;
    @NonNull
    public final View addDepthFriendLine;
    @NonNull
    public final TextView deleteFriend;
    @NonNull
    public final TextView deleteHistory;
    @NonNull
    public final View depthFriendLine;
    @NonNull
    public final UserNameView name;
    @NonNull
    public final SexImageView sex;
    /**
     * Holds the LinearLayout found under id ll_user_title.
     */
    @NonNull
    public final LinearLayout titleLayout;
    /**
     * Holds the TextView found under id tv_id.
     */
    @NonNull
    public final TextView userId;
    @NonNull
    public final TextView userTitle;
    /**
     * The view given to bind itself, cast to LinearLayout; unlike the other fields it is not found
     * by id.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout reportLayout;
    @NonNull
    public final TextView relieveDepthFriend;
    @NonNull
    public final View relieveDepthFriendLine;
    @NonNull
    public final LinearLayout remarkContainer;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final RelativeLayout userInfoLayout;
    @NonNull
    public final UserInfoExtraView userInfoExtra;
    @NonNull
    public final UserPicView pic;
    @NonNull
    public final TextView remark;

    /**
     * Parameters are matched to fields by position, in bind's lookup order rather than the order
     * the fields are declared. Eight arguments are TextViews and three are plain Views, so
     * swapping two of them still compiles but binds the wrong widget. For example, textView5 is
     * the tv_id view and ends up in userId, and view2 is view_depth_friend_line and ends up in
     * depthFriendLine.
     */
    public ActivityChatSettingBinding(@NonNull LinearLayout linearLayout, @NonNull UserPicView userPicView, @NonNull SexImageView sexImageView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout, @NonNull BaseToolBar baseToolBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull UserNameView userNameView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull UserInfoExtraView userInfoExtraView, @NonNull TextView textView8, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.root = linearLayout;
        this.pic = userPicView;
        this.sex = sexImageView;
        this.remarkContainer = linearLayout2;
        this.reportLayout = linearLayout3;
        this.titleLayout = linearLayout4;
        this.userInfoLayout = relativeLayout;
        this.toolbar = baseToolBar;
        this.addBlack = textView;
        this.addDepthFriend = textView2;
        this.deleteFriend = textView3;
        this.deleteHistory = textView4;
        this.userId = textView5;
        this.name = userNameView;
        this.relieveDepthFriend = textView6;
        this.remark = textView7;
        this.userInfoExtra = userInfoExtraView;
        this.userTitle = textView8;
        this.addDepthFriendLine = view;
        this.depthFriendLine = view2;
        this.relieveDepthFriendLine = view3;
    }

    /**
     * Returns the view that bind received, which is the top of the whole inflated tree.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container and the caller must add it somewhere itself.
     */
    @NonNull
    public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because it is used directly to add
     * the inflated root.
     */
    @NonNull
    public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false, so the call returns this layout's own root instead of the
        // parent, and bind needs that root.
        View inflate = layoutInflater.inflate(R.layout.activity_chat_setting, viewGroup, false);
        if (attachToParent) {
            // Adding the view after inflation has the same effect as attaching during inflate,
            // while keeping the reference to this layout's root for bind.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Searches below view for each required child in a fixed order and builds the binding only if
     * all twenty are found. view itself must be a LinearLayout, or the cast in the final
     * constructor call throws ClassCastException.
     */
    @NonNull
    public static ActivityChatSettingBinding bind(@NonNull View view) {
        // id is reassigned before every lookup. When one lookup returns null and control falls out
        // of the nested ifs, id still holds the id of the first missing view.
        int id = R.id.iv_pic;
        // ViewBindings.findChildViewById returns null when no child has the id. The cast throws
        // ClassCastException if the view found under the id has a different type.
        UserPicView userPicView = (UserPicView) ViewBindings.findChildViewById(view, id);
        if (userPicView != null) {
            id = R.id.iv_sex;
            SexImageView sexImageView = (SexImageView) ViewBindings.findChildViewById(view, id);
            if (sexImageView != null) {
                id = R.id.ll_remark;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.ll_report;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.ll_user_title;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout3 != null) {
                            id = R.id.rl_user_info;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (relativeLayout != null) {
                                id = R.id.toolbar;
                                BaseToolBar baseToolBar = (BaseToolBar) ViewBindings.findChildViewById(view, id);
                                if (baseToolBar != null) {
                                    id = R.id.tv_add_black;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.tv_add_depth_friend;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.tv_delete_friend;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.tv_delete_history;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView4 != null) {
                                                    id = R.id.tv_id;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView5 != null) {
                                                        id = R.id.tv_name;
                                                        UserNameView userNameView = (UserNameView) ViewBindings.findChildViewById(view, id);
                                                        if (userNameView != null) {
                                                            id = R.id.tv_relieve_depth_friend;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView6 != null) {
                                                                id = R.id.tv_remark;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView7 != null) {
                                                                    id = R.id.tv_user_info_extra;
                                                                    UserInfoExtraView userInfoExtraView = (UserInfoExtraView) ViewBindings.findChildViewById(view, id);
                                                                    if (userInfoExtraView != null) {
                                                                        id = R.id.tv_user_title;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView8 != null) {
                                                                            id = R.id.view_add_depth_friend_line;
                                                                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                                                                            if (findChildViewById != null) {
                                                                                id = R.id.view_depth_friend_line;
                                                                                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                                                                if (findChildViewById2 != null) {
                                                                                    id = R.id.view_relieve_depth_friend_line;
                                                                                    View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                                                                                    if (findChildViewById3 != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The arguments are passed in the same
                                                                                        // nested order as the lookups, which is the
                                                                                        // constructor's parameter order.
                                                                                        return new ActivityChatSettingBinding((LinearLayout) view, userPicView, sexImageView, linearLayout, linearLayout2, linearLayout3, relativeLayout, baseToolBar, textView, textView2, textView3, textView4, textView5, userNameView, textView6, textView7, userInfoExtraView, textView8, findChildViewById, findChildViewById2, findChildViewById3);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Suppose tv_remark were absent. Every lookup before it succeeded, so id holds
        // R.id.tv_remark, and the message ends with that id's full resource name as returned by
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
