/*
 * Wraps the home screen layout by looking up fourteen child views by resource id once and keeping
 * them in public final fields, so callers reach them without repeated findViewById calls. Control
 * enters through either inflate overload, which inflates R.layout.activity_home and hands the new
 * root to bind; bind can also be called alone on a view inflated elsewhere. bind checks each id in
 * a fixed order and either builds the binding from the found views or throws, naming the first id
 * it could not find. Instances hold no other state and never change their fields after
 * construction.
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
import com.branebex.kuoquan.common.views.ActivityWindowViews;

/**
 * 标准布局文件绑定类
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
     * RelativeLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Typed as the project's ActivityWindowViews; bind casts the view found under
     * R.id.id_home_enter to this type, so the layout must declare that class or a subclass there.
     */
    @NonNull
    public final ActivityWindowViews homeEnter;

    @NonNull
    public final ImageView ivMeIcon;

    @NonNull
    public final ImageView ivMessageIcon;

    @NonNull
    public final ImageView ivVoiceDefault;

    @NonNull
    public final ImageView ivVoiceRefresh;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final RelativeLayout rlCreateRoom;

    @NonNull
    public final RelativeLayout rlFindCp;

    @NonNull
    public final RelativeLayout rlMe;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final TextView tvUnReadMeNum;

    @NonNull
    public final TextView tvUnReadMessageNum;

    /**
     * Stores the views as given without checking them; the NonNull guarantee comes from bind,
     * which calls this constructor only after every lookup succeeded.
     */
    public ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
                               @NonNull ActivityWindowViews homeEnter, @NonNull ImageView ivMeIcon,
                               @NonNull ImageView ivMessageIcon, @NonNull ImageView ivVoiceDefault,
                               @NonNull ImageView ivVoiceRefresh, @NonNull LinearLayout llBottomBar,
                               @NonNull RelativeLayout rlCreateRoom, @NonNull RelativeLayout rlFindCp,
                               @NonNull RelativeLayout rlMe, @NonNull RelativeLayout rlMessage,
                               @NonNull RelativeLayout rlVoice, @NonNull TextView tvUnReadMeNum,
                               @NonNull TextView tvUnReadMessageNum) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.homeEnter = homeEnter;
        this.ivMeIcon = ivMeIcon;
        this.ivMessageIcon = ivMessageIcon;
        this.ivVoiceDefault = ivVoiceDefault;
        this.ivVoiceRefresh = ivVoiceRefresh;
        this.llBottomBar = llBottomBar;
        this.rlCreateRoom = rlCreateRoom;
        this.rlFindCp = rlFindCp;
        this.rlMe = rlMe;
        this.rlMessage = rlMessage;
        this.rlVoice = rlVoice;
        this.tvUnReadMeNum = tvUnReadMeNum;
        this.tvUnReadMessageNum = tvUnReadMessageNum;
    }

    /**
     * Satisfies ViewBinding and narrows the return type to RelativeLayout, so a caller can use the
     * root as a RelativeLayout or pass it to setContentView without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * 通过以下方式获取ActivityHomeBinding:
     * ActivityHomeBinding.inflate(getLayoutInflater())
     * or
     * ActivityHomeBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the layout is inflated without parent layout params
        // and left detached; the caller must add getRoot() to a window or view itself.
        return inflate(inflater, null, false);
    }

    /**
     * 通过以下方式获取ActivityHomeBinding:
     * ActivityHomeBinding.inflate(getLayoutInflater())
     * or
     * ActivityHomeBinding.inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so inflate
        // returns the layout's own root rather than the parent; bind needs that root, and the
        // explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // parent may be null only when attachToParent is false, since with true the call below
        // goes to parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed, which the error message uses.
        int id;
        // Any break leaves this block and falls through to the throw; only a complete set of views
        // reaches the return inside it.
        missingId:
        {
            // Each id is written to id before its lookup, so the message names whichever id was
            // being searched when the break happened; for example, if only iv_me_icon is absent,
            // the first two lookups succeed, id becomes R.id.iv_me_icon, the lookup returns null,
            // and the exception names that id.
            id = R.id.id_fl_container;
            // ViewBindings.findChildViewById searches the views below rootView, not rootView
            // itself, and returns null when nothing matches; the cast throws ClassCastException if
            // the id belongs to a view of another type.
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.id_home_enter;
            ActivityWindowViews homeEnter = (ActivityWindowViews) ViewBindings.findChildViewById(rootView, id);
            if (homeEnter == null) {
                break missingId;
            }

            id = R.id.iv_me_icon;
            ImageView ivMeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMeIcon == null) {
                break missingId;
            }

            id = R.id.iv_message_icon;
            ImageView ivMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMessageIcon == null) {
                break missingId;
            }

            id = R.id.iv_voice_default;
            ImageView ivVoiceDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceDefault == null) {
                break missingId;
            }

            id = R.id.iv_voice_refresh;
            ImageView ivVoiceRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceRefresh == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.rl_create_room;
            RelativeLayout rlCreateRoom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCreateRoom == null) {
                break missingId;
            }

            id = R.id.rl_find_cp;
            RelativeLayout rlFindCp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlFindCp == null) {
                break missingId;
            }

            id = R.id.rl_me;
            RelativeLayout rlMe = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMe == null) {
                break missingId;
            }

            id = R.id.rl_message;
            RelativeLayout rlMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_voice;
            RelativeLayout rlVoice = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlVoice == null) {
                break missingId;
            }

            id = R.id.tv_unRead_me_num;
            TextView tvUnReadMeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnReadMeNum == null) {
                break missingId;
            }

            id = R.id.tv_unRead_message_num;
            TextView tvUnReadMessageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnReadMessageNum == null) {
                break missingId;
            }

            // The root cast happens only here, after all fourteen lookups, so a layout missing a
            // child reports the missing id even if its root type is also wrong.
            return new ActivityHomeBinding((RelativeLayout) rootView, flContainer, homeEnter, ivMeIcon,
                    ivMessageIcon, ivVoiceDefault, ivVoiceRefresh, llBottomBar, rlCreateRoom, rlFindCp,
                    rlMe, rlMessage, rlVoice, tvUnReadMeNum, tvUnReadMessageNum);
        }
        // Turns the numeric id into its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a binding with a null
        // field is never handed out; callers binding a layout that may lack these views must catch
        // it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
