/*
 * Binds the gift display item layout, a RelativeLayout root holding eight children: an
 * AppAnimView, an ImageView, an OvalImageView, three TextViews, a LinearLayout and a FontTextView.
 * inflate builds the views and hands the root to bind. bind resolves the children by ID in
 * declaration order and constructs the holder only when every one is found. All fields are final
 * and set once in the constructor, so callers keep direct references for as long as they hold the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.AppAnimView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class GiftShowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppAnimView aniGiftBanner;

    @NonNull
    public final ImageView idIvGift;

    @NonNull
    public final OvalImageView idIvSender;

    @NonNull
    public final TextView idTvReceiver;

    @NonNull
    public final TextView idTvSender;

    @NonNull
    public final LinearLayout llContentText;

    @NonNull
    public final FontTextView tvGiftNum;

    @NonNull
    public final TextView tvSong;

    /**
     * The constructor does no checking of its own; the non-null guarantee comes from bind, so
     * direct construction must supply real views.
     */
    public GiftShowBinding(@NonNull RelativeLayout rootView, @NonNull AppAnimView aniGiftBanner,
            @NonNull ImageView idIvGift, @NonNull OvalImageView idIvSender,
            @NonNull TextView idTvReceiver, @NonNull TextView idTvSender,
            @NonNull LinearLayout llContentText, @NonNull FontTextView tvGiftNum,
            @NonNull TextView tvSong) {
        this.rootView = rootView;
        this.aniGiftBanner = aniGiftBanner;
        this.idIvGift = idIvGift;
        this.idIvSender = idIvSender;
        this.idTvReceiver = idTvReceiver;
        this.idTvSender = idTvSender;
        this.llContentText = llContentText;
        this.tvGiftNum = tvGiftNum;
        this.tvSong = tvSong;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftShowBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent and does not attach. The root therefore gets no parent
        // layout params, and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_show2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftShowBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null the break leaves the
        // block with id still set to that child's ID. For example, with the first five views
        // present and ll_content_text absent, the exception reports ll_content_text, and
        // tv_gift_num and tv_song are never searched.
        int id;
        missingId: {
            id = R.id.ani_gift_banner;
            AppAnimView aniGiftBanner = ViewBindings.findChildViewById(rootView, id);
            if (aniGiftBanner == null) {
                break missingId;
            }

            id = R.id.id_iv_gift;
            ImageView idIvGift = ViewBindings.findChildViewById(rootView, id);
            if (idIvGift == null) {
                break missingId;
            }

            id = R.id.id_iv_sender;
            OvalImageView idIvSender = ViewBindings.findChildViewById(rootView, id);
            if (idIvSender == null) {
                break missingId;
            }

            id = R.id.id_tv_receiver;
            TextView idTvReceiver = ViewBindings.findChildViewById(rootView, id);
            if (idTvReceiver == null) {
                break missingId;
            }

            id = R.id.id_tv_sender;
            TextView idTvSender = ViewBindings.findChildViewById(rootView, id);
            if (idTvSender == null) {
                break missingId;
            }

            id = R.id.ll_content_text;
            LinearLayout llContentText = ViewBindings.findChildViewById(rootView, id);
            if (llContentText == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            // The generic lookup casts to the declared type at assignment. A view with this ID
            // that is not a FontTextView therefore fails with ClassCastException rather than
            // through the missing-ID path.
            FontTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_song;
            TextView tvSong = ViewBindings.findChildViewById(rootView, id);
            if (tvSong == null) {
                break missingId;
            }

            // The RelativeLayout cast here fails with ClassCastException if the root is another
            // view type, and it runs only after all eight child lookups have passed.
            return new GiftShowBinding((RelativeLayout) rootView, aniGiftBanner, idIvGift,
                    idIvSender, idTvReceiver, idTvSender, llContentText, tvGiftNum, tvSong);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
