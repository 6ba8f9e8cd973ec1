/*
 * Wraps the pop_wall_cp_intro layout, whose root is a single TextView with no children to look up.
 * inflate builds the view and can attach it, and bind casts the root into the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branebex.kuoquan.R;

public final class WallCpIntroBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public WallCpIntroBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WallCpIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WallCpIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_wall_cp_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WallCpIntroBinding bind(@NonNull View rootView) {
        // A single null check stands in for the id lookups; a root that is not a TextView fails
        // with ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WallCpIntroBinding((TextView) rootView);
    }
}
