/*
 * Holds typed references to the views of the item_view_integral layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands the new view to
 * bind. bind can also be called directly on a view that already has this layout. bind takes the
 * top-level FrameLayout as is, looks up six descendants by ID, and returns a binding only when all
 * six are found; otherwise it throws, naming the first ID it could not find. root and frameAlias
 * refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.font.FontTextView;

public final class IntegralViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout frameAlias;
    @NonNull
    public final ImageView headgearIcon;
    @NonNull
    public final LinearLayout fragmentContainer;
    @NonNull
    public final ImageView tagImage;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final TextView fragmentNumText;
    @NonNull
    public final FontTextView headgearNameText;

    /**
     * Only assigns the arguments, with no checks; bind passes the same FrameLayout for both root
     * and frameAlias.
     */
    public IntegralViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameAlias,
            @NonNull ImageView headgearIcon,
            @NonNull LinearLayout fragmentContainer, @NonNull ImageView tagImage,
            @NonNull TextView exchangeText, @NonNull TextView fragmentNumText,
            @NonNull FontTextView headgearNameText) {
        this.root = root;
        this.frameAlias = frameAlias;
        this.headgearIcon = headgearIcon;
        this.fragmentContainer = fragmentContainer;
        this.tagImage = tagImage;
        this.exchangeText = exchangeText;
        this.fragmentNumText = fragmentNumText;
        this.headgearNameText = headgearNameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the new root gets no layout params from a parent and is attached
     * nowhere.
     */
    @NonNull
    public static IntegralViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the inflated view itself, which bind needs; if it attached
        // here, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.item_view_integral, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The root itself is the frame, so it needs no lookup; this cast throws
            // ClassCastException if the layout's top view is not a FrameLayout.
            FrameLayout frameAlias = (FrameLayout) rootView;
            id = R.id.iv_headgear_icon;
            // Each step sets id before its lookup, so breaking out leaves id naming the view that
            // was not found; the first miss ends the search, so only that one is reported.
            ImageView headgearIcon = ViewBindings.findChildViewById(rootView, id);
            if (headgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tlv_tag;
            ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
            if (exchangeText == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            TextView fragmentNumText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentNumText == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            FontTextView headgearNameText = ViewBindings.findChildViewById(rootView, id);
            if (headgearNameText == null) {
                break missingId;
            }

            return new IntegralViewBinding(frameAlias, frameAlias, headgearIcon, fragmentContainer, tagImage,
                    exchangeText, fragmentNumText, headgearNameText);
        }
        // Reached only through a break. For example, if iv_headgear_icon is found but ll_fragment
        // is not, id still holds R.id.ll_fragment and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
