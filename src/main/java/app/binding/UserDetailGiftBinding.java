/*
 * Gives typed access to the item_user_detail_gift layout, whose RelativeLayout root holds a Lottie
 * animation view, an SVGA image view, an image container and several image and text views. inflate
 * builds the layout and passes the root to bind. bind looks up nine required children in a fixed
 * order and passes them, with the root, to the constructor. The first missing child stops the
 * lookups and is named in a NullPointerException, so a built binding always holds every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

public final class UserDetailGiftBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under anim_biography_upgrade; as with upgradeSvga, the binding requires the view but
     * does not start or stop any animation.
     */
    @NonNull
    public final LottieAnimationView upgradeAnim;

    @NonNull
    public final FrameLayout imgContainer;

    @NonNull
    public final ImageView levelIcon;

    @NonNull
    public final ImageView giftPic;

    /**
     * Declared as OvalImageView, so the view under iv_send_gift_user_pic must be that class or a
     * subclass.
     */
    @NonNull
    public final OvalImageView senderAvatar;

    @NonNull
    public final ImageView stroke;

    @NonNull
    public final SVGAImageView upgradeSvga;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    public UserDetailGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView upgradeAnim, @NonNull FrameLayout imgContainer,
            @NonNull ImageView levelIcon, @NonNull ImageView giftPic,
            @NonNull OvalImageView senderAvatar, @NonNull ImageView stroke,
            @NonNull SVGAImageView upgradeSvga, @NonNull TextView giftName,
            @NonNull TextView giftNum) {
        this.rootView = rootView;
        this.upgradeAnim = upgradeAnim;
        this.imgContainer = imgContainer;
        this.levelIcon = levelIcon;
        this.giftPic = giftPic;
        this.senderAvatar = senderAvatar;
        this.stroke = stroke;
        this.upgradeSvga = upgradeSvga;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; attaching below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_detail_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailGiftBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves its id in id.
        int id;
        missingId: {
            // anim_biography_upgrade is checked first and tv_gift_num last, which fixes the id
            // reported when several are missing.
            id = R.id.anim_biography_upgrade;
            LottieAnimationView upgradeAnim = ViewBindings.findChildViewById(rootView, id);
            if (upgradeAnim == null) {
                break missingId;
            }

            id = R.id.fl_img_container;
            FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.iv_biography_level;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic;
            ImageView giftPic = ViewBindings.findChildViewById(rootView, id);
            if (giftPic == null) {
                break missingId;
            }

            id = R.id.iv_send_gift_user_pic;
            OvalImageView senderAvatar = ViewBindings.findChildViewById(rootView, id);
            if (senderAvatar == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView stroke = ViewBindings.findChildViewById(rootView, id);
            if (stroke == null) {
                break missingId;
            }

            // The view under this id must be an SVGAImageView, since the result is assigned to
            // that type.
            id = R.id.svga_biography_upgrade;
            SVGAImageView upgradeSvga = ViewBindings.findChildViewById(rootView, id);
            if (upgradeSvga == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView giftName = ViewBindings.findChildViewById(rootView, id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView giftNum = ViewBindings.findChildViewById(rootView, id);
            if (giftNum == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new UserDetailGiftBinding((RelativeLayout) rootView, upgradeAnim, imgContainer,
                    levelIcon, giftPic, senderAvatar, stroke, upgradeSvga, giftName, giftNum);
        }
        // For example, if the first six views are found but svga_biography_upgrade is not, id
        // holds R.id.svga_biography_upgrade and tv_gift_name and tv_gift_num are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
