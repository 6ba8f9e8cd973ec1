/*
 * Wraps the pager_package_panel layout: a LinearLayout root with a ScrollView, a LinearLayout
 * named tab_titles, and a VerticalViewPager from the castorflex verticalviewpager library. bind
 * looks up those three ids in order and stops at the first one not found, throwing with its
 * resource name. Otherwise it casts the root and returns a binding holding all four views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public final class PagerPackagePanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Typed as LinearLayout, so the layout's tab_titles element must be that class or a subclass,
     * or the generic lookup's result fails with ClassCastException when assigned.
     */
    @NonNull
    public final LinearLayout tabTitles;

    @NonNull
    public final VerticalViewPager viewPager;

    public PagerPackagePanelBinding(@NonNull LinearLayout root, @NonNull ScrollView scrollView,
            @NonNull LinearLayout tabTitles, @NonNull VerticalViewPager viewPager) {
        this.root = root;
        this.scrollView = scrollView;
        this.tabTitles = tabTitles;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerPackagePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires parent to be non-null; the attach step calls parent.addView on
     * it.
     */
    @NonNull
    public static PagerPackagePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the new LinearLayout root,
        // which bind then searches.
        View root = inflater.inflate(R.layout.pager_package_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerPackagePanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab_titles;
            LinearLayout tabTitles = ViewBindings.findChildViewById(rootView, id);
            if (tabTitles == null) {
                break missingId;
            }

            id = R.id.view_pager;
            VerticalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast comes last, so it is reached only when scroll_view, tab_titles and
            // view_pager were all found.
            return new PagerPackagePanelBinding((LinearLayout) rootView, scrollView, tabTitles,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
