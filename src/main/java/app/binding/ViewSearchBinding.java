/*
 * Wraps the view_search layout, a LinearLayout root holding a tab layout and a ViewPager. inflate
 * creates the tree and calls bind, which finds both by ID and builds the binding.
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
import androidx.viewpager.widget.ViewPager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.tabLayout.CustomTabLayout;

/**
 * Direct ViewBinding facade for {@code res/layout/view_search.xml}.
 */
public final class ViewSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public ViewSearchBinding(
        @NonNull final LinearLayout root,
        @NonNull final CustomTabLayout tabLayout,
        @NonNull final ViewPager viewPager
    ) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up the tab layout and then the pager. A missing ID throws NullPointerException naming
     * it, and a view of another class throws ClassCastException.
     */
    @NonNull
    public static ViewSearchBinding bind(@NonNull final View rootView) {
        final CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tabLayout));
        }
        final ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.view_pager));
        }
        // The root is cast last, so a root that is not a LinearLayout fails only after both
        // children were found.
        return new ViewSearchBinding(
            (LinearLayout) rootView,
            tabLayout,
            viewPager
        );
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not applied.
     */
    @NonNull
    public static ViewSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Always inflates without attaching, so bind gets the layout root, not the parent. A
        // requested attach goes through addView and needs a non-null parent.
        final View rootView = inflater.inflate(R.layout.view_search, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
