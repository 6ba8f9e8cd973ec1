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

import g.o0_2;
import g.q0_2;
import m3.c_2;
import m3.d_2;

/**
 * Typed view references for dialog_high_lights_times_notify, with a LinearLayout root.
 */
public final class HighlightsTimesNotifyBinding implements c_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final TextView agreementText;

    @o0_2
    public final LinearLayout agreeLayout;

    @o0_2
    public final FrameLayout agreeSelectLayout;

    @o0_2
    public final ImageView agreeSelectImage;

    @o0_2
    public final TextView cancelText;

    @o0_2
    public final TextView confirmText;

    @o0_2
    public final FontTextView descText;

    @o0_2
    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind, not the field order. Four plain TextView
     * parameters sit together, so a swap still compiles.
     */
    public HighlightsTimesNotifyBinding(
            @o0_2 LinearLayout rootView,
            @o0_2 FrameLayout agreeSelectLayout,
            @o0_2 ImageView agreeSelectImage,
            @o0_2 LinearLayout agreeLayout,
            @o0_2 TextView agreementText,
            @o0_2 TextView cancelText,
            @o0_2 TextView confirmText,
            @o0_2 FontTextView descText,
            @o0_2 TextView titleText) {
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
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static HighlightsTimesNotifyBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static HighlightsTimesNotifyBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must be non-null.
        View root = inflater.inflate(R.layout.dialog_high_lights_times_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static HighlightsTimesNotifyBinding bind(@o0_2 View rootView) {
        // Leaving the block early means the view with this id is missing.
        int id;
        missingId: {
            // The agree controls are three separate required views: fl_agree_select,
            // iv_agree_select and ll_agree. Losing any one of them fails the whole bind.
            id = R.id.fl_agree_select;
            FrameLayout agreeSelectLayout = (FrameLayout) d_2.a(rootView, id);
            if (agreeSelectLayout == null) {
                break missingId;
            }

            id = R.id.iv_agree_select;
            ImageView agreeSelectImage = (ImageView) d_2.a(rootView, id);
            if (agreeSelectImage == null) {
                break missingId;
            }

            id = R.id.ll_agree;
            LinearLayout agreeLayout = (LinearLayout) d_2.a(rootView, id);
            if (agreeLayout == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView agreementText = (TextView) d_2.a(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = (TextView) d_2.a(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = (TextView) d_2.a(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            // Cast to FontTextView. A view of another type under tv_desc throws ClassCastException
            // here instead of the missing-view error.
            FontTextView descText = (FontTextView) d_2.a(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = (TextView) d_2.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is reported before a wrong root type.
            return new HighlightsTimesNotifyBinding((LinearLayout) rootView, agreeSelectLayout,
                    agreeSelectImage, agreeLayout, agreementText, cancelText, confirmText,
                    descText, titleText);
        }
        // A failed lookup becomes a NullPointerException. Callers get a complete binding or an
        // exception, never a partial one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
