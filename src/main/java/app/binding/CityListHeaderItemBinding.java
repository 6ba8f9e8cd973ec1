/*
 * Binds a list header whose layout is a single TextView, so the root and the header text are one
 * view and no child lookup by id is needed.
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

public final class CityListHeaderItemBinding implements ViewBinding {
    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView rootText;

    public CityListHeaderItemBinding(@NonNull TextView rootText, @NonNull TextView headerText) {
        this.rootText = rootText;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootText;
    }

    @NonNull
    public static CityListHeaderItemBinding bind(@NonNull View rootView) {
        // Gives a named NullPointerException up front; a root that is not a TextView instead
        // throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView headerText = (TextView) rootView;
        // The same TextView fills both fields, and getRoot returns it.
        return new CityListHeaderItemBinding(headerText, headerText);
    }

    @NonNull
    public static CityListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityListHeaderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true requires a non-null
        // parent because addView is called on it.
        View view = inflater.inflate(R.layout.item_city_list_header_black, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
