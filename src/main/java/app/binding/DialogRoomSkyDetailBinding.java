/*
 * Binds the dialog_room_sky_detail layout, a RelativeLayout root with containers, images, a
 * progress bar and several text views, to typed final fields. inflate builds the tree and passes
 * its root to bind; bind finds seventeen children by id in declaration order and calls the
 * constructor only when every one is present. On the first absent child it breaks out of a labeled
 * block and throws a NullPointerException naming that child's resource. The field types are fixed
 * by the lookups in bind, so each id must map to a view of the matching class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class DialogRoomSkyDetailBinding implements ViewBinding {
    /**
     * The root of the tree, stored from the view passed to bind after a cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout flAllContainer;
    @NonNull
    public final FrameLayout flControllerContainer;
    @NonNull
    public final FrameLayout flTimerContainer;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBgReady;
    @NonNull
    public final ImageView ivBgResult;
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final OvalImageView ivUserPic;
    /**
     * A ProgressBar; its range and progress are set by the layout or by callers, not here.
     */
    @NonNull
    public final ProgressBar pbTimer;
    @NonNull
    public final FontTextView tvResultDesc;
    /**
     * Field name and its id, tv_result_tile, both spell tile; renaming one without the other
     * breaks the build or the lookup.
     */
    @NonNull
    public final FontTextView tvResultTile;
    @NonNull
    public final TextView tvSeeOtherLuck;
    @NonNull
    public final TextView tvThanks;
    /**
     * Declared as an ImageView despite the tv prefix, matching the type used for tv_thanks_2 in
     * bind.
     */
    @NonNull
    public final ImageView tvThanks2;
    @NonNull
    public final FontTextView tvTimerTime;
    @NonNull
    public final FontTextView tvTimerTitle;
    @NonNull
    public final TextView tvUserName;

    /**
     * Copies all eighteen views into the final fields as given; no checks happen here, so only
     * bind ensures they exist.
     */
    public DialogRoomSkyDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flAllContainer,
            @NonNull FrameLayout flControllerContainer,
            @NonNull FrameLayout flTimerContainer,
            @NonNull ImageView ivBg,
            @NonNull ImageView ivBgReady,
            @NonNull ImageView ivBgResult,
            @NonNull ImageView ivOpen,
            @NonNull OvalImageView ivUserPic,
            @NonNull ProgressBar pbTimer,
            @NonNull FontTextView tvResultDesc,
            @NonNull FontTextView tvResultTile,
            @NonNull TextView tvSeeOtherLuck,
            @NonNull TextView tvThanks,
            @NonNull ImageView tvThanks2,
            @NonNull FontTextView tvTimerTime,
            @NonNull FontTextView tvTimerTitle,
            @NonNull TextView tvUserName) {
        this.rootLayout = rootView;
        this.flAllContainer = flAllContainer;
        this.flControllerContainer = flControllerContainer;
        this.flTimerContainer = flTimerContainer;
        this.ivBg = ivBg;
        this.ivBgReady = ivBgReady;
        this.ivBgResult = ivBgResult;
        this.ivOpen = ivOpen;
        this.ivUserPic = ivUserPic;
        this.pbTimer = pbTimer;
        this.tvResultDesc = tvResultDesc;
        this.tvResultTile = tvResultTile;
        this.tvSeeOtherLuck = tvSeeOtherLuck;
        this.tvThanks = tvThanks;
        this.tvThanks2 = tvThanks2;
        this.tvTimerTime = tvTimerTime;
        this.tvTimerTitle = tvTimerTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root for callers to show or add.
        return rootLayout;
    }

    @NonNull
    public static DialogRoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.dialog_room_sky_detail, parent, false);
        if (attachToParent) {
            // Passing true with a null parent throws a NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomSkyDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so a break leaves the id of the view that was not found.
        missingId: {
            // Order matters for error reporting: with several views missing, the first in this
            // sequence is the one named.
            id = R.id.fl_all_container;
            FrameLayout flAllContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAllContainer == null) {
                break missingId;
            }

            id = R.id.fl_controller_container;
            FrameLayout flControllerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flControllerContainer == null) {
                break missingId;
            }

            id = R.id.fl_timer_container;
            FrameLayout flTimerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTimerContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_ready;
            ImageView ivBgReady = ViewBindings.findChildViewById(rootView, id);
            if (ivBgReady == null) {
                break missingId;
            }

            id = R.id.iv_bg_result;
            ImageView ivBgResult = ViewBindings.findChildViewById(rootView, id);
            if (ivBgResult == null) {
                break missingId;
            }

            id = R.id.iv_open;
            ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivOpen == null) {
                break missingId;
            }

            id = R.id.iv_user_pic;
            // OvalImageView must be the class, or a subclass, of the view under iv_user_pic, or
            // the generic lookup throws ClassCastException.
            OvalImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
            if (ivUserPic == null) {
                break missingId;
            }

            id = R.id.pb_timer;
            ProgressBar pbTimer = ViewBindings.findChildViewById(rootView, id);
            if (pbTimer == null) {
                break missingId;
            }

            id = R.id.tv_result_desc;
            FontTextView tvResultDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_result_tile;
            FontTextView tvResultTile = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTile == null) {
                break missingId;
            }

            id = R.id.tv_see_other_luck;
            TextView tvSeeOtherLuck = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeOtherLuck == null) {
                break missingId;
            }

            id = R.id.tv_thanks;
            TextView tvThanks = ViewBindings.findChildViewById(rootView, id);
            if (tvThanks == null) {
                break missingId;
            }

            id = R.id.tv_thanks_2;
            // An element of another view type under tv_thanks_2 raises ClassCastException here,
            // because the lookup result is typed ImageView.
            ImageView tvThanks2 = ViewBindings.findChildViewById(rootView, id);
            if (tvThanks2 == null) {
                break missingId;
            }

            id = R.id.tv_timer_time;
            FontTextView tvTimerTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerTime == null) {
                break missingId;
            }

            id = R.id.tv_timer_title;
            FontTextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            // Last of the seventeen lookups; passing it means the constructor receives no null
            // view.
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast.
            return new DialogRoomSkyDetailBinding((RelativeLayout) rootView, flAllContainer,
                    flControllerContainer, flTimerContainer, ivBg, ivBgReady, ivBgResult, ivOpen,
                    ivUserPic, pbTimer, tvResultDesc, tvResultTile, tvSeeOtherLuck, tvThanks,
                    tvThanks2, tvTimerTime, tvTimerTitle, tvUserName);
        }
        // Resolves the leftover id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports just the first missing view, since the block exits at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
