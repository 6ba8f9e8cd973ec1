/*
 * Holds direct references to the views of the dialog_confession_input layout so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind,
 * which looks up ten child views by id in a fixed order and passes them, in that same order, to
 * the constructor. bind can also be called on a tree that is already inflated. Every field is
 * final, and getRoot returns the ConstraintLayout at the top of the tree.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfessionInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final OvalImageView avatarImage;

    @NonNull
    public final TextView nullSendText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView topIconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView sendText;

    @NonNull
    public final EditText contentEdit;

    /**
     * Parameters come in the order bind looks the views up, not the order the fields are declared
     * in. A positional call must follow the lookup order, with the content edit first and the
     * title text last.
     */
    public ConfessionInputBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText contentEdit,
            @NonNull ImageView bgImage,
            @NonNull ImageView closeImage,
            @NonNull OvalImageView avatarImage,
            @NonNull ImageView topIconImage,
            @NonNull TextView hintText,
            @NonNull TextView nullSendText,
            @NonNull TextView priceText,
            @NonNull TextView sendText,
            @NonNull TextView titleText) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ConfessionInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfessionInputBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // parent without adding the view yet. The view is added next, and only when asked. With
        // attachToParent true the parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_confession_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfessionInputBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.et_content;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. A view that has the id but is of another class fails the cast with
            // ClassCastException instead of reaching the missing-view message.
            EditText contentEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (contentEdit == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView avatarImage = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_top_icon;
            ImageView topIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topIconImage == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_null_send;
            TextView nullSendText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nullSendText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView sendText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a tree whose top view is another
            // class throws ClassCastException.
            return new ConfessionInputBinding((ConstraintLayout) rootView, contentEdit, bgImage,
                    closeImage, avatarImage, topIconImage, hintText, nullSendText, priceText,
                    sendText, titleText);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name, for example one ending in id/tv_price when tv_price was the
        // first view not found. Only the first missing view is reported, because the lookups stop
        // there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
