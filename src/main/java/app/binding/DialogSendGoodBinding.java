/*
 * Binds the dialog_send_good layout. The inflate overloads build the view tree from that resource
 * and pass it to bind. bind finds seven required children by id and stores them, with the
 * LinearLayout root, in final fields. A failed lookup stops construction with a
 * NullPointerException naming the missing id, so every field of a returned instance refers to a
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class DialogSendGoodBinding implements ViewBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final FontTextView goodTitle;
    @NonNull
    public final NiceImageView goodPic;
    @NonNull
    public final OvalImageView receiverPic;
    @NonNull
    public final TextView receiverName;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView title;

    /**
     * Arguments follow bind's lookup order: textView is tv_cancel, textView2 is tv_receiver_name,
     * textView3 is tv_send and textView4 is tv_title. Because these four are all TextViews,
     * swapping two of them compiles but binds the wrong widget.
     */
    public DialogSendGoodBinding(@NonNull LinearLayout linearLayout, @NonNull NiceImageView niceImageView, @NonNull OvalImageView ovalImageView, @NonNull TextView textView, @NonNull FontTextView fontTextView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.root = linearLayout;
        this.goodPic = niceImageView;
        this.receiverPic = ovalImageView;
        this.cancel = textView;
        this.goodTitle = fontTextView;
        this.receiverName = textView2;
        this.send = textView3;
        this.title = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static DialogSendGoodBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogSendGoodBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root. If attachToParent is true,
        // the parent must not be null, because it is then used to add that root.
        View inflate = layoutInflater.inflate(R.layout.dialog_send_good, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogSendGoodBinding bind(@NonNull View view) {
        // Each id is stored in id before its lookup, so the final throw can name whichever lookup
        // failed first.
        int id = R.id.iv_good_pic;
        NiceImageView niceImageView = (NiceImageView) ViewBindings.findChildViewById(view, id);
        if (niceImageView != null) {
            id = R.id.iv_receiver_pic;
            OvalImageView ovalImageView = (OvalImageView) ViewBindings.findChildViewById(view, id);
            if (ovalImageView != null) {
                id = R.id.tv_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_good_title;
                    // The view under tv_good_title must be a FontTextView, and the views under
                    // iv_good_pic and iv_receiver_pic must be a NiceImageView and an
                    // OvalImageView. Otherwise these casts throw ClassCastException before any
                    // binding exists.
                    FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, id);
                    if (fontTextView != null) {
                        id = R.id.tv_receiver_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tv_send;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.tv_title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // The root cast to LinearLayout happens only after all seven
                                    // children are found.
                                    return new DialogSendGoodBinding((LinearLayout) view, niceImageView, ovalImageView, textView, fontTextView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, which is the first one that returned null. For
        // example, a layout lacking tv_send fails here after tv_receiver_name was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
