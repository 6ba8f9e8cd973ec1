/*
 * Binds the timed gift popup layout, a FrameLayout root with one icon image; inflate builds it and
 * bind fails at once if the icon is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class PopuTimingGiftBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView iconView;

    public PopuTimingGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a single required child there is nothing to track, so the missing id is always
     * R.id.iv_icon and no id variable is kept. The root is cast to FrameLayout, and another root
     * type throws ClassCastException.
     */
    @NonNull
    public static PopuTimingGiftBinding bind(@NonNull View view) {
        ImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (iconView != null) {
            return new PopuTimingGiftBinding((FrameLayout) view, iconView);
        }
        String name = view.getResources().getResourceName(R.id.iv_icon);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated detached; attachToParent true then calls addView and needs a non-null parent.
        View view = inflater.inflate(R.layout.popu_timing_gift, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout parameters.
        return inflate(inflater, null, false);
    }
}
