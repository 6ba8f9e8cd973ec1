/*
 * Wraps the city row layout, a RelativeLayout root holding one TextView, so callers reach the city
 * name view through a typed field instead of repeated lookups. Both inflate overloads create the
 * views and hand the root to bind, which finds the child by ID and builds the holder. bind can
 * also be called on a view that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class CityListItemBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView cityName;

    /**
     * container and rootView hold the same object, because bind passes the root in both positions.
     */
    public CityListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
            @NonNull TextView cityName) {
        this.rootView = rootView;
        this.container = container;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent but attach is false, so the root takes its layout params from
        // parent. Attaching happens afterwards only on request, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_city_list_item_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityListItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException ahead of the missing-ID check.
        RelativeLayout container = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.tv_city_name;
            TextView cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
                break missingId;
            }

            return new CityListItemBinding((RelativeLayout) rootView, container, cityName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
