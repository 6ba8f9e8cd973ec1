/*
 * Binds the city selection screen, a LinearLayout root holding a toolbar and a view pager, both of
 * the project's own classes. bind looks both up by id and throws if either is missing; the inflate
 * overloads inflate the layout and delegate to bind.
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
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.views.NoScrollViewPager;

/**
 * Binding for {@code activity_city_select.xml}.
 */
public final class CitySelectActivityBinding implements ViewBinding {
    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final NoScrollViewPager viewPager;

    @NonNull
    public final LinearLayout root;

    public CitySelectActivityBinding(
            @NonNull LinearLayout root,
            @NonNull BaseToolBar toolbar,
            @NonNull NoScrollViewPager viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CitySelectActivityBinding bind(@NonNull View rootView) {
        // Set to the first id before the block and overwritten before the second lookup, so the
        // message at the throw names the view that was absent.
        int id = R.id.toolbar;
        missingId: {
            // findChildViewById is generic, so a view with this id but of another class fails here
            // with ClassCastException rather than the missing-view exception.
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.view_pager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // LinearLayout throws ClassCastException at this point.
            return new CitySelectActivityBinding((LinearLayout) rootView, toolbar, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    public static CitySelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitySelectActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_city_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
