package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Typed view references for dialog_confession_input, with a ConstraintLayout root. bind fills all
 * ten children or throws.
 */
public final class ConfessionInputBinding implements c_2 {
    @o0_2
    public final ConstraintLayout rootView;

    @o0_2
    public final ImageView bgImage;

    @o0_2
    public final ImageView closeImage;

    @o0_2
    public final TextView hintText;

    @o0_2
    public final OvalImageView avatarImage;

    @o0_2
    public final TextView nullSendText;

    @o0_2
    public final TextView priceText;

    @o0_2
    public final ImageView topIconImage;

    @o0_2
    public final TextView titleText;

    @o0_2
    public final TextView sendText;

    @o0_2
    public final EditText contentEdit;

    /**
     * The constructor takes the EditText first, then images, then texts, unlike the field order.
     * The five TextView parameters sit together, so swapped arguments still compile.
     */
    public ConfessionInputBinding(
            @o0_2 ConstraintLayout rootView,
            @o0_2 EditText contentEdit,
            @o0_2 ImageView bgImage,
            @o0_2 ImageView closeImage,
            @o0_2 OvalImageView avatarImage,
            @o0_2 ImageView topIconImage,
            @o0_2 TextView hintText,
            @o0_2 TextView nullSendText,
            @o0_2 TextView priceText,
            @o0_2 TextView sendText,
            @o0_2 TextView titleText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.closeImage = closeImage;
        this.hintText = hintText;
        this.avatarImage = avatarImage;
        this.nullSendText = nullSendText;
        this.priceText = priceText;
        this.topIconImage = topIconImage;
        this.titleText = titleText;
        this.sendText = sendText;
        this.contentEdit = contentEdit;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ConfessionInputBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ConfessionInputBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_confession_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ConfessionInputBinding bind(@o0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.et_content;
            EditText contentEdit = (EditText) d_2.a(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView bgImage = (ImageView) d_2.a(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = (ImageView) d_2.a(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            // The same id name is cast to NiceImageView in FriendCpFloatingItemBinding. The cast
            // here depends only on what this layout declares under iv_pic.
            id = R.id.iv_pic;
            OvalImageView avatarImage = (OvalImageView) d_2.a(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_top_icon;
            ImageView topIconImage = (ImageView) d_2.a(rootView, id);
            if (topIconImage == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = (TextView) d_2.a(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_null_send;
            TextView nullSendText = (TextView) d_2.a(rootView, id);
            if (nullSendText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = (TextView) d_2.a(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView sendText = (TextView) d_2.a(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) d_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every child is found, so a missing child
            // is reported before a wrong root type.
            return new ConfessionInputBinding((ConstraintLayout) rootView, contentEdit, bgImage,
                    closeImage, avatarImage, topIconImage, hintText, nullSendText, priceText,
                    sendText, titleText);
        }
        // id holds the lookup that returned null, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
