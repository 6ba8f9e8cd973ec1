/*
 * Inflates or wraps the label item layout and exposes its root LinearLayout and its one TextView
 * as final fields. A caller gets an instance from inflate, which builds the layout and then hands
 * it to bind, or calls bind directly on a view tree inflated elsewhere.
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

public final class HomeItemLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvLable;

    public HomeItemLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLable) {
        this.rootView = rootView;
        this.tvLable = tvLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater uses parent only to build layout params.
        // Attaching is done by hand below, so parent must not be null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_home_item_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemLabelBinding bind(@NonNull View rootView) {
        int id = R.id.tv_lable;
        // The lookup searches under rootView. If the label is absent, the id's resource name is
        // put into the NullPointerException message.
        TextView tvLable = ViewBindings.findChildViewById(rootView, id);
        if (tvLable == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new HomeItemLabelBinding((LinearLayout) rootView, tvLable);
    }
}
