/*
 * Wraps the view_activity_window layout, whose root is a LinearLayout, and holds a typed reference
 * to its Banner child. Both inflate overloads build the view tree and funnel into bind, which
 * looks up the banner by id and either returns a binding or throws a NullPointerException carrying
 * the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.youth.banner.Banner;

public final class ActivityWindowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    public ActivityWindowBinding2(@NonNull LinearLayout rootView, @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWindowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWindowBinding2 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added by hand below; when
        // attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.view_activity_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWindowBinding2 bind(@NonNull View rootView) {
        // id holds the looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // The root is cast unchecked, so a layout whose root is not a LinearLayout fails here
            // with ClassCastException.
            return new ActivityWindowBinding2((LinearLayout) rootView, banner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
