/*
 * Wraps the pop_text layout, whose root is itself a single TextView, so the binding holds just
 * that one view. inflate builds it and passes it to bind, which casts it without any child lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public PopTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the TextView itself comes back and is bound.
        View root = inflater.inflate(R.layout.pop_text, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child lookups to fail, the only check is for a null root, which gets its own
     * exception before the cast; a non-TextView root throws ClassCastException.
     */
    @NonNull
    public static PopTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopTextBinding((TextView) rootView);
    }
}
