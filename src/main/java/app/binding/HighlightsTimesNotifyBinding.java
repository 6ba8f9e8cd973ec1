/*
 * Binds the dialog_high_lights_times_notify layout: a LinearLayout root with a title, a
 * description, cancel and confirm texts, and an agreement row built from a layout, a frame, an
 * image and a text. bind resolves eight views by id, stopping at the first one missing, and the
 * constructor stores them in final fields, so the binding never changes after creation. inflate
 * reaches the same bind after creating the tree from the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HighlightsTimesNotifyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final LinearLayout agreeLayout;

    @NonNull
    public final FrameLayout agreeSelectLayout;

    @NonNull
    public final ImageView agreeSelectImage;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final FontTextView descText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is the lookup order in bind, from fl_agree_select through tv_title, and it
     * differs from the field order. The agreement text, for instance, is the fifth argument but
     * the first field.
     */
    public HighlightsTimesNotifyBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout agreeSelectLayout,
            @NonNull ImageView agreeSelectImage,
            @NonNull LinearLayout agreeLayout,
            @NonNull TextView agreementText,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull FontTextView descText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.agreeLayout = agreeLayout;
        this.agreeSelectLayout = agreeSelectLayout;
        this.agreeSelectImage = agreeSelectImage;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HighlightsTimesNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HighlightsTimesNotifyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root instead of parent, while
        // parent still shapes the root's layout params. attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_high_lights_times_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HighlightsTimesNotifyBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            id = R.id.fl_agree_select;
            // Each lookup assigns id first, so a failed check leaves id pointing at this view's id
            // for the message after the block.
            FrameLayout agreeSelectLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreeSelectLayout == null) {
                break missingId;
            }

            id = R.id.iv_agree_select;
            ImageView agreeSelectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (agreeSelectImage == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout agreeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (agreeLayout == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // FontTextView is cast like the others, so a plain TextView under tv_desc would fail
            // with ClassCastException rather than the missing-view message.
            FontTextView descText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views. The root must be a
            // LinearLayout for this cast to succeed.
            return new HighlightsTimesNotifyBinding((LinearLayout) rootView, agreeSelectLayout,
                    agreeSelectImage, agreeLayout, agreementText, cancelText, confirmText,
                    descText, titleText);
        }
        // For example, a layout lacking ll_agree stops after two successful lookups and reports a
        // name ending in id/ll_agree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
