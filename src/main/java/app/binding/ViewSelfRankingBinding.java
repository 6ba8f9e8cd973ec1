/*
 * Binds the view_self_ranking layout: a RelativeLayout root with a picture, an icon, a label
 * layout and five FontTextView texts. inflate creates the tree and passes the root to bind. bind
 * checks all eight ids in order and builds the holder, or throws a NullPointerException naming the
 * first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.OvalImageView;
import com.branebex.kuoquan.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSelfRankingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FontTextView nameText;

    @NonNull
    public final OvalImageView picImage;

    @NonNull
    public final ImageView upIcon;

    /**
     * Comes from R.id.rl_lable and is checked as a LinearLayout. A view of another class with that
     * id throws ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout labelLayout;

    @NonNull
    public final FontTextView numericalValue;

    @NonNull
    public final FontTextView positionState;

    @NonNull
    public final FontTextView positionText;

    @NonNull
    public final FontTextView wealth;

    /**
     * Five FontTextView parameters, four of them adjacent, are passed by position. Swapping
     * numericalValue, positionState, positionText or wealth compiles and binds the wrong text.
     */
    public ViewSelfRankingBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView nameText, @NonNull OvalImageView picImage,
            @NonNull ImageView upIcon, @NonNull LinearLayout labelLayout,
            @NonNull FontTextView numericalValue, @NonNull FontTextView positionState,
            @NonNull FontTextView positionText, @NonNull FontTextView wealth) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.picImage = picImage;
        this.upIcon = upIcon;
        this.labelLayout = labelLayout;
        this.numericalValue = numericalValue;
        this.positionState = positionState;
        this.positionText = positionText;
        this.wealth = wealth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelfRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelfRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned root is the inflated view and the parent is used
        // only for layout params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_self_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelfRankingBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be named in the exception.
        int id;
        // Example: with id_tv_name, iv_pic and iv_up present but rl_lable missing, id is
        // R.id.rl_lable at the break. The four later text ids are not searched, and the exception
        // names rl_lable.
        missingId: {
            id = R.id.id_tv_name;
            FontTextView nameText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            OvalImageView picImage = (OvalImageView) ViewBindings.findChildViewById(rootView, id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.iv_up;
            ImageView upIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (upIcon == null) {
                break missingId;
            }

            id = R.id.rl_lable;
            LinearLayout labelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.tv_numerical_value;
            FontTextView numericalValue = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (numericalValue == null) {
                break missingId;
            }

            id = R.id.tv_position_state;
            FontTextView positionState = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (positionState == null) {
                break missingId;
            }

            id = R.id.tv_position_text;
            FontTextView positionText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.tv_wealth;
            FontTextView wealth = (FontTextView) ViewBindings.findChildViewById(rootView, id);
            if (wealth == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups pass. A root that is not a
            // RelativeLayout therefore surfaces as ClassCastException only when every id is
            // present.
            return new ViewSelfRankingBinding((RelativeLayout) rootView, nameText, picImage,
                    upIcon, labelLayout, numericalValue, positionState, positionText, wealth);
        }
        // Runs only after a break, resolving the int id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
